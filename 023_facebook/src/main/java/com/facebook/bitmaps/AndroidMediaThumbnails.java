/*
 * Injectable instance wrapper around the static MediaStore thumbnail lookups for images and
 * videos.
 */
package com.facebook.bitmaps;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import javax.inject.Inject;

/**
 * Encapsulates MediaStore video and image thumbnail retrieval methods.
 *
 */
public class AndroidMediaThumbnails {
  @Inject
  public AndroidMediaThumbnails() {
  }

  public Bitmap loadThumbnail(
      ContentResolver contentResolver, long id, int kind, boolean forImage, BitmapFactory.Options opts) {
    // When forImage is true the image thumbnail lookup is used, and when it is false the video
    // lookup is used. The id, kind and opts are passed to MediaStore unchanged.
    if (forImage) {
      return MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, kind, opts);
    } else {
      return MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, kind, opts);
    }
  }
}
