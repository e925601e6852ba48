/*
 * Drains the upload queue folder in init: each saved operation's file is removed, the operation is
 * tagged with a process-died cause, and it is then either restarted through UploadManager as an
 * automatic retry or left as a failed notification. The monitor and its three collaborators come
 * lazily from the application injector in getInstance.
 */
package com.facebook.photos.upload.manager;

import com.facebook.common.init.INeedInit;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.upload.operation.UploadInterruptionCause;
import com.facebook.photos.upload.operation.UploadOperation;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * At the app's start, finds the uploads that a dead process left running (their queue files are
 * still there): each that may retry by itself starts again; the others are shown as failed.
 */
@Singleton
public class UploadCrashMonitor implements INeedInit {
  private static final Class<?> TAG = UploadCrashMonitor.class;
  /** The interruption cause of an upload whose process died. */
  public static final String CAUSE_PROCESS_DIED = "upload_process_died";

  /**
   * The single instance, set at most once under the class lock in getInstance.
   */
  private static UploadCrashMonitor sInstance;

  private final UploadQueueFileManager queueFileManager;
  private final UploadManager uploadManager;
  private final UploadNotificationManager notificationManager;

  @Inject
  public UploadCrashMonitor(
      UploadQueueFileManager queueFileManager,
      UploadManager uploadManager,
      UploadNotificationManager notificationManager) {
    this.queueFileManager = queueFileManager;
    this.uploadManager = uploadManager;
    this.notificationManager = notificationManager;
  }

  @Nullable
  public static UploadCrashMonitor getInstance(@Nullable InjectorLike injector) {
    // Locking on the class means two concurrent first callers build only one instance.
    synchronized (UploadCrashMonitor.class) {
      // With no instance yet and a null injector this returns null; a later call that passes an
      // injector still builds it.
      if (sInstance == null && injector != null) {
        // Dependencies come from the application injector, not from whatever narrower injector the
        // caller passed.
        InjectorLike app = injector.getApplicationInjector();
        sInstance = new UploadCrashMonitor(
            UploadQueueFileManager.getInstance(app),
            UploadManager.getInstance(app),
            UploadNotificationManager.getInstance(app));
      }
      return sInstance;
    }
  }

  @Override
  public void init() {
    // loadOperations gives only the operations whose files read back; files that fail to read are
    // deleted there and never reach this loop.
    for (UploadOperation operation : queueFileManager.loadOperations()) {
      // The file goes before anything else, so a later init in the same folder does not pick this
      // upload up a second time.
      queueFileManager.removeOperation(operation);
      // The cause is set on the operation itself, so it travels with it into the restart or the
      // notification.
      operation.setInterruptionCause(new UploadInterruptionCause(0, CAUSE_PROCESS_DIED, null));
      BLog.info(TAG, "Upload %s was interrupted", operation.getId());
      // Both checks must pass; a retryable upload that should not retry by itself still ends as a
      // failed notification.
      if (operation.isRetryable() && operation.shouldAutoRetry()) {
        // The reason string appears in UploadManager's start log next to the AutoRetry request
        // type.
        uploadManager.startUpload(
            operation, UploadManager$RequestType.AutoRetry, CAUSE_PROCESS_DIED);
      } else {
        // False means the notification asks the user to tap for options and is dismissed when
        // tapped.
        notificationManager.showFailed(operation, false);
      }
    }
  }
}
