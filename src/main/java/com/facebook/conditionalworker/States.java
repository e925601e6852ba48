package com.facebook.conditionalworker;

/**
 * The device and app states that a worker may require.
 */
public final class States {

  private States() {
  }

  public enum NetworkState {
    CONNECTED,
    DISCONNECTED
  }

  public enum AppState {
    FOREGROUND,
    BACKGROUND
  }
}
