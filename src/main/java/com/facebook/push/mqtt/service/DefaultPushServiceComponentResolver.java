/*
 * Scans this app's own package for its declared services and caches which one is the push service,
 * behind one synchronized getter. The first call runs the scan under the lock; the result, null
 * included, is kept for the life of the instance.
 */
package com.facebook.push.mqtt.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.facebook.debug.log.BLog;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Finds the push service among the services that the app's manifest declares: the first one whose
 * class extends {@link AbstractMqttPushService}. Looked up once.
 */
@Singleton
public class DefaultPushServiceComponentResolver implements PushServiceComponentResolver {
  private static final Class<?> TAG = DefaultPushServiceComponentResolver.class;

  private final Context context;

  /**
   * Kept apart from component so that a null result is cached too; testing component for null
   * alone would rescan on every call when the app has no push service.
   */
  @GuardedBy("this") private boolean resolved;
  @GuardedBy("this") @Nullable private ComponentName component;

  @Inject
  public DefaultPushServiceComponentResolver(Context context) {
    this.context = context;
  }

  @Override
  @Nullable
  public synchronized ComponentName getPushServiceComponent() {
    if (!resolved) {
      component = findPushService();
      resolved = true;
    }
    return component;
  }

  @Nullable
  private ComponentName findPushService() {
    String packageName = context.getPackageName();
    PackageInfo packageInfo;
    try {
      packageInfo = context.getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_SERVICES);
    } catch (PackageManager.NameNotFoundException e) {
      BLog.warn(TAG, "Own package not found", e);
      // A missing own package is logged and treated as having no push service; it is still cached
      // as resolved.
      return null;
    }
    // A package that declares no services leaves this array null, which also means no push
    // service.
    if (packageInfo.services == null) {
      return null;
    }
    for (ServiceInfo serviceInfo : packageInfo.services) {
      try {
        // Passing false loads the class without initializing it, so checking a candidate runs none
        // of its static code.
        Class<?> serviceClass = Class.forName(serviceInfo.name, false, context.getClassLoader());
        if (AbstractMqttPushService.class.isAssignableFrom(serviceClass)) {
          return new ComponentName(packageName, serviceInfo.name);
        }
      } catch (ClassNotFoundException e) {
        // A declared service that this build doesn't hold is not the push service.
      }
    }
    return null;
  }
}
