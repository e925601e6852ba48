/*
 * Runs the shared lifecycle of a location request. start() checks that the location status for the
 * requested priority is OKAY, then arms the optional timeout, opens one perf action per PerfEvent
 * and calls the subclass's doStart(). Subclasses report back through handleLocation() and
 * handleError(). A location is posted only if it passes the age and accuracy filters and differs
 * significantly from the last posted one. Every result runs on the client executor and is dropped
 * on arrival if stop() or a restart happened meanwhile.
 */
package com.facebook.location;

import com.facebook.common.executors.ForLightweightTaskHandlerThread;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.time.Clock;
import com.facebook.performancelogger.PerformanceLogger;
import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/**
 * Base implementation of {@link FbLocationManager}.  This primary function of this class is to
 * perform the timeout and filtering logic and to post the outputs to the correct thread.  It also
 * handles the start()-stop() lifecycle, so that subclasses don't have to.
 */
abstract class BaseFbLocationManager implements FbLocationManager {
  private final FbLocationStatusUtil statusUtil;
  private final Clock clock;
  private final ScheduledExecutorService scheduler;
  private final Provider<ExecutorService> executorProvider;
  private final PerformanceLogger perfLogger;

  /**
   * Set by start() and cleared by stop(). Because of getAndSet, a second start() without stop()
   * throws and a second stop() does nothing.
   */
  final AtomicBoolean running = new AtomicBoolean();

  /**
   * The executor service for posting client callbacks to.  Use UI thread by default.
   */
  private ExecutorService executor;

  private FbLocationManagerParams params;
  FbLocationManagerCallback callback;
  /**
   * Last location actually posted. It is the baseline for isSignificantUpdate and is cleared on
   * stop().
   */
  private ImmutableLocation lastLocation;

  private ScheduledFuture timeoutFuture;

  BaseFbLocationManager(
      FbLocationStatusUtil statusUtil,
      Clock clock,
      @ForLightweightTaskHandlerThread ScheduledExecutorService scheduler,
      @ForUiThread Provider<ExecutorService> executorProvider,
      PerformanceLogger perfLogger) {
    this.statusUtil = statusUtil;
    this.clock = clock;
    this.scheduler = scheduler;
    this.executorProvider = executorProvider;
    this.perfLogger = perfLogger;
  }

  @Override
  public final synchronized void start(
      FbLocationManagerParams params,
      FbLocationManagerCallback callback) {
    Preconditions.checkState(!running.getAndSet(true));
    this.params = Preconditions.checkNotNull(params);
    this.callback = Preconditions.checkNotNull(callback);

    // The executor is fetched from the provider only on a start() with no executor yet set, and it
    // is kept across stop() calls.
    if (this.executor == null) {
      this.executor = executorProvider.get();
    }

    FbLocationStatus status = statusUtil.getStatus(params.priority);
    if (status.state != FbLocationStatus.State.OKAY) {
      postError(
          new FbLocationManagerException(
              FbLocationManagerException.Type.LOCATION_UNAVAILABLE,
              status));
    } else {
      // The timeout and perf actions are set up before doStart(), so a location reported from
      // within doStart() already finds them to cancel or stop.
      scheduleTimeout();
      startPerfEvents();
      doStart(params);
    }
  }

  @Override
  public final synchronized void stop() {
    // Only the call that flips running from true does cleanup. Clearing callback here is what
    // makes already-queued posts drop themselves in isCurrentCallback().
    if (running.getAndSet(false)) {
      cancelTimeout();
      doStop();
      endPerfEvents();
      params = null;
      callback = null;
      lastLocation = null;
    }
  }

  @Override
  public final synchronized void setExecutor(ExecutorService executor) {
    // Replacing the executor while running throws IllegalStateException. FbLocationOperation
    // relies on this to move callbacks off the UI thread before it starts.
    Preconditions.checkState(!running.get(), "Must call this before operation starts");
    this.executor = executor;
  }

  protected abstract void doStart(FbLocationManagerParams params);

  protected abstract void doStop();

  /**
   * Subclasses should call this upon receiving a location update.
   */
  protected final synchronized void handleLocation(ImmutableLocation location) {
    // Updates after stop() are ignored. Granularity is logged for every update while running, even
    // one the filters later reject.
    if (running.get()) {
      logGranularity(location);
      acceptLocation(location);
    }
  }

  /**
   * Subclasses should call this upon receiving an error notification.
   */
  protected final synchronized void handleError(FbLocationManagerException exception) {
    // Cancels the timeout and the open perf actions but leaves running and callback set, so the
    // error is still delivered and the client's stop() finishes teardown.
    cancelTimeout();
    cancelPerfEvents();
    postError(exception);
  }

  /**
   * Runs on the scheduler thread. It halts the subclass's updates and posts TIMEOUT, leaving
   * running and callback for stop() to clear.
   */
  private synchronized void onTimeout() {
    doStop();
    postError(new FbLocationManagerException(FbLocationManagerException.Type.TIMEOUT));
  }

  private void scheduleTimeout() {
    if (params.timeoutMs.isPresent()) {
      timeoutFuture = scheduler.schedule(new Runnable() {
            @Override
            public void run() {
              onTimeout();
            }
          },
          params.timeoutMs.get(),
          TimeUnit.MILLISECONDS);
    }
  }

  private void cancelTimeout() {
    if (timeoutFuture != null) {
      timeoutFuture.cancel(false);
      timeoutFuture = null;
    }
  }

  private void acceptLocation(ImmutableLocation location) {
    // Example with maxAgeMs 60000: a fix taken 90 s ago fails passesFilters, so it is neither
    // posted nor stored as lastLocation.
    if (!passesFilters(location) ||
        !isSignificantUpdate(lastLocation, location)) {
      return;
    }

    // We have a location to post.  No need to allow the timeout task to fail the operation.
    cancelTimeout();

    lastLocation = location;
    postLocation(location);
  }

  private void postLocation(final ImmutableLocation location) {
    // The callback is captured now, under the lock, and compared again when the task runs. A task
    // queued before stop(), or before a restart with another callback, therefore delivers nothing.
    final FbLocationManagerCallback currentCallback = callback;
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (isCurrentCallback(currentCallback)) {
          currentCallback.onLocation(location);
        }
      }
    });
  }

  private synchronized boolean isCurrentCallback(FbLocationManagerCallback postedCallback) {
    return running.get() && callback == postedCallback;
  }

  private void postError(final FbLocationManagerException exception) {
    final FbLocationManagerCallback currentCallback = callback;
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (isCurrentCallback(currentCallback)) {
          currentCallback.onError(exception);
        }
      }
    });
  }

  /**
   * Rejects a location older than maxAgeMs by the clock, or with accuracy above maxAccuracyMeters.
   * Each filter applies only when its value is present.
   */
  private boolean passesFilters(ImmutableLocation location) {
    return !(params.maxAgeMs.isPresent() &&
        getAge(location) > params.maxAgeMs.get()) &&
      !(params.maxAccuracyMeters.isPresent() &&
        location.getAccuracy().get() > params.maxAccuracyMeters.get());
  }

  /**
   * Because && binds tighter than ||, this reads as follows. The update is significant if there is
   * no baseline, or it is newer by minTimeDeltaMs. It is also significant if it is more accurate
   * by the improvement factor and not older by minTimeDeltaMs, or if it moved more than both
   * minDistance and minRelativeDistance.
   */
  private boolean isSignificantUpdate(ImmutableLocation oldLoc, ImmutableLocation newLoc) {
    return oldLoc == null ||
        isTimeDeltaSignificant(oldLoc, newLoc) ||
        isAccuracyImproved(oldLoc, newLoc) && !isTimeDeltaSignificant(newLoc, oldLoc) ||
        LocationUtils.getDistance(oldLoc, newLoc) > params.minDistance &&
        LocationUtils.getRelativeDistance(oldLoc, newLoc) > params.minRelativeDistance;
  }

  /**
   * If the new location's age is sufficiently newer than that of the old location.
   */
  private boolean isTimeDeltaSignificant(ImmutableLocation oldLoc, ImmutableLocation newLoc) {
    // Example with minTimeDeltaMs 30000: an old fix at 1000 ms and a new one at 40000 ms differ by
    // 39000, so this is true. A new time earlier than the old one is always false.
    return oldLoc.getTimeMs().get() <= newLoc.getTimeMs().get() &&
        newLoc.getTimeMs().get() - oldLoc.getTimeMs().get() >= params.minTimeDeltaMs;
  }

  /**
   * If accuracy improvement exceeds threshold.
   */
  private boolean isAccuracyImproved(ImmutableLocation oldLoc, ImmutableLocation newLoc) {
    // Example with accuracyImprovementFactor 0.5: an old accuracy of 100 allows new values up to
    // 50, so 40 counts and 60 does not. A larger new value never counts.
    return !(oldLoc.getAccuracy().get() < newLoc.getAccuracy().get()) &&
        oldLoc.getAccuracy().get() * params.accuracyImprovementFactor >= newLoc.getAccuracy().get();
  }

  private long getAge(ImmutableLocation location) {
    return clock.now() - location.getTimeMs().get();
  }

  /**
   * Starts perf events.
   */
  private void startPerfEvents() {
    // Each action opened here is later stopped once by logPerfEvent(). If still active, it is
    // cancelled on error or failed on stop().
    for (BaseFbLocationManager$PerfEvent event : BaseFbLocationManager$PerfEvent.values()) {
      perfLogger.startAction(event.perfLoggerName);
    }
  }

  /**
   * Update perf events according to the given location.
   */
  private void logGranularity(ImmutableLocation location) {
    // Thresholds are age then accuracy: 15 minutes and 1000 for city, 5 minutes and 250 for block,
    // 1 minute and 40 for exact. A 30 s old fix with accuracy 100 meets city and block only.
    if (isWithinGranularity(location, 900000L, 1000)) {
      logPerfEvent(BaseFbLocationManager$PerfEvent.CITY_GRANULARITY);
    }
    if (isWithinGranularity(location, 300000L, 250)) {
      logPerfEvent(BaseFbLocationManager$PerfEvent.BLOCK_GRANULARITY);
    }
    if (isWithinGranularity(location, 60000L, 40)) {
      logPerfEvent(BaseFbLocationManager$PerfEvent.EXACT_GRANULARITY);
    }
  }

  private boolean isWithinGranularity(
      ImmutableLocation location,
      long timeDeltaMaxMs,
      float expectedAccuracy) {
    return getAge(location) <= timeDeltaMaxMs &&
        location.getAccuracy().get() <= expectedAccuracy;
  }

  private void logPerfEvent(BaseFbLocationManager$PerfEvent event) {
    // The isActive check makes each granularity stop its action only the first time it is reached.
    if (perfLogger.isActive(event.perfLoggerName)) {
      perfLogger.stopAction(event.perfLoggerName);
    }
  }

  /**
   * Cancel perf events.
   */
  private void cancelPerfEvents() {
    for (BaseFbLocationManager$PerfEvent perfEvent : BaseFbLocationManager$PerfEvent.values()) {
      if (perfLogger.isActive(perfEvent.perfLoggerName)) {
        perfLogger.cancelAction(perfEvent.perfLoggerName);
      }
    }
  }

  /**
   * End perf events.
   */
  private void endPerfEvents() {
    // Actions still active at stop() never reached their granularity, so they are recorded as
    // failed.
    for (BaseFbLocationManager$PerfEvent perfEvent : BaseFbLocationManager$PerfEvent.values()) {
      if (perfLogger.isActive(perfEvent.perfLoggerName)) {
        perfLogger.failAction(perfEvent.perfLoggerName);
      }
    }
  }
}
