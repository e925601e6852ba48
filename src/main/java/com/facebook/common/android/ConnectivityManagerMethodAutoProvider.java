/*
 * Resolves the ConnectivityManager binding from an injector, either now or through a Provider for
 * deferred lookups, and serves as its provider via get().
 */
package com.facebook.common.android;

import android.net.ConnectivityManager;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * The ConnectivityManager that AndroidModule binds.
 */
public final class ConnectivityManagerMethodAutoProvider extends AbstractProvider<ConnectivityManager> {
  public static ConnectivityManager getInstance(InjectorLike injector) {
    return injector.getInstance(ConnectivityManager.class);
  }

  public static Provider<ConnectivityManager> getProvider(InjectorLike injector) {
    return injector.getProvider(ConnectivityManager.class);
  }

  @Override
  public ConnectivityManager get() {
    // Passing a Class selects the inherited lookup rather than the static getInstance.
    return getInstance(ConnectivityManager.class);
  }
}
