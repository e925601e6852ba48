package com.facebook.photos.galleryutil;

import android.content.res.Resources;

import com.facebook.R;

/**
 * Sizes of the area a tagged face is zoomed into in the photo gallery: the margin above the face
 * square, the square's side, and the room kept below it for the tag typeahead.
 */
public final class PhotoGalleryConstants {

  private PhotoGalleryConstants() {
  }

  public static int getTopMargin(Resources resources) {
    return resources.getDimensionPixelSize(R.dimen.photo_tag_typeahead_top_margin);
  }

  public static int getFaceSize(Resources resources) {
    return resources.getDimensionPixelSize(R.dimen.photo_tag_face_size);
  }

  public static int getBottomMargin(Resources resources) {
    return resources.getDimensionPixelSize(R.dimen.photo_tag_typeahead_bottom_margin);
  }
}
