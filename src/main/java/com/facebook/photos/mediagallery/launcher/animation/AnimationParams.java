package com.facebook.photos.mediagallery.launcher.animation;

import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.UrlImage;

import javax.annotation.Nullable;

/**
 * The opening animation of one gallery item: where its image was drawn and the image itself, so
 * the gallery can show it at once while the full image loads.
 */
public class AnimationParams {
  public final DrawingRule drawingRule;
  @Nullable public final FetchImageParams fetchImageParams;

  public AnimationParams(DrawingRule drawingRule, @Nullable FetchImageParams fetchImageParams) {
    this.drawingRule = drawingRule;
    this.fetchImageParams = fetchImageParams;
  }

  public static AnimationParams fromUrlImage(UrlImage urlImage) {
    return new AnimationParams(
        DrawingRule.fromImageView(urlImage.getImageView()),
        urlImage.getImageParams());
  }
}
