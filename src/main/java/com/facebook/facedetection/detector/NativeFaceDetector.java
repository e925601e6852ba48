/*
 * Finds faces with the platform detector. detectInFile reads only the file's size, picks a
 * power-of-two subsample that keeps the longer side at or above targetSize, decodes in RGB_565,
 * hands the bitmap to detectInBitmap and recycles it afterwards. detectInBitmap gets an upright,
 * even-width RGB_565 copy from toDetectableBitmap, runs the detector, drops low-confidence faces
 * when asked, and turns each face into a box in fractions of the upright size. Apart from the
 * shared instance, the class keeps no state between calls.
 */
package com.facebook.facedetection.detector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;

import com.facebook.facedetection.model.TagDescriptor;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The face detector of the platform (android.media.FaceDetector, which runs natively): finds up to
 * MAX_FACES faces in a photo and gives each as a box around the face, centred between the eyes.
 */
@Singleton
public class NativeFaceDetector implements InternalFaceDetector {
  static final int MAX_FACES = 16;
  /** The least confidence of a face when only highly accurate faces are asked for. */
  static final float HIGH_ACCURACY_CONFIDENCE = 0.5f;
  /** A face's box is this many eye distances wide and high. */
  static final float BOX_SIZE_IN_EYE_DISTANCES = 2.5f;

  /**
   * Set once by getInstance; volatile so that a thread reading it outside the lock sees a fully
   * built detector.
   */
  private static volatile NativeFaceDetector instance;

  @Inject
  public NativeFaceDetector() {
  }

  public static NativeFaceDetector getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (NativeFaceDetector.class) {
        // Checked again under the lock so that two threads that both saw null do not each create
        // an instance.
        if (instance == null) {
          instance = new NativeFaceDetector();
        }
      }
    }
    return instance;
  }

  @Override
  public boolean isReady() {
    // There is no setup step, so the detector always reports ready.
    return true;
  }

  @Override
  public List<TagDescriptor> detectInFile(
      String path, int orientation, int targetSize, boolean requestHighlyAccurateFacesOnly) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, bounds);
    // A file the decoder can't read leaves the bounds at zero or below, which gives no faces.
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
      return ImmutableList.of();
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
    int sampleSize = 1;
    // Doubles while half the current size still reaches the target: a longer side of 4000 with
    // target 640 gives 2 (2000), then 4 (1000), and stops before 8 (500), so it decodes at 1000. A
    // targetSize of 0 or less keeps the full size.
    while (targetSize > 0 && longerSide / (sampleSize * 2) >= targetSize) {
      sampleSize *= 2;
    }
    options.inSampleSize = sampleSize;
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
    if (bitmap == null) {
      return ImmutableList.of();
    }
    try {
      return detectInBitmap(bitmap, orientation, requestHighlyAccurateFacesOnly);
    } finally {
      // The decoded bitmap is recycled here even if detection throws.
      bitmap.recycle();
    }
  }

  @Override
  public List<TagDescriptor> detectInBitmap(
      Bitmap bitmap, int orientation, boolean requestHighlyAccurateFacesOnly) {
    Bitmap upright = toDetectableBitmap(bitmap, orientation);
    if (upright == null) {
      return ImmutableList.of();
    }
    try {
      int width = upright.getWidth();
      int height = upright.getHeight();
      FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
      int found = new FaceDetector(width, height, MAX_FACES).findFaces(upright, faces);
      ImmutableList.Builder<TagDescriptor> tags = ImmutableList.builder();
      PointF mid = new PointF();
      for (int i = 0; i < found; i++) {
        FaceDetector.Face face = faces[i];
        // Slots past the faces found may be null; with the accuracy flag, faces under 0.5
        // confidence are skipped.
        if (face == null
            || (requestHighlyAccurateFacesOnly && face.confidence() < HIGH_ACCURACY_CONFIDENCE)) {
          continue;
        }
        face.getMidPoint(mid);
        // With an eye distance of 40 the box is 100 pixels: a midpoint of (200, 150) in a 400x300
        // image gives 0.375, 0.333, 0.625, 0.667. Edges past the image are clamped to 0..1.
        float half = face.eyesDistance() * BOX_SIZE_IN_EYE_DISTANCES / 2;
        RectF box = new RectF(
            Math.max(0f, (mid.x - half) / width),
            Math.max(0f, (mid.y - half) / height),
            Math.min(1f, (mid.x + half) / width),
            Math.min(1f, (mid.y + half) / height));
        tags.add(new TagDescriptor(box, face.confidence()));
      }
      return tags.build();
    } finally {
      // Only a copy is recycled here; the caller's bitmap is left to the caller.
      if (upright != bitmap) {
        upright.recycle();
      }
    }
  }

  /**
   * The bitmap turned upright, in the RGB_565 form the detector reads and with an even width (which
   * the detector needs); null when it has no pixels.
   */
  @Nullable
  private static Bitmap toDetectableBitmap(Bitmap bitmap, int orientation) {
    // Clearing the lowest bit crops one column off an odd width (641 becomes 640); a 1-pixel-wide
    // bitmap becomes 0 and gives null.
    int width = bitmap.getWidth() & ~1;
    int height = bitmap.getHeight();
    if (width <= 0 || height <= 0) {
      return null;
    }
    Matrix matrix = new Matrix();
    // Multiples of 360, including 0, need no rotation.
    if (orientation % 360 != 0) {
      matrix.postRotate(orientation);
    }
    Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    // A 90-degree turn swaps the sides, so the new width can be odd even though the cropped width
    // was even; such a bitmap is drawn into an even-width RGB_565 copy.
    if (turned.getConfig() == Bitmap.Config.RGB_565 && (turned.getWidth() & 1) == 0) {
      return turned;
    }
    Bitmap converted = Bitmap.createBitmap(
        turned.getWidth() & ~1, turned.getHeight(), Bitmap.Config.RGB_565);
    new android.graphics.Canvas(converted).drawBitmap(turned, 0, 0, null);
    // The turned intermediate is recycled unless it is the input bitmap itself.
    if (turned != bitmap) {
      turned.recycle();
    }
    return converted;
  }
}
