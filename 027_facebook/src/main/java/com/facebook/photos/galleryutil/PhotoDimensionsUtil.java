/*
 * Computes the width-to-height ratio of a local photo or video as it will appear on screen. It
 * reads the image size and rotation from the URI's path and flips the ratio when the image is
 * turned a quarter turn. getInstance builds a new instance on every call.
 */
package com.facebook.photos.galleryutil;

import android.content.Context;
import android.net.Uri;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class PhotoDimensionsUtil {
  BitmapUtils bitmapUtils;
  Context context;

  private static PhotoDimensionsUtil createInstance(InjectorLike injector) {
    return new PhotoDimensionsUtil(BitmapUtils.getInstance(injector), injector.getInstance(Context.class));
  }

  public static PhotoDimensionsUtil getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PhotoDimensionsUtil(
      BitmapUtils bitmapUtils,
      Context context) {
    this.bitmapUtils = bitmapUtils;
    this.context = context;
  }

  public final float getAspectRatio(Uri uri, MediaItem.MediaType mediaType) {
    Preconditions.checkNotNull(uri);

    // Videos are not read at all; they always get a fixed 4:3 ratio.
    if (mediaType == MediaItem.MediaType.VIDEO) {
      //return 4x3 for videos
      return 4f / 3f;
    }
    Dimension size = BitmapUtils.getImageDimensions(uri.getPath());
    int photoRotation = BitmapUtils.getRotation(context, uri);
    // A rotation of -1 from the first lookup makes photos fall back to reading the rotation from
    // the file; other media keep -1, which matches neither 90 nor 270, so the ratio is not
    // flipped.
    if (photoRotation == -1 && mediaType == MediaItem.MediaType.PHOTO) {
      photoRotation = BitmapUtils.getRotationFromFile(uri.getPath());
    }

    // Guards the division below; a zero height throws IllegalStateException instead of yielding
    // infinity or NaN.
    Preconditions.checkState(size.height != 0);
    float aspectRatio = (float) size.width / size.height;
    // A quarter turn swaps width and height: a 4000x3000 image gives 1.333, and at 90 or 270
    // degrees that becomes 0.75.
    if (photoRotation == 90 || photoRotation == 270) {
      Preconditions.checkState(aspectRatio != 0);
      aspectRatio = 1 / aspectRatio;
    }

    return aspectRatio;
  }
}
