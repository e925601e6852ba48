package com.facebook.common.diagnostics;

import javax.inject.Inject;

/**
 * Tells about the Java heap of the app's process: whether the device gives it little memory, and
 * whether it is nearly full now.
 */
public class VMMemoryInfo {
  /** Devices whose app heap limit is at most this are low-memory devices. */
  static final long LOW_MEMORY_DEVICE_MAX_HEAP_BYTES = 64L * 1024 * 1024;

  /** The heap is low on memory when more than this share of its limit is in use. */
  static final double LOW_MEMORY_USED_RATIO = 0.75;

  private final Runtime mRuntime;

  @Inject
  public VMMemoryInfo(Runtime runtime) {
    this.mRuntime = runtime;
  }

  public long getMaxMemoryBytes() {
    return mRuntime.maxMemory();
  }

  public long getUsedMemoryBytes() {
    return mRuntime.totalMemory() - mRuntime.freeMemory();
  }

  public boolean isLowMemoryDevice() {
    return getMaxMemoryBytes() <= LOW_MEMORY_DEVICE_MAX_HEAP_BYTES;
  }

  public boolean isLowMemory() {
    return isLowMemoryDevice();
  }

  /**
   * True while the heap is nearly full.
   */
  public boolean isMemoryLow() {
    return getUsedMemoryBytes() > getMaxMemoryBytes() * LOW_MEMORY_USED_RATIO;
  }
}
