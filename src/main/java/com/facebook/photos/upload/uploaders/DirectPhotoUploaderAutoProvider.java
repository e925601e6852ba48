/*
 * Builds a DirectPhotoUploader from the injector's runner, upload method, scaling policy, temp
 * file manager, immediate retry policy, cancel handler and publisher, making a new one on each
 * call.
 */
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
    // The uploader sets the cancel semaphore on this retry policy and resets it before each photo,
    // so the policy object handed in here carries that state from call to call.
    return new DirectPhotoUploader(
        getInstance(SingleMethodRunner.class),
        getInstance(UploadPhotoMethod.class),
        getInstance(ImageScalingPolicy.class),
        getInstance(UploadTempFileManager.class),
        getInstance(ImmediateRetryPolicy.class),
        getInstance(MediaUploadCancelHandler.class),
        getInstance(PhotoPublisher.class));
  }
}
