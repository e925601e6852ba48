package com.facebook.photos.upload.uploaders;

import android.os.Bundle;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.photos.base.analytics.ExceptionInterpreter;
import com.facebook.photos.upload.disk.NoDiskSpaceException;
import com.facebook.photos.upload.disk.TempFiles;
import com.facebook.photos.upload.disk.UploadTempFileManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.protocol.PhotoPublisher;
import com.facebook.photos.upload.protocol.UploadPhotoMethod;
import com.facebook.photos.upload.protocol.UploadPhotoMethod$Params;
import com.facebook.photos.upload.retry.ImmediateRetryPolicy;
import com.facebook.photos.upload.scaling.ImageScalingPolicy;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Semaphore;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Sends photos one request each: the photo scaled as the scaling policy says, tried again at once
 * as the immediate retry policy says. A one-photo upload (profile picture, cover) is sent
 * unpublished and then published as its kind wants.
 */
public class DirectPhotoUploader {
  /** Room kept free on the disk after a scaled copy is written. */
  private static final long DISK_RESERVE_BYTES = 10 * 1024 * 1024;

  private final SingleMethodRunner singleMethodRunner;
  private final UploadPhotoMethod uploadPhotoMethod;
  private final ImageScalingPolicy imageScalingPolicy;
  private final UploadTempFileManager tempFileManager;
  private final ImmediateRetryPolicy retryPolicy;
  private final MediaUploadCancelHandler cancelHandler;
  private final PhotoPublisher photoPublisher;

  @Inject
  public DirectPhotoUploader(
      SingleMethodRunner singleMethodRunner,
      UploadPhotoMethod uploadPhotoMethod,
      ImageScalingPolicy imageScalingPolicy,
      UploadTempFileManager tempFileManager,
      ImmediateRetryPolicy retryPolicy,
      MediaUploadCancelHandler cancelHandler,
      PhotoPublisher photoPublisher) {
    this.singleMethodRunner = singleMethodRunner;
    this.uploadPhotoMethod = uploadPhotoMethod;
    this.imageScalingPolicy = imageScalingPolicy;
    this.tempFileManager = tempFileManager;
    this.retryPolicy = retryPolicy;
    this.cancelHandler = cancelHandler;
    this.photoPublisher = photoPublisher;
  }

  /**
   * Sends the upload's one photo unpublished, then publishes it.
   *
   * @return the id of the post made, or the photo's id when publishing makes no post
   */
  public String upload(UploadOperation operation, Semaphore cancelSemaphore) throws Exception {
    String photoId = uploadPhoto(
        operation, operation.getFilePaths().get(0), 0, false, null, cancelSemaphore);
    String postId = photoPublisher.publish(operation, Collections.singletonList(photoId));
    return postId != null ? postId : photoId;
  }

  /**
   * Sends one photo of the upload; published, it carries the post's audience, tagged people,
   * place and minutiae.
   *
   * @param index the photo's place in the upload (names its scaled copy)
   * @return the photo's id
   */
  public String uploadPhoto(
      UploadOperation operation,
      String path,
      int index,
      boolean published,
      @Nullable String caption,
      Semaphore cancelSemaphore) throws Exception {
    File source = new File(path);
    File toSend = scale(operation, source, index);
    retryPolicy.setCancelSemaphore(cancelSemaphore);
    retryPolicy.reset();
    while (true) {
      cancelHandler.checkCancelled(operation.getId());
      try {
        Bundle extras = published ? operation.getExtras() : Bundle.EMPTY;
        return singleMethodRunner.run(
            uploadPhotoMethod,
            new UploadPhotoMethod$Params(toSend, operation.getTargetId(), published, caption,
                extras.getString(PhotoPublisher.EXTRA_PRIVACY),
                extras.getString(PhotoPublisher.EXTRA_TAGS),
                extras.getLong(PhotoPublisher.EXTRA_PLACE),
                extras.getString(PhotoPublisher.EXTRA_MINUTIAE_ACTIVITY),
                extras.getString(PhotoPublisher.EXTRA_MINUTIAE_OBJECT)));
      } catch (Exception e) {
        cancelHandler.checkCancelled(operation.getId());
        retryPolicy.handleFailure(new ExceptionInterpreter(e));
      }
    }
  }

  private File scale(UploadOperation operation, File source, int index) throws Exception {
    TempFiles tempFiles;
    try {
      tempFiles = tempFileManager.createTempFiles(
          operation.getId() + "_" + index, source.length(), DISK_RESERVE_BYTES);
    } catch (NoDiskSpaceException e) {
      // No room for a scaled copy: the photo goes as it is.
      return source;
    }
    return tempFiles == null ? source : imageScalingPolicy.scale(source, tempFiles.getFile());
  }
}
