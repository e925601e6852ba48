/*
 * Supplies the injected Activity: getActivity passes the bound Context and Activity.class to
 * ContextUtils.findContextOfType, and get() returns that result unchanged.
 */
package com.facebook.common.android;

import android.app.Activity;
import android.content.Context;

import com.facebook.common.util.ContextUtils;
import com.facebook.inject.AbstractProvider;

class AndroidModule$ActivityProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getActivity();
  }

  public Activity getActivity() {
    return ContextUtils.findContextOfType((Context)getInstance(Context.class), Activity.class);
  }
}
