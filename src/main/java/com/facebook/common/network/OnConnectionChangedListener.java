package com.facebook.common.network;

/**
 * Hears whether the device is connected: the state when listening starts, then each change.
 */
public interface OnConnectionChangedListener {
  void onConnectionChanged(boolean connected);

  /**
   * The current state, told when listening starts; by default handled as a change.
   */
  default void onConnectionStateRefreshed(boolean connected) {
    onConnectionChanged(connected);
  }

  default void onInitialConnectionState(boolean connected) {
    onConnectionStateRefreshed(connected);
  }
}
