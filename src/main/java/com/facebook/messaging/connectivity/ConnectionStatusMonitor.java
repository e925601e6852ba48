/*
 * Answers whether the device is connected by asking the network manager on each call, and keeps no
 * state beyond that reference.
 */
package com.facebook.messaging.connectivity;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the messaging screens whether the device can reach the network now.
 */
@Singleton
public class ConnectionStatusMonitor {
  private static volatile ConnectionStatusMonitor instance;

  private final FbNetworkManager networkManager;

  @Inject
  public ConnectionStatusMonitor(FbNetworkManager networkManager) {
    this.networkManager = networkManager;
  }

  /**
   * Double-checked locking on the volatile field creates at most one instance. The injector is
   * used only for that first creation and is ignored afterwards.
   */
  public static ConnectionStatusMonitor getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ConnectionStatusMonitor.class) {
        if (instance == null) {
          instance = new ConnectionStatusMonitor(FbNetworkManager.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public boolean isConnected() {
    return networkManager.isConnected();
  }
}
