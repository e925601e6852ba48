/*
 * Immutable holder of one flag; only classes in this package can build it, through the
 * package-private constructor.
 */
package com.facebook.orca.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds what the group's parameter "is_optimistic_send_enabled" says.
 */
@Immutable
public class OptimisticSendExperiment$Config {
  public final boolean isOptimisticSendEnabled;

  OptimisticSendExperiment$Config(boolean isOptimisticSendEnabled) {
    this.isOptimisticSendEnabled = isOptimisticSendEnabled;
  }
}
