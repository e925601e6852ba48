package com.facebook.attachments.photos;

import com.facebook.graphql.model.GraphQLImage;

import javax.annotation.Nullable;

/**
 * The image of a photo attachment and the width and height it is laid out at.
 */
public class PhotoAttachmentLayoutHelper$PhotoAttachmentInfo {
  @Nullable private final GraphQLImage image;
  private final int width;
  private final int height;

  public PhotoAttachmentLayoutHelper$PhotoAttachmentInfo(
      @Nullable GraphQLImage image, int width, int height) {
    this.image = image;
    this.width = width;
    this.height = height;
  }

  @Nullable
  public GraphQLImage getImage() {
    return image;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
