package com.facebook.photos.upload.uploaders;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.disk.UploadTempFileManager;
import com.facebook.photos.upload.protocol.PhotoPublisher;
import com.facebook.photos.upload.protocol.UploadPhotoMethod;
import com.facebook.photos.upload.retry.ImmediateRetryPolicy;
import com.facebook.photos.upload.scaling.ImageScalingPolicy;

public final class DirectPhotoUploaderAutoProvider extends AbstractProvider<DirectPhotoUploader> {
  @Override
  public DirectPhotoUploader get() {
    return new DirectPhotoUploader(
        (SingleMethodRunner) getInstance(SingleMethodRunner.class),
        (UploadPhotoMethod) getInstance(UploadPhotoMethod.class),
        (ImageScalingPolicy) getInstance(ImageScalingPolicy.class),
        (UploadTempFileManager) getInstance(UploadTempFileManager.class),
        (ImmediateRetryPolicy) getInstance(ImmediateRetryPolicy.class),
        (MediaUploadCancelHandler) getInstance(MediaUploadCancelHandler.class),
        (PhotoPublisher) getInstance(PhotoPublisher.class));
  }
}
