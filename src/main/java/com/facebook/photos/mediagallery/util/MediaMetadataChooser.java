package com.facebook.photos.mediagallery.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Picks which of a photo's image sizes the gallery shows: the smallest one that fills the
 * screen's longer side, else the largest there is.
 */
public class MediaMetadataChooser {
  private final int screenSizePx;

  @Inject
  public MediaMetadataChooser(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    this.screenSizePx = Math.max(metrics.widthPixels, metrics.heightPixels);
  }

  public static MediaMetadataChooser getInstance(InjectorLike injector) {
    return new MediaMetadataChooser(injector.getInstance(Context.class));
  }

  /**
   * The image to show for the photo; null only when it has no image at all.
   */
  @Nullable
  public ConvertibleGraphQLInterfaces$ConvertibleImageFields chooseImage(
      PhotosMetadataGraphQLInterfaces$MediaMetadata metadata) {
    ConvertibleGraphQLInterfaces$ConvertibleImageFields[] candidates = {
        metadata.getImageTiny(),
        metadata.getImageLow(),
        metadata.getImage(),
        metadata.getImageMedium(),
        metadata.getImageHigh(),
        metadata.getImageHighOrig(),
    };
    ConvertibleGraphQLInterfaces$ConvertibleImageFields best = null;
    ConvertibleGraphQLInterfaces$ConvertibleImageFields largest = null;
    for (ConvertibleGraphQLInterfaces$ConvertibleImageFields image : candidates) {
      if (image == null || image.getUri() == null) {
        continue;
      }
      int size = Math.max(image.getWidth(), image.getHeight());
      if (largest == null || size > Math.max(largest.getWidth(), largest.getHeight())) {
        largest = image;
      }
      if (size >= screenSizePx
          && (best == null || size < Math.max(best.getWidth(), best.getHeight()))) {
        best = image;
      }
    }
    return best != null ? best : largest;
  }
}
