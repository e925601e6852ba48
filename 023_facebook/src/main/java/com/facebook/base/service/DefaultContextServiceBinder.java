package com.facebook.base.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.facebook.common.util.ContextUtils;

import javax.inject.Inject;

/**
 * The default service binder binds the service using the application context.
 */
public class DefaultContextServiceBinder implements ContextServiceBinder {

  private final Context appContext;

  @Inject
  public DefaultContextServiceBinder(Context context) {
    // Binding through the application context keeps bindings independent of the caller's activity
    // or service lifetime. unbindService uses the same context, which Android requires for a
    // matching unbind.
    this.appContext = ContextUtils.getApplicationContext(context);
  }

  /**
   * Bind the selected service to the application context.
   */
  @Override
  public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
    return appContext.bindService(intent, conn, flags);
  }

  /**
   * Unbind the selected service from the application context.
   */
  @Override
  public void unbindService(ServiceConnection conn) {
    appContext.unbindService(conn);
  }
}
