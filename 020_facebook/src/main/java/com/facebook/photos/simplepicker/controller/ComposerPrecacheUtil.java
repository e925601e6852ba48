/*
 * Returns a media item's displayed width-to-height ratio: 1 when its dimensions can't be read,
 * otherwise pixel width over height for photos or a fixed 4:3 for other types, inverted when the
 * rotation is 90 or 270 degrees.
 */
package com.facebook.photos.simplepicker.controller;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.ipc.media.MediaItem;

public class ComposerPrecacheUtil {
  public static float getAspectRatio(BitmapUtils bitmapUtils, MediaItem mediaItem) {
    float width = 1f;
    Dimension dimension = bitmapUtils.getImageDimensions(mediaItem.getPath());
    if (dimension == null) {
      return width;
    }

    int rotation = mediaItem.getOrientation();
    if (rotation == -1 && mediaItem.getType() == MediaItem.MediaType.PHOTO) {
      rotation = bitmapUtils.getRotationFromFile(mediaItem.getPath());
    }

    float aspectRatio;
    if (mediaItem.getType() == MediaItem.MediaType.PHOTO) {
      aspectRatio = (float) dimension.width / (float) dimension.height;
    } else {
      aspectRatio = 4f / 3f;
    }

    // A 4000 by 3000 photo gives 1.33; at rotation 90 it becomes 0.75, and a rotated video
    // likewise gives 0.75.
    if (rotation == 90 || rotation == 270) {
      aspectRatio = 1f / aspectRatio;
    }

    return aspectRatio;
  }

}
