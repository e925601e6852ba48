/*
 * Wraps the system ConnectivityManager, looked up once from the Context, and answers each
 * connectivity question from the active network at call time, with nothing cached. Both the
 * injected constructor and getInstance build it, and getInstance keeps one shared copy.
 */
package com.facebook.common.hardware;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the device has a network connection, and of which kind.
 */
@Singleton
public class FbNetworkManager {
  private static FbNetworkManager sInstance;

  private final ConnectivityManager mConnectivityManager;

  @Inject
  public FbNetworkManager(Context context) {
    this.mConnectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /**
   * Creates the shared copy on the first call from the application injector's Context, under the
   * class lock, so concurrent first calls still build only one.
   */
  public static FbNetworkManager getInstance(InjectorLike injector) {
    synchronized (FbNetworkManager.class) {
      if (sInstance == null) {
        sInstance = new FbNetworkManager(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  @Nullable
  public NetworkInfo getActiveNetworkInfo() {
    // A null ConnectivityManager yields null, so isConnected and isConnectedToWifi report false
    // instead of failing.
    return mConnectivityManager == null ? null : mConnectivityManager.getActiveNetworkInfo();
  }

  public boolean isConnected() {
    NetworkInfo info = getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  public boolean isConnectedToWifi() {
    NetworkInfo info = getActiveNetworkInfo();
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }
}
