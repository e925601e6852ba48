package com.facebook.common.memory;

/**
 * Why memory should be given back, with the share of its cache that a holder should drop.
 */
public enum MemoryTrimType {
  OnCloseToDalvikHeapLimit(0.5),
  OnSystemLowMemoryWhileAppInForeground(0.5),
  OnSystemLowMemoryWhileAppInBackground(1.0),
  OnAppBackgrounded(1.0);

  private final double mSuggestedTrimRatio;

  MemoryTrimType(double suggestedTrimRatio) {
    this.mSuggestedTrimRatio = suggestedTrimRatio;
  }

  /**
   * The share, from 0 to 1, of its cached memory that a holder should free.
   */
  public double getSuggestedTrimRatio() {
    return mSuggestedTrimRatio;
  }
}
