/*
 * Decides when failed photo uploads are retried automatically, combining an experiment config with
 * the battery state. One shared instance is built through getInstance. The constructor,
 * scheduleNextRetry and scheduleBatchedRetry reload the config and hand it to BatteryPolicy, whose
 * battery reading is refreshed before any delay or permission is read. Each scheduling call starts
 * at most one upload through the caller's RetryScheduler, asks it to wake at a computed time, or
 * does nothing. When the gatekeeper or the config's enabled flag is off, scheduleNextRetry takes a
 * simpler first-eligible path and scheduleBatchedRetry returns at once.
 */
package com.facebook.photos.upload.retry;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.upload.abtest.AutoRetryPolicyQEConfig;
import com.facebook.photos.upload.abtest.AutoRetryPolicyQuickExperiment$Config;
import com.facebook.photos.upload.gatekeeper.AdvancedUploadAutoRetryPolicy;
import com.facebook.photos.upload.manager.UploadManager$RequestType;
import com.facebook.photos.upload.module.TriState_AdvancedUploadAutoRetryPolicyGatekeeperAutoProvider;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationCounters;

import java.util.LinkedList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class FailedUploadRetryPolicy {

  private static FailedUploadRetryPolicy instance;

  private final Clock clock;
  private final AutoRetryPolicyQEConfig config;
  private final BatteryPolicy batteryPolicy;
  private final Provider<TriState> triStateProvider;

  private static FailedUploadRetryPolicy create(InjectorLike injector) {
    return new FailedUploadRetryPolicy(
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        TriState_AdvancedUploadAutoRetryPolicyGatekeeperAutoProvider.getProvider(injector),
        AutoRetryPolicyQEConfig.getInstance(injector),
        BatteryPolicy.fromInjector(injector));
  }

  /**
   * With a null injector and no instance yet, this returns null. Creation happens under the class
   * lock, inside both the singleton scope set and SingletonScope, and each scope is exited in a
   * finally block even if construction throws.
   */
  public static FailedUploadRetryPolicy getInstance(@Nullable InjectorLike injector) {
    synchronized (FailedUploadRetryPolicy.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeKey = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(scopeKey);
        }
      }
    }

    return instance;
  }

  @Inject
  public FailedUploadRetryPolicy(
      Clock clock,
      @AdvancedUploadAutoRetryPolicy Provider<TriState> triStateProvider,
      AutoRetryPolicyQEConfig config,
      BatteryPolicy batteryPolicy
  ) {
    this.clock = clock;
    this.triStateProvider = triStateProvider;
    this.config = config;
    this.batteryPolicy = batteryPolicy;

    // Refreshing here gives BatteryPolicy a config before any retry method can read its
    // thresholds.
    refreshConfig();
  }

  public void refreshConfig() {
    config.refresh();
    batteryPolicy.setConfig(config.getConfig());
  }

  public synchronized String getConfigName() {
    return config.getName();
  }

  /**
   * Both limits are strict. For example, with a start time of 1000 and a retryPeriod of 500, a
   * timestamp of 1499 is eligible but 1500 is not.
   */
  public boolean isEligibleForRetry(
      UploadOperation operation,
      long currentTimestamp) {
    UploadOperationCounters counters = operation.getCounters();
    AutoRetryPolicyQuickExperiment$Config config = this.config.getConfig();
    return counters.getRetryCount() < config.maxRetries &&
        counters.getStartTime() + config.retryPeriod > currentTimestamp;
  }

  /**
   * The battery is re-read before the delay is computed. canRetry is not consulted, so a wake-up
   * is always scheduled, even on a low battery.
   */
  public void scheduleRetry(final FailedUploadRetryPolicy$RetryScheduler scheduler) {
    batteryPolicy.updateBatteryState();

    long dueTime = clock.now() + batteryPolicy.getRetryDelay();
    scheduler.scheduleAt(dueTime);
  }

  /**
   * All five conditions must hold. The failure count and auto-retry count are capped separately,
   * and the same start-time window as isEligibleForRetry applies.
   */
  public boolean isEligibleForAutoRetry(
      UploadOperation operation,
      long currentTimestamp) {

    UploadOperationCounters counters = operation.getCounters();
    AutoRetryPolicyQuickExperiment$Config config = this.config.getConfig();

    return operation.isRetryable() &&
        counters.canAutoRetry() &&
        counters.getAutoRetryCount() < config.maxAutoRetries &&
        counters.getFailureCount() < config.maxFailures &&
        operation.getCounters().getStartTime() + config.retryPeriod > currentTimestamp;
  }

  public void scheduleNextRetry(
      final FailedUploadRetryPolicy$RetryScheduler scheduler,
      LinkedList<UploadOperation> failedUploadOperations,
      String reason
  ) {
    refreshConfig();
    batteryPolicy.updateBatteryState();

    long currentTimestamp = clock.now();
    // On this path only the first list entry that passes both checks is started; the break keeps
    // it to one upload. Nothing is scheduled when the battery or the scheduler refuses.
    if (!isQuickExperimentEnabled()) {
      if (batteryPolicy.canRetry() && scheduler.isReadyToUpload()) {
        for (UploadOperation operation : failedUploadOperations) {
          if (operation.shouldAutoRetry() && isEligibleForAutoRetry(operation, currentTimestamp)) {
            scheduler.startUpload(operation, UploadManager$RequestType.AutoRetry, reason);
            break;
          }
        }
      }

      return;
    }

    UploadOperation operation = findEarliestEligibleOperation(failedUploadOperations, currentTimestamp);
    if (operation == null) {
      return;
    }

    // On a low battery the wake-up is one battery delay from now, whichever operation was picked.
    if (!batteryPolicy.canRetry()) {
      scheduler.scheduleAt(batteryPolicy.getRetryDelay() + currentTimestamp);
    } else if (scheduler.isReadyToUpload()) {
      scheduler.startUpload(operation, UploadManager$RequestType.AutoRetry, reason);
    } else {
      // The due time counts from the last attempt and is pushed forward if it has already passed.
      // For example, with a last attempt at 100 and a delay of 50, a time of 120 gives 150, while
      // a time of 200 gives 250.
      long retryDelay = batteryPolicy.getRetryDelay();
      long dueTime = operation.getLastAttemptTime() + retryDelay;
      if (dueTime <= currentTimestamp) {
        dueTime = currentTimestamp + retryDelay;
      }

      scheduler.scheduleAt(dueTime);
    }
  }

  /**
   * Unlike scheduleNextRetry, a ready scheduler starts the upload only once the last attempt plus
   * the battery delay has passed; otherwise a wake-up is scheduled.
   */
  public void scheduleBatchedRetry(
      final FailedUploadRetryPolicy$RetryScheduler scheduler,
      LinkedList<UploadOperation> failedUploadOperations,
      String reason
  ) {
    if (!isQuickExperimentEnabled()) {
      return;
    }

    refreshConfig();

    long currentTimestamp = clock.now();
    UploadOperation operation = findEarliestEligibleOperation(failedUploadOperations, currentTimestamp);
    if (operation == null) {
      return;
    }

    batteryPolicy.updateBatteryState();
    long retryDelay = batteryPolicy.getRetryDelay();
    if (!batteryPolicy.canRetry()) {
      scheduler.scheduleAt(currentTimestamp + retryDelay);
      return;
    }

    long dueTime = operation.getLastAttemptTime() + retryDelay;
    // If the time is due but the scheduler is not ready, the next check moves the due time a full
    // delay past now.
    if (dueTime <= currentTimestamp && scheduler.isReadyToUpload()) {
      scheduler.startUpload(operation, UploadManager$RequestType.AutoRetry, reason);
      return;
    }

    if (dueTime <= currentTimestamp) {
      dueTime = currentTimestamp + retryDelay;
    }

    scheduler.scheduleAt(dueTime);
  }

  /**
   * Looks through the list of failed operations, and finds the one with the smallest last failure time,
   * of the ones that are eligible for auto-retry, given the upload config
   */
  @Nullable
  private UploadOperation findEarliestEligibleOperation(
      LinkedList<UploadOperation> failedUploadOperations,
      long currentTimestamp
  ) {
    UploadOperation ret = null;
    // Because the comparison is strict, ties keep the earlier list entry. An operation whose last
    // failure time is Long.MAX_VALUE is never picked.
    long earliestFailedTime = Long.MAX_VALUE;
    long operationFailedTime;

    for (UploadOperation operation : failedUploadOperations) {
      if (!isEligibleForAutoRetry(operation, currentTimestamp)) {
        continue;
      }

      operationFailedTime = operation.getCounters().getLastFailureTime();

      if (operationFailedTime < earliestFailedTime) {
        earliestFailedTime = operationFailedTime;
        ret = operation;
      }
    }

    return ret;
  }

  public boolean isQuickExperimentEnabled() {
    // The gatekeeper value is read with true as its fallback, and both it and the config's enabled
    // flag must hold.
    boolean gatekeeperEnabled = this.triStateProvider.get().asBoolean(true);

    return gatekeeperEnabled &&
        (this.config.getConfig()).enabled;
  }
}
