package com.facebook.attachments.photos;

import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Chooses the image a photo attachment is drawn from and the size it is laid out at.
 */
public class PhotoAttachmentLayoutHelper {

  @Inject
  public PhotoAttachmentLayoutHelper() {
  }

  public static PhotoAttachmentLayoutHelper getInstance(InjectorLike injector) {
    return new PhotoAttachmentLayoutHelper();
  }

  /**
   * The media's image with its size; a media without an image gives a null image and size 0x0,
   * which the caller lays out at its default ratio.
   */
  public PhotoAttachmentLayoutHelper$PhotoAttachmentInfo getPhotoAttachmentInfo(
      @Nullable GraphQLMedia media) {
    GraphQLImage image = media == null ? null : media.getImage();
    if (image == null) {
      return new PhotoAttachmentLayoutHelper$PhotoAttachmentInfo(null, 0, 0);
    }
    return new PhotoAttachmentLayoutHelper$PhotoAttachmentInfo(
        image, image.getWidth(), image.getHeight());
  }
}
