package com.facebook.photos.upload.manager;

import android.os.Bundle;

import com.facebook.auth.component.AuthComponent;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationTypes;
import com.facebook.photos.upload.uploaders.MediaUploadCancelHandler;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.LinkedList;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends uploads (photos, videos, profile pictures, cover photos) to the upload queue and keeps
 * the status of each by its id until the user signs out.
 */
@Singleton
public class UploadManager implements AuthComponent {
  private static final Class<?> TAG = UploadManager.class;

  public static final String STATUS_UNKNOWN = "unknown";
  public static final String STATUS_UPLOADING = "uploading";
  public static final String STATUS_COMPLETED = "completed";
  public static final String STATUS_FAILED = "failed";
  public static final String STATUS_CANCELLED = "cancelled";

  private static UploadManager sInstance;

  private final BlueServiceOperationFactory operationFactory;
  private final Map<String, String> statusById = Maps.newHashMap();
  /** Uploads that failed and may be tried again, oldest first. */
  private final LinkedList<UploadOperation> failedUploads = new LinkedList<UploadOperation>();

  @Inject
  public UploadManager(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static UploadManager getInstance(@Nullable InjectorLike injector) {
    synchronized (UploadManager.class) {
      if (sInstance == null && injector != null) {
        sInstance = new UploadManager(DefaultBlueServiceOperationFactory.getInstance(injector));
      }
      return sInstance;
    }
  }

  public void startUpload(UploadOperation operation) {
    startUpload(operation, UploadManager$RequestType.UserRequest, "user");
  }

  public void startUpload(
      final UploadOperation operation, UploadManager$RequestType requestType, String reason) {
    BLog.info(TAG, "Starting upload %s (%s: %s)", operation.getId(), requestType, reason);
    synchronized (this) {
      if (failedUploads.remove(operation)) {
        operation.getCounters().recordRetry(requestType == UploadManager$RequestType.AutoRetry);
      }
    }
    operation.setLastAttemptTime(System.currentTimeMillis());
    setStatus(operation, STATUS_UPLOADING);
    Bundle params = new Bundle();
    params.putParcelable(UploadOperationTypes.PARAM_UPLOAD_OPERATION, operation);
    Futures.addCallback(
        operationFactory.newInstance(UploadOperationTypes.MEDIA_UPLOAD, params).start(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(OperationResult result) {
            setStatus(operation, STATUS_COMPLETED);
          }

          @Override
          public void onFailure(Throwable t) {
            if (STATUS_CANCELLED.equals(getUploadStatus(operation))) {
              return;
            }
            setStatus(operation, STATUS_FAILED);
            if (operation.isRetryable()) {
              operation.getCounters().recordFailure(
                  System.currentTimeMillis(), operation.shouldAutoRetry());
              addFailedUpload(operation);
            }
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * Stops the upload: a running one is asked to stop, and a failed one is not tried again.
   */
  public void cancelUpload(UploadOperation operation) {
    BLog.info(TAG, "Cancelling upload %s", operation.getId());
    synchronized (this) {
      failedUploads.remove(operation);
    }
    setStatus(operation, STATUS_CANCELLED);
    MediaUploadCancelHandler.requestCancel(operation.getId());
  }

  /** One of the STATUS_ values; unknown for an upload this manager did not start. */
  public synchronized String getUploadStatus(UploadOperation operation) {
    String status = statusById.get(operation.getId());
    return status == null ? STATUS_UNKNOWN : status;
  }

  private synchronized void addFailedUpload(UploadOperation operation) {
    failedUploads.remove(operation);
    failedUploads.add(operation);
  }

  /** A copy of the failed uploads that may be tried again, oldest failure first. */
  public synchronized LinkedList<UploadOperation> getFailedUploads() {
    return new LinkedList<UploadOperation>(failedUploads);
  }

  synchronized void setStatus(UploadOperation operation, String status) {
    statusById.put(operation.getId(), status);
  }

  @Override
  public synchronized void onLogout() {
    statusById.clear();
    failedUploads.clear();
  }
}
