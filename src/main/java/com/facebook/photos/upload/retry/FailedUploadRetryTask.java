/*
 * Background task that hands the failed uploads to the retry policy, which calls back through the
 * RetryScheduler methods: scheduleAt stores the next run time and startUpload passes an upload to
 * the UploadManager. getNextRunTime and shouldRun answer from that stored time and the
 * failed-upload list. nextRetryTime is read and written under the object's lock.
 */
package com.facebook.photos.upload.retry;

import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.manager.UploadManager$RequestType;
import com.facebook.photos.upload.operation.UploadOperation;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The background task that tries failed uploads again, when and as the retry policy says: each
 * run starts the upload the policy picks, or takes the time it names for the next run.
 */
@Singleton
public class FailedUploadRetryTask extends AbstractBackgroundTask
    implements FailedUploadRetryPolicy$RetryScheduler {
  private static final String REASON = "background_retry";

  /**
   * The one shared instance, built by getInstance under the class lock.
   */
  private static FailedUploadRetryTask sInstance;

  private final FailedUploadRetryPolicy retryPolicy;
  private final UploadManager uploadManager;
  private final FbNetworkManager networkManager;
  private final Clock clock;
  /** When the policy wants the next try; 0 is at once. */
  private long nextRetryTime;

  @Inject
  public FailedUploadRetryTask(
      FailedUploadRetryPolicy retryPolicy,
      UploadManager uploadManager,
      FbNetworkManager networkManager,
      Clock clock) {
    super("FailedUploadRetryTask");
    this.retryPolicy = retryPolicy;
    this.uploadManager = uploadManager;
    this.networkManager = networkManager;
    this.clock = clock;
  }

  /**
   * Builds the instance on first call from the application injector, not the one given; with a
   * null injector before then it returns null.
   */
  @Nullable
  public static FailedUploadRetryTask getInstance(@Nullable InjectorLike injector) {
    synchronized (FailedUploadRetryTask.class) {
      if (sInstance == null && injector != null) {
        InjectorLike app = injector.getApplicationInjector();
        sInstance = new FailedUploadRetryTask(
            FailedUploadRetryPolicy.getInstance(app),
            UploadManager.getInstance(app),
            app.getInstance(FbNetworkManager.class),
            SystemClockMethodAutoProvider.getInstance(app));
      }
      return sInstance;
    }
  }

  @Override
  public Set<BackgroundTask.Prerequisite> getPrerequisites() {
    // Runs only for a logged-in user with network connectivity.
    return ImmutableSet.of(
        BackgroundTask.Prerequisite.USER_LOGGED_IN, BackgroundTask.Prerequisite.NETWORK_CONNECTIVITY);
  }

  @Override
  public synchronized long getNextRunTime() {
    // -1 when nothing has failed, else the stored time, 0 meaning at once.
    return uploadManager.getFailedUploads().isEmpty() ? -1L : nextRetryTime;
  }

  @Override
  public synchronized boolean shouldRun() {
    // With nextRetryTime 5000 and the clock at 4000 this is false; at 5000 or later it is true as
    // long as a failed upload remains.
    return !uploadManager.getFailedUploads().isEmpty() && clock.now() >= nextRetryTime;
  }

  @Override
  public ListenableFuture<BackgroundResult> execute() {
    synchronized (this) {
      // The time is cleared before the policy runs, so a scheduleAt call the policy makes during
      // this run is kept; if it schedules nothing, the next check finds 0 and the task may run
      // again at once.
      nextRetryTime = 0;
    }
    retryPolicy.scheduleNextRetry(this, uploadManager.getFailedUploads(), REASON);
    // Reports success whatever the policy decided.
    return Futures.immediateFuture(new BackgroundResult(true));
  }

  @Override
  public boolean isReadyToUpload() {
    return networkManager.isConnected();
  }

  @Override
  public synchronized void scheduleAt(long retryTime) {
    nextRetryTime = retryTime;
  }

  @Override
  public void startUpload(
      UploadOperation uploadOperation, UploadManager$RequestType requestType, String reason) {
    uploadManager.startUpload(uploadOperation, requestType, reason);
  }
}
