package com.facebook.photos.upload.uploaders;

import com.facebook.common.util.TriState;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.photos.upload.event.BaseMediaUploadEvent$Status;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.event.MultiPhotoUploadProgressEvent;
import com.facebook.photos.upload.gatekeeper.UseSeparatePublishStep;
import com.facebook.photos.upload.manager.UploadNotificationManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperation$Type;
import com.facebook.photos.upload.protocol.AttachPhotoMethod;
import com.facebook.photos.upload.protocol.AttachPhotoMethod$Params;
import com.facebook.photos.upload.protocol.PhotoPublisher;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sends the photos of an upload one by one, posting its progress, and then makes them one post.
 * With the separate publish step off, a single photo is sent published with the post's text and
 * needs no publish step (menu photos always take it). Photos of an upload that names an existing
 * post join that post.
 */
public class MultiPhotoUploader {
  /** The extra of an upload whose photos join a post that exists: the post's id. */
  public static final String EXTRA_POST_ID = "post_id";

  private final DirectPhotoUploader directPhotoUploader;
  private final PhotoPublisher photoPublisher;
  private final SingleMethodRunner singleMethodRunner;
  private final AttachPhotoMethod attachPhotoMethod;
  private final Provider<TriState> separatePublishStepProvider;
  private final MediaUploadEventBus eventBus;
  private final UploadNotificationManager notificationManager;

  @Inject
  public MultiPhotoUploader(
      DirectPhotoUploader directPhotoUploader,
      PhotoPublisher photoPublisher,
      SingleMethodRunner singleMethodRunner,
      AttachPhotoMethod attachPhotoMethod,
      @UseSeparatePublishStep Provider<TriState> separatePublishStepProvider,
      MediaUploadEventBus eventBus,
      UploadNotificationManager notificationManager) {
    this.directPhotoUploader = directPhotoUploader;
    this.photoPublisher = photoPublisher;
    this.singleMethodRunner = singleMethodRunner;
    this.attachPhotoMethod = attachPhotoMethod;
    this.separatePublishStepProvider = separatePublishStepProvider;
    this.eventBus = eventBus;
    this.notificationManager = notificationManager;
  }

  /**
   * @return the id of the post the photos are in (or of the single photo sent published)
   */
  public String upload(UploadOperation operation, Semaphore cancelSemaphore) throws Exception {
    List<String> paths = operation.getFilePaths();
    String message = operation.getExtras().getString(PhotoPublisher.EXTRA_MESSAGE);
    String existingPostId = operation.getExtras().getString(EXTRA_POST_ID);
    boolean publishEach = existingPostId == null
        && paths.size() == 1
        && operation.getType() != UploadOperation$Type.MENU_PHOTO
        && !separatePublishStepProvider.get().asBoolean(false);

    List<String> photoIds = Lists.newArrayList();
    for (int i = 0; i < paths.size(); i++) {
      reportProgress(operation, i, paths.size());
      photoIds.add(directPhotoUploader.uploadPhoto(
          operation, paths.get(i), i, publishEach, publishEach ? message : null, cancelSemaphore));
    }
    reportProgress(operation, paths.size(), paths.size());

    if (publishEach) {
      return photoIds.get(0);
    }
    if (existingPostId != null) {
      for (String photoId : photoIds) {
        singleMethodRunner.run(attachPhotoMethod, new AttachPhotoMethod$Params(photoId, existingPostId));
      }
      return existingPostId;
    }
    return photoPublisher.publish(operation, photoIds);
  }

  private void reportProgress(UploadOperation operation, int done, int total) {
    notificationManager.showProgress(operation, done, total);
    eventBus.post(new MultiPhotoUploadProgressEvent(
        operation, BaseMediaUploadEvent$Status.UPLOADING, total == 0 ? 100 : done * 100 / total));
  }
}
