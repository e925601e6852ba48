package com.facebook.base.service;

import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Allows overriding the method used to bind and unbind services.
 */
public interface ContextServiceBinder {
  /**
   * Unbind the given service using the default or overridden method.
   */
  public void unbindService(ServiceConnection conn);

  /**
   * Bind the given service using the default or overridden method.
   */
  public boolean bindService(Intent intent, ServiceConnection conn, int flags);
}
