package com.facebook.conditionalworker;

import javax.annotation.Nonnull;
import javax.inject.Provider;

/**
 * Describes a {@link ConditionalWorker} to the framework that runs it: whether it is needed, what
 * triggers it, the states it requires and, for an interval trigger, how often it runs. Modules
 * add their infos to the ConditionalWorkerInfo multibinding.
 */
public interface ConditionalWorkerInfo {

  enum Trigger {
    /** Runs again once {@link #getIntervalMs} has passed since the last run. */
    INTERVAL
  }

  boolean isNeeded();

  @Nonnull
  Trigger getTrigger();

  @Nonnull
  Provider<? extends ConditionalWorker> getWorkerProvider();

  @Nonnull
  RequiredStates getRequiredStates();

  long getIntervalMs();
}
