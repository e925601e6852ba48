package com.facebook.facerec.manager;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.FaceDetector;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.common.executors.DefaultExecutorService;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Finds the faces in photos, off the calling thread. Each face comes back as an untagged face box
 * whose rect is relative to the upright photo (0..1 on each side).
 */
@Singleton
public class FaceRecManager {
  /** At most this many faces are looked for in one photo. */
  private static final int MAX_FACES = 10;
  /** Photos are scaled down to this many pixels on the longer side before detection. */
  private static final int MAX_DETECTION_SIZE = 640;

  private final ListeningExecutorService executorService;

  @Inject
  public FaceRecManager(@DefaultExecutorService ListeningExecutorService executorService) {
    this.executorService = executorService;
  }

  public static FaceRecManager getInstance(InjectorLike injector) {
    return new FaceRecManager(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  public static Lazy<FaceRecManager> getLazy(final InjectorLike injector) {
    return new Lazy<FaceRecManager>() {
      private FaceRecManager instance;

      @Override
      public synchronized FaceRecManager get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /**
   * Looks for faces in the bitmap, which is turned by orientation degrees clockwise to be upright.
   * The bitmap itself is left as it is.
   */
  public ListenableFuture<List<FaceBox>> detectFaces(final Bitmap bitmap, final int orientation) {
    return this.executorService.submit(new Callable<List<FaceBox>>() {
      @Override
      public List<FaceBox> call() {
        return findFaces(bitmap, orientation);
      }
    });
  }

  /**
   * Looks for faces in the photo file, which is turned by orientation degrees clockwise to be
   * upright. The file is decoded subsampled, off the calling thread; a file that can't be decoded
   * fails the future.
   */
  public ListenableFuture<List<FaceBox>> detectFaces(final String path, final int orientation) {
    return this.executorService.submit(new Callable<List<FaceBox>>() {
      @Override
      public List<FaceBox> call() throws Exception {
        Bitmap bitmap = BitmapUtils.decodeBitmap(path, MAX_DETECTION_SIZE, MAX_DETECTION_SIZE);
        try {
          return findFaces(bitmap, orientation);
        } finally {
          bitmap.recycle();
        }
      }
    });
  }

  static List<FaceBox> findFaces(Bitmap bitmap, int orientation) {
    Bitmap upright = prepare(bitmap, orientation);
    FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
    int count = new FaceDetector(upright.getWidth(), upright.getHeight(), MAX_FACES)
        .findFaces(upright, faces);
    float width = upright.getWidth();
    float height = upright.getHeight();
    ImmutableList.Builder<FaceBox> faceBoxes = ImmutableList.builder();
    PointF midPoint = new PointF();
    for (int i = 0; i < count; i++) {
      faces[i].getMidPoint(midPoint);
      // A face is about two eye distances wide and two and a half high, centred a little below
      // the point between the eyes.
      float eyes = faces[i].eyesDistance();
      RectF rect = new RectF(
          Math.max(0f, (midPoint.x - eyes) / width),
          Math.max(0f, (midPoint.y - eyes) / height),
          Math.min(1f, (midPoint.x + eyes) / width),
          Math.min(1f, (midPoint.y + 1.5f * eyes) / height));
      faceBoxes.add(new FaceBox(rect, null, false, false));
    }
    if (upright != bitmap) {
      upright.recycle();
    }
    return faceBoxes.build();
  }

  /**
   * The detector wants an upright RGB_565 bitmap of even width; the photo is scaled down so that
   * detection stays quick.
   */
  private static Bitmap prepare(Bitmap bitmap, int orientation) {
    float scale = Math.min(1f,
        (float) MAX_DETECTION_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    matrix.postRotate(orientation);
    Bitmap transformed = Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    int evenWidth = transformed.getWidth() & ~1;
    Bitmap rgb565 = Bitmap.createBitmap(
        Math.max(2, evenWidth), Math.max(1, transformed.getHeight()), Bitmap.Config.RGB_565);
    new android.graphics.Canvas(rgb565).drawBitmap(transformed, 0, 0, null);
    if (transformed != bitmap) {
      transformed.recycle();
    }
    return rgb565;
  }
}
