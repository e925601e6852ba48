package com.facebook.photos.upload.protocol;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class PhotoPublisherAutoProvider extends AbstractProvider<PhotoPublisher> {
  @Override
  public PhotoPublisher get() {
    return new PhotoPublisher(
        (SingleMethodRunner) getInstance(SingleMethodRunner.class),
        (PublishPhotoMethod) getInstance(PublishPhotoMethod.class),
        (PublishProfilePicMethod) getInstance(PublishProfilePicMethod.class),
        (PublishCoverPhotoMethod) getInstance(PublishCoverPhotoMethod.class),
        (PublishMenuPhotosMethod) getInstance(PublishMenuPhotosMethod.class));
  }
}
