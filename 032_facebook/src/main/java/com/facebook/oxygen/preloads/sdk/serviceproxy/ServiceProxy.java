/*
 * Holds what is needed to reach one service: a display name, the exact component, a context, and
 * the executor that connections use for binder conversion. bind builds an explicit intent through
 * createIntent and asks the context to bind with auto-create. A refusal or any thrown error fails
 * the given future instead of propagating to the caller.
 */
package com.facebook.oxygen.preloads.sdk.serviceproxy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutorService;

public abstract class ServiceProxy {

  final String serviceName;
  final ComponentName componentName;
  final Context context;
  final ExecutorService executor;

  public ServiceProxy(
      Context context,
      String serviceName,
      ComponentName componentName,
      ExecutorService executor) {
    this.serviceName = serviceName;
    this.componentName = componentName;
    this.context = context;
    this.executor = executor;
  }

  private ComponentName getComponentName() {
    return this.componentName;
  }

  /**
   * Overrides can add to the intent; the default one only names the component, so it targets that
   * exact service.
   */
  protected Intent createIntent() {
    Intent intent = new Intent();
    intent.setComponent(getComponentName());
    return intent;
  }

  protected final void bind(
      final SettableFuture<?> future,
      final ServiceConnection connection) {
    final Intent intent = createIntent();
    try {
      if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        future.setException(new PackageManager.NameNotFoundException(
            "Failed to bind to " + serviceName + "service: " + intent));
      }
    } catch (Throwable t) {
      future.setException(t);
    }
  }
}
