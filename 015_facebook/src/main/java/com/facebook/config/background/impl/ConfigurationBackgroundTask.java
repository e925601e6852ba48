/*
 * Background task that starts the fetch-configuration service operation and throttles it with two
 * stored timestamps. shouldRun requires 15 minutes since the last attempt and the refresh interval
 * since the last success, unless an interval override of -1 disables the task. execute stores the
 * attempt time, starts the operation, stores the success time when the result succeeds, and
 * returns a future that reports the task's outcome.
 */
package com.facebook.config.background.impl;

import android.os.Bundle;
import android.text.format.DateUtils;

import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.SimpleBackgroundResultFutureCallback;
import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQeController;
import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQuickExperiment;
import com.facebook.common.time.Clock;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import com.google.common.util.concurrent.MoreExecutors;
/**
 * If the configuration has expired, fetch the configuration again.
 */
public class ConfigurationBackgroundTask extends AbstractBackgroundTask {

  private static Class<?> logTag = ConfigurationBackgroundTask.class;
  final FbSharedPreferences prefs;
  final Clock clock;

  private final BlueServiceOperationFactory operationFactory;
  /**
   * This is read on every shouldRun call, so the task uses the current binding rather than a value
   * captured at construction.
   */
  private final Provider<Long> refreshIntervalProvider;
  /**
   * Lets an experiment replace or disable the refresh interval, as shouldRun shows.
   */
  private final BackgroundTaskIntervalQeController intervalController;

  @Inject
  public ConfigurationBackgroundTask(
      FbSharedPreferences prefs,
      BlueServiceOperationFactory operationFactory,
      @ConfigRefreshInterval Provider<Long> refreshIntervalProvider,
      Clock clock,
      BackgroundTaskIntervalQeController intervalController) {
    super("CONFIGURATION");
    this.prefs = prefs;
    this.operationFactory = operationFactory;
    this.refreshIntervalProvider = refreshIntervalProvider;
    this.clock = clock;
    this.intervalController = intervalController;
  }

  @Override
  public boolean shouldRun() {
    // The provider's value is the default, and the controller may return it, another interval, or
    // -1.
    long simpleIntervalMs = intervalController.getIntervalOverride(this, refreshIntervalProvider.get());
    // -1 means the interval is disabled
    if (simpleIntervalMs == -1L) {
      BLog.debug(
          BackgroundTaskIntervalQuickExperiment.class,
          "ConfigurationBackgroundTask INTERVAL_DISABLED");
      return false;
    }

    // The 15-minute floor is 900,000 ms. With an interval of 86,400,000 ms, an attempt 10 minutes
    // ago (600,000 ms) blocks the run even if the last success was two days ago. Both keys default
    // to 0, so the first check passes at once.
    long nowMs = clock.now();
    // wait at least 15 minutes after the last attempt
    return (nowMs - prefs.getLong(ConfigPrefKeys.lastFetchAttemptKey, 0L) >= 15 * DateUtils.MINUTE_IN_MILLIS) &&
        (nowMs - prefs.getLong(ConfigPrefKeys.lastFetchSuccessKey, 0L) >= simpleIntervalMs);
  }

  @Override
  public Set<BackgroundTask.Prerequisite> getPrerequisites() {
    // Declares that a logged-in user is required before the task runs.
    return EnumSet.of(BackgroundTask.Prerequisite.USER_LOGGED_IN);
  }

  @Override
  public ListenableFuture<BackgroundResult> execute() {
    BLog.info(logTag, "Starting fetch");

    // Persist last attempt time, so in case of failures we'll retry after
    // a cool-off period.
    prefs.edit().putLong(ConfigPrefKeys.lastFetchAttemptKey, clock.now()).commit();

    BlueServiceOperationFactory.OperationFuture operationFuture =
      operationFactory.newInstance(ConfigBackgroundOperationTypes.FETCH_CONFIGURATION, new Bundle()).start();

    // Persist last success time so we can enforce the background task minimum interval.
    Futures.addCallback(
        operationFuture,
        new OperationResultFutureCallback() {
          // Only this path advances the success time, and the refresh interval is measured from
          // it.
          @Override
          protected void onSuccessfulResult(OperationResult result) {
            prefs.edit().putLong(ConfigPrefKeys.lastFetchSuccessKey, clock.now()).commit();
          }

          @Override
          protected void onServiceException(ServiceException e) {
          }
        }, MoreExecutors.directExecutor());

    SimpleBackgroundResultFutureCallback simpleCallback =
        new SimpleBackgroundResultFutureCallback(logTag);
    // Registered after the success-time callback, also on a direct executor. The callback object
    // itself is returned as the task's result future.
    Futures.addCallback(operationFuture, (FutureCallback<OperationResult>) simpleCallback, MoreExecutors.directExecutor());
    return simpleCallback;
  }
}
