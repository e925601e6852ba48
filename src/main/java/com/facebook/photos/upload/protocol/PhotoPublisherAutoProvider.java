/*
 * Builds a PhotoPublisher on each get. It takes the method runner and the four publish methods
 * from the injector, in the order the constructor lists them.
 */
package com.facebook.photos.upload.protocol;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class PhotoPublisherAutoProvider extends AbstractProvider<PhotoPublisher> {
  @Override
  public PhotoPublisher get() {
    return new PhotoPublisher(
        getInstance(SingleMethodRunner.class),
        getInstance(PublishPhotoMethod.class),
        getInstance(PublishProfilePicMethod.class),
        getInstance(PublishCoverPhotoMethod.class),
        getInstance(PublishMenuPhotosMethod.class));
  }
}
