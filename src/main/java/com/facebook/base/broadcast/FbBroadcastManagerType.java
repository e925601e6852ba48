package com.facebook.base.broadcast;

/**
 * Which broadcast manager: within the process or across the app's processes.
 */
public enum FbBroadcastManagerType {
  LOCAL,
  CROSS_PROCESS
}
