/*
 * Builds a VideoUploader from the injector, a new one on each call, with the one-request method,
 * the three chunk methods, the immediate retry policy, the cancel handler and the notification
 * manager.
 */
package com.facebook.photos.upload.uploaders;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.manager.UploadNotificationManager;
import com.facebook.photos.upload.protocol.UploadVideoChunkPostMethod;
import com.facebook.photos.upload.protocol.UploadVideoChunkReceiveMethod;
import com.facebook.photos.upload.protocol.UploadVideoChunkStartMethod;
import com.facebook.photos.upload.protocol.UploadVideoMethod;
import com.facebook.photos.upload.retry.ImmediateRetryPolicy;

public final class VideoUploaderAutoProvider extends AbstractProvider<VideoUploader> {
  @Override
  public VideoUploader get() {
    // The cancel handler made here shares the process-wide cancel requests with every other
    // instance, so a cancel made through any of them reaches the upload.
    return new VideoUploader(
        getInstance(SingleMethodRunner.class),
        getInstance(UploadVideoMethod.class),
        getInstance(UploadVideoChunkStartMethod.class),
        getInstance(UploadVideoChunkReceiveMethod.class),
        getInstance(UploadVideoChunkPostMethod.class),
        getInstance(ImmediateRetryPolicy.class),
        getInstance(MediaUploadCancelHandler.class),
        getInstance(UploadNotificationManager.class));
  }
}
