/*
 * Creates a new IsMeteredConnectionFilter on each call, passing the Android ConnectivityManager
 * obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import android.net.ConnectivityManager;

import com.facebook.inject.AbstractProvider;

public final class IsMeteredConnectionFilterAutoProvider extends AbstractProvider<IsMeteredConnectionFilter> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public IsMeteredConnectionFilter createInstance() {
    return new IsMeteredConnectionFilter(getInstance(ConnectivityManager.class));
  }
}
