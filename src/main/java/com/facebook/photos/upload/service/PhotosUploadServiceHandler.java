/*
 * Dispatches each operation by its type name to one of three uploaders, picked by media type, or
 * to the photo publisher, and turns the outcome into an OperationResult or a rethrown exception.
 * Around an upload it sets up cancel, queue-file, wake-lock and notification state, and a finally
 * block undoes the first three on every outcome. Each outcome goes both to the notification and to
 * the event bus.
 */
package com.facebook.photos.upload.service;

import android.content.Intent;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.event.MediaUploadFailedEvent;
import com.facebook.photos.upload.event.MediaUploadSuccessEvent;
import com.facebook.photos.upload.intent.VideoUploadSuccessIntent;
import com.facebook.photos.upload.manager.UploadNotificationManager;
import com.facebook.photos.upload.manager.UploadQueueFileManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperation$Type;
import com.facebook.photos.upload.operation.UploadOperationTypes;
import com.facebook.photos.upload.protocol.PhotoPublisher;
import com.facebook.photos.upload.receiver.ConnectivityChangeHelper;
import com.facebook.photos.upload.uploaders.DirectPhotoUploader;
import com.facebook.photos.upload.uploaders.MediaUploadCancelHandler;
import com.facebook.photos.upload.uploaders.MultiPhotoUploader;
import com.facebook.photos.upload.uploaders.VideoUploader;
import com.facebook.photos.upload.uploaders.WakeLockHandler;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Semaphore;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the upload queue's operations. {@link UploadOperationTypes#MEDIA_UPLOAD} sends the media
 * of the upload in its params (a video, one profile or cover photo, or photos for a post) and
 * results in the id of what it made; {@link UploadOperationTypes#MEDIA_PUBLISH} publishes photos
 * sent before (their ids under {@link #PARAM_PHOTO_IDS}). While an upload runs the device stays
 * awake, its notification shows where it stands, and its queue file marks it as running.
 */
@Singleton
public class PhotosUploadServiceHandler implements BlueServiceHandler {
  /** The key of the sent photos' ids in a publish operation's params. */
  public static final String PARAM_PHOTO_IDS = "photoIds";

  private final DirectPhotoUploader directPhotoUploader;
  private final MultiPhotoUploader multiPhotoUploader;
  private final VideoUploader videoUploader;
  private final PhotoPublisher photoPublisher;
  private final MediaUploadCancelHandler cancelHandler;
  private final UploadNotificationManager notificationManager;
  private final UploadQueueFileManager queueFileManager;
  private final WakeLockHandler wakeLockHandler;
  private final MediaUploadEventBus eventBus;
  private final VideoUploadSuccessIntent videoUploadSuccessIntent;
  private final ConnectivityChangeHelper connectivityChangeHelper;

  @Inject
  public PhotosUploadServiceHandler(
      DirectPhotoUploader directPhotoUploader,
      MultiPhotoUploader multiPhotoUploader,
      VideoUploader videoUploader,
      PhotoPublisher photoPublisher,
      MediaUploadCancelHandler cancelHandler,
      UploadNotificationManager notificationManager,
      UploadQueueFileManager queueFileManager,
      WakeLockHandler wakeLockHandler,
      MediaUploadEventBus eventBus,
      VideoUploadSuccessIntent videoUploadSuccessIntent,
      ConnectivityChangeHelper connectivityChangeHelper) {
    this.directPhotoUploader = directPhotoUploader;
    this.multiPhotoUploader = multiPhotoUploader;
    this.videoUploader = videoUploader;
    this.photoPublisher = photoPublisher;
    this.cancelHandler = cancelHandler;
    this.notificationManager = notificationManager;
    this.queueFileManager = queueFileManager;
    this.wakeLockHandler = wakeLockHandler;
    this.eventBus = eventBus;
    this.videoUploadSuccessIntent = videoUploadSuccessIntent;
    this.connectivityChangeHelper = connectivityChangeHelper;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    String type = params.getType().getName();
    // The upload operation is read from the bundle before the type is checked; an unknown type
    // throws below.
    UploadOperation operation =
        params.getBundle().getParcelable(UploadOperationTypes.PARAM_UPLOAD_OPERATION);
    if (UploadOperationTypes.MEDIA_UPLOAD.equals(type)) {
      return upload(operation);
    }
    if (UploadOperationTypes.MEDIA_PUBLISH.equals(type)) {
      // A missing id list reaches the publisher as null, since getStringArrayList returns null for
      // an absent key.
      ArrayList<String> photoIds = params.getBundle().getStringArrayList(PARAM_PHOTO_IDS);
      return OperationResult.forSuccess(photoPublisher.publish(operation, photoIds));
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private OperationResult upload(UploadOperation operation) throws Exception {
    // The semaphore from the cancel handler goes to whichever uploader runs; the id is
    // unregistered in the finally block.
    Semaphore cancelSemaphore = cancelHandler.register(operation.getId());
    // The queue file entry and the wake lock last as long as the try block; finally releases the
    // lock and then removes the entry.
    queueFileManager.saveOperation(operation);
    wakeLockHandler.acquire();
    notificationManager.showStarted(operation);
    try {
      String resultId;
      @Nullable Intent successIntent = null;
      // Videos get a success intent built from the target and the new video id; profile and cover
      // photos go to the direct uploader; every other type falls to the multi-photo uploader.
      if (operation.getType() == UploadOperation$Type.VIDEO) {
        resultId = videoUploader.upload(operation, cancelSemaphore);
        successIntent = videoUploadSuccessIntent.getIntent(
            String.valueOf(operation.getTargetId()), resultId);
      } else if (operation.getType() == UploadOperation$Type.PROFILE_PIC
          || operation.getType() == UploadOperation$Type.COVER_PHOTO) {
        resultId = directPhotoUploader.upload(operation, cancelSemaphore);
      } else {
        resultId = multiPhotoUploader.upload(operation, cancelSemaphore);
      }
      // The notification gets the intent, null for photos, and the event carries the result id.
      notificationManager.showSucceeded(operation, successIntent);
      eventBus.post(new MediaUploadSuccessEvent(operation, resultId, null, null));
      return OperationResult.forSuccess(resultId);
    } catch (CancellationException e) {
      notificationManager.cancel(operation);
      eventBus.post(new MediaUploadFailedEvent(operation, null, false, true));
      throw e;
    } catch (Exception e) {
      // Retried only when the operation is both retryable and set to auto-retry; the same flag
      // goes to the notification and the event.
      boolean willRetry = operation.isRetryable() && operation.shouldAutoRetry();
      notificationManager.showFailed(operation, willRetry);
      eventBus.post(new MediaUploadFailedEvent(operation, null, willRetry, false));
      // The listener lets a returning network trigger a batched retry; it does nothing if already
      // listening or if its gatekeeper is off.
      if (willRetry) {
        connectivityChangeHelper.startListening();
      }
      // Both catch blocks rethrow, so the caller still sees the failure.
      throw e;
    } finally {
      // Runs on every exit from the try, so none leaves the wake lock held, the operation in the
      // queue file or its id registered.
      wakeLockHandler.release();
      queueFileManager.removeOperation(operation);
      cancelHandler.unregister(operation.getId());
    }
  }
}
