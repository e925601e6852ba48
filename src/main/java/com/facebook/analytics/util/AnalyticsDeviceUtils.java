/*
 * Adds the device model, manufacturer, OS release and current connection type to a
 * HoneyClientEvent as parameters. One instance per application injector is kept in static fields.
 * It holds a context and queries the connectivity service on each call, so the connection value is
 * the one current when addDeviceInfo runs.
 */
package com.facebook.analytics.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Adds what the device is and how it is connected to an event.
 */
@Singleton
public class AnalyticsDeviceUtils {

  private static AnalyticsDeviceUtils sInstance;
  private static InjectorLike sInstanceInjector;

  private final Context context;

  @Inject
  public AnalyticsDeviceUtils(Context context) {
    // Prefers the application context, so this long-lived instance does not hold a shorter-lived
    // context. It falls back to the given context when that is null.
    this.context = context.getApplicationContext() != null
        ? context.getApplicationContext()
        : context;
  }

  public static AnalyticsDeviceUtils getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (AnalyticsDeviceUtils.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new AnalyticsDeviceUtils(applicationInjector.getInstance(Context.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  /**
   * Changes the given event in place and returns it, so the call can be chained.
   */
  public HoneyClientEvent addDeviceInfo(HoneyClientEvent event) {
    event.addParameter("device_model", Build.MODEL);
    event.addParameter("device_manufacturer", Build.MANUFACTURER);
    event.addParameter("os_version", Build.VERSION.RELEASE);
    event.addParameter("connection", getConnectionType());
    return event;
  }

  /**
   * The type name of the active network ("WIFI", "MOBILE", ...), "none" when offline.
   */
  public String getConnectionType() {
    NetworkInfo info = getActiveNetworkInfo();
    // A network that is known but not connected is also reported as "none".
    return info == null || !info.isConnected() ? "none" : info.getTypeName();
  }

  @Nullable
  private NetworkInfo getActiveNetworkInfo() {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    try {
      // A missing connectivity service yields null here, which getConnectionType turns into
      // "none".
      return manager == null ? null : manager.getActiveNetworkInfo();
    } catch (SecurityException e) {
      // Without ACCESS_NETWORK_STATE the type stays unknown.
      return null;
    }
  }
}
