/*
 * Builds the upload service handler by looking up each of its eleven collaborators in the injector
 * and passing them to its constructor. The collaborators are the three uploaders, the publisher,
 * the cancel handler, the notification and queue file managers, the wake lock handler, the event
 * bus, the success intent and the connectivity helper.
 */
package com.facebook.photos.upload.service;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.upload.event.MediaUploadEventBus;
import com.facebook.photos.upload.intent.VideoUploadSuccessIntent;
import com.facebook.photos.upload.manager.UploadNotificationManager;
import com.facebook.photos.upload.manager.UploadQueueFileManager;
import com.facebook.photos.upload.protocol.PhotoPublisher;
import com.facebook.photos.upload.receiver.ConnectivityChangeHelper;
import com.facebook.photos.upload.uploaders.DirectPhotoUploader;
import com.facebook.photos.upload.uploaders.MediaUploadCancelHandler;
import com.facebook.photos.upload.uploaders.MultiPhotoUploader;
import com.facebook.photos.upload.uploaders.VideoUploader;
import com.facebook.photos.upload.uploaders.WakeLockHandler;

public final class PhotosUploadServiceHandlerAutoProvider
    extends AbstractProvider<PhotosUploadServiceHandler> {
  @Override
  public PhotosUploadServiceHandler get() {
    // A new handler is made on every call. The arguments follow the constructor's parameter order,
    // so a change to that constructor needs the same change here.
    return new PhotosUploadServiceHandler(
        getInstance(DirectPhotoUploader.class),
        getInstance(MultiPhotoUploader.class),
        getInstance(VideoUploader.class),
        getInstance(PhotoPublisher.class),
        getInstance(MediaUploadCancelHandler.class),
        getInstance(UploadNotificationManager.class),
        getInstance(UploadQueueFileManager.class),
        getInstance(WakeLockHandler.class),
        getInstance(MediaUploadEventBus.class),
        getInstance(VideoUploadSuccessIntent.class),
        getInstance(ConnectivityChangeHelper.class));
  }
}
