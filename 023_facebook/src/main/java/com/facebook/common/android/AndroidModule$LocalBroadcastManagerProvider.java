/*
 * Supplies the LocalBroadcastManager by passing the injected Context to
 * LocalBroadcastManager.getInstance, which hands back the support library's shared manager rather
 * than creating one per call.
 */
package com.facebook.common.android;

import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.inject.AbstractProvider;

class AndroidModule$LocalBroadcastManagerProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getLocalBroadcastManager();
  }

  public LocalBroadcastManager getLocalBroadcastManager() {
    Context context = getInjector().getInstance(Context.class);
    return LocalBroadcastManager.getInstance(context);
  }
}
