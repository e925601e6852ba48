/*
 * Builds a MultiPhotoUploader from the injector, a new one on each call, with the direct uploader,
 * publisher, runner, attach method, event bus and notification manager.
 */
package com.facebook.photos.upload.uploaders;

import com.facebook.common.util.TriState;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.gatekeeper.UseSeparatePublishStep;
import com.facebook.photos.upload.manager.UploadNotificationManager;
import com.facebook.photos.upload.protocol.AttachPhotoMethod;
import com.facebook.photos.upload.protocol.PhotoPublisher;

public final class MultiPhotoUploaderAutoProvider extends AbstractProvider<MultiPhotoUploader> {
  @Override
  public MultiPhotoUploader get() {
    // The separate publish step flag is passed as a provider rather than a value, so the uploader
    // reads it again on every upload.
    return new MultiPhotoUploader(
        getInstance(DirectPhotoUploader.class),
        getInstance(PhotoPublisher.class),
        getInstance(SingleMethodRunner.class),
        getInstance(AttachPhotoMethod.class),
        getProviderWithAnnotation(TriState.class, UseSeparatePublishStep.class),
        getInstance(MediaUploadEventBus.class),
        getInstance(UploadNotificationManager.class));
  }
}
