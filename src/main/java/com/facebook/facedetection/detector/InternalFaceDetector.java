package com.facebook.facedetection.detector;

import android.graphics.Bitmap;

import com.facebook.facedetection.model.TagDescriptor;

import java.util.List;

/**
 * Finds the faces in a photo, from its file or from a bitmap already in memory.
 */
public interface InternalFaceDetector {

  /**
   * Whether the detector can run now.
   */
  boolean isReady();

  /**
   * The faces in the photo file, turned by its orientation (degrees) and scaled so its longer
   * side is at most targetSize pixels before detection.
   */
  List<TagDescriptor> detectInFile(
      String path, int orientation, int targetSize, boolean requestHighlyAccurateFacesOnly);

  /**
   * The faces in the bitmap, turned by the orientation (degrees) first.
   */
  List<TagDescriptor> detectInBitmap(
      Bitmap bitmap, int orientation, boolean requestHighlyAccurateFacesOnly);
}
