/*
 * A one-shot future for a single location. start() points the wrapped manager's callbacks at the
 * scheduler, arms its own timeout and starts the manager with params derived from the operation
 * params. Each update is remembered, and the first one within acceptableAgeMs and
 * acceptableAccuracyMeters completes the future. At timeout, the last update seen completes it
 * instead, or a TIMEOUT exception fails it if none arrived; manager errors fail it directly.
 * Completion and failure both clear running, stop the manager and cancel the timeout under the
 * instance lock.
 */
package com.facebook.location;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForLightweightTaskHandlerThread;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A class that wrap around FbLocationManager and only worries about a single location update.
 */
@ThreadSafe
public class FbLocationOperation extends AbstractFuture<ImmutableLocation> {
  private final FbLocationManager locationManager;
  private final Clock clock;
  private final ScheduledExecutorService scheduler;

  @GuardedBy("this")
  private boolean running;

  @GuardedBy("this")
  private FbLocationManagerCallback callback;

  @GuardedBy("this")
  private ScheduledFuture timeoutFuture;

  /**
   * Latest update from the manager, whether or not it met the acceptable thresholds; the timeout
   * falls back to it.
   */
  @GuardedBy("this")
  private ImmutableLocation lastLocation;

  /**
   * Written in start() under the lock and read by the callbacks, which are also synchronized.
   */
  private FbLocationOperationParams params;

  /**
   * Who asked for the location, when the caller said so; null otherwise.
   */
  @GuardedBy("this")
  private CallerContext callerContext;

  private static FbLocationOperation createInstance(InjectorLike injector) {
    return new FbLocationOperation(
        injector.getInstance(FbLocationManager.class),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (ScheduledExecutorService) FbListeningScheduledExecutorService_ForNonUiThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a new operation on every call, never a shared one.
   */
  public static FbLocationOperation getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public static Provider<FbLocationOperation> getProvider(InjectorLike injector) {
    return new Provider_FbLocationOperation__com_facebook_location_FbLocationOperation__INJECTED_BY_TemplateInjector(
        injector,
        false);
  }

  @Inject
  public FbLocationOperation(
      FbLocationManager locationManager,
      Clock clock,
      @ForLightweightTaskHandlerThread ScheduledExecutorService scheduler) {
    this.locationManager = locationManager;
    this.clock = clock;
    this.scheduler = scheduler;
  }

  /**
   * Starts location fetching for the given caller.
   */
  public synchronized void start(FbLocationOperationParams params, CallerContext callerContext) {
    this.callerContext = Preconditions.checkNotNull(callerContext);
    start(params);
  }

  /**
   * Starts location fetching.
   */
  public synchronized void start(FbLocationOperationParams params) {
    // An operation runs at most once. A second start() while running, or any start() after the
    // future is done, throws IllegalStateException.
    Preconditions.checkState(!running, "already running");
    Preconditions.checkState(!isDone(), "already done");

    this.params = Preconditions.checkNotNull(params);
    running = true;

    callback = new LocationCallback();

    // Make sure everything happens in the background.
    locationManager.setExecutor(scheduler);
    // The timeout is armed before the manager starts, so cancelTimeout() in completeWith() or
    // failWith() always finds it.
    scheduleTimeout();
    locationManager.start(buildParams(), callback);
  }

  private synchronized void onLocation(ImmutableLocation location) {
    if (running) {
      lastLocation = location;
      // Example with acceptableAgeMs 60000 and acceptableAccuracyMeters 50: a 20 s old fix with
      // accuracy 30 completes the future. One with accuracy 80 is only kept for the timeout.
      if (getAge(location) <= params.acceptableAgeMs &&
          location.getAccuracy().get() <= params.acceptableAccuracyMeters) {
        completeWith(location);
      }
    }
  }

  /**
   * Runs on the scheduler and does nothing once the operation has finished.
   */
  final synchronized void onTimeout() {
    if (running) {
      if (lastLocation != null) {
        completeWith(lastLocation);
      } else {
        failWith(new FbLocationManagerException(FbLocationManagerException.Type.TIMEOUT));
      }
    }
  }

  private synchronized void onError(FbLocationManagerException exception) {
    if (running) {
      failWith(exception);
    }
  }

  private void completeWith(ImmutableLocation location) {
    // running is cleared first, so callbacks already queued on the scheduler find it false and do
    // nothing. Callers hold the instance lock.
    running = false;
    locationManager.stop();
    cancelTimeout();
    set(location);
  }

  private void failWith(Throwable throwable) {
    running = false;
    locationManager.stop();
    cancelTimeout();
    setException(throwable);
  }

  private void scheduleTimeout() {
    timeoutFuture = scheduler.schedule(
        new Runnable() {
          @Override
          public void run() {
            onTimeout();
          }
        },
        params.timeoutMs,
        TimeUnit.MILLISECONDS);
  }

  private void cancelTimeout() {
    if (timeoutFuture != null) {
      timeoutFuture.cancel(false);
      timeoutFuture = null;
    }
  }

  /**
   * Relative distance is fixed at 0 instead of coming from the operation params; the other values
   * are copied across.
   */
  private FbLocationManagerParams buildParams() {
    return FbLocationManagerParams.newBuilder(params.priority)
        .setTimeoutMs(params.timeoutMs)
        .setMaxAgeMs(params.maxAgeMs)
        .setMaxAccuracyMeters(params.maxAccuracyMeters)
        .setMinDistance(params.minDistance)
        .setMinRelativeDistance(0f)
        .setMinTimeDeltaMs(params.minTimeDeltaMs)
        .setAccuracyImprovementFactor(params.accuracyImprovementFactor)
        .build();
  }

  /**
   * Measured against the injected clock. A fix time ahead of now gives a negative age, which
   * passes the acceptable-age check.
   */
  private long getAge(ImmutableLocation location) {
    return clock.now() - location.getTimeMs().get();
  }

  /**
   * Forwards location manager results to this operation.
   */
  class LocationCallback implements FbLocationManagerCallback {
    @Override
    public void onLocation(ImmutableLocation location) {
      FbLocationOperation.this.onLocation(location);
    }

    @Override
    public void onError(FbLocationManagerException error) {
      FbLocationOperation.this.onError(error);
    }
  }
}
