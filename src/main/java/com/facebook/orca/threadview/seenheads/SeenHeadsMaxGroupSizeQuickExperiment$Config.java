package com.facebook.orca.threadview.seenheads;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the seen heads group size experiment.
 */
@Immutable
public class SeenHeadsMaxGroupSizeQuickExperiment$Config {
  private final int maxGroupSize;

  SeenHeadsMaxGroupSizeQuickExperiment$Config(int maxGroupSize) {
    this.maxGroupSize = maxGroupSize;
  }

  public int getMaxGroupSize() {
    return maxGroupSize;
  }
}
