package com.facebook.common.quickcam;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Turns a frame copied from the camera preview into the picture the user saw: cropped to the
 * viewport, turned upright for the way the device is held, not mirrored.
 */
public class QuickCamBitmapUtil {

  /** How the frame was taken; only a copy of the shown preview is handled. */
  public enum CaptureMode {
    DIRECT
  }

  public enum CameraPosition {
    FRONT,
    BACK
  }

  public static QuickCamBitmapUtil getInstance(InjectorLike injector) {
    return new QuickCamBitmapUtil();
  }

  @Inject
  public QuickCamBitmapUtil() {
  }

  /** Orientation in quarter turns (0 is portrait): odd turns are landscape. */
  public boolean isLandscape(int orientation) {
    return orientation % 2 != 0;
  }

  /** This bitmap if it has the size, else a new one (the old one is recycled). */
  public Bitmap getOrCreateBitmap(@Nullable Bitmap bitmap, int width, int height) {
    width = Math.max(width, 1);
    height = Math.max(height, 1);
    if (bitmap != null && !bitmap.isRecycled()
        && bitmap.getWidth() == width && bitmap.getHeight() == height) {
      return bitmap;
    }
    if (bitmap != null) {
      bitmap.recycle();
    }
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }

  /**
   * Draws the source frame (as shown on screen) into the target: scaled to cover the viewport
   * and centred, un-mirrored for the front camera, then turned by the device's orientation (in
   * quarter turns, as the target's size already is) so the picture stands upright.
   */
  public void processBitmap(Bitmap source, Bitmap target, CaptureMode captureMode,
      CameraPosition cameraPosition, int orientation) {
    int targetWidth = target.getWidth();
    int targetHeight = target.getHeight();
    int viewportWidth = isLandscape(orientation) ? targetHeight : targetWidth;
    int viewportHeight = isLandscape(orientation) ? targetWidth : targetHeight;
    float scale = Math.max(
        (float) viewportWidth / source.getWidth(), (float) viewportHeight / source.getHeight());

    Matrix matrix = new Matrix();
    matrix.postScale(scale, scale);
    matrix.postTranslate(
        (viewportWidth - source.getWidth() * scale) / 2.0F,
        (viewportHeight - source.getHeight() * scale) / 2.0F);
    if (cameraPosition == CameraPosition.FRONT) {
      matrix.postScale(-1.0F, 1.0F, viewportWidth / 2.0F, viewportHeight / 2.0F);
    }
    // The device turned one way shows the world turned the other way on screen.
    int quarterTurns = (4 - (orientation % 4)) % 4;
    matrix.postRotate(quarterTurns * 90);
    if (quarterTurns == 1) {
      matrix.postTranslate(targetWidth, 0);
    } else if (quarterTurns == 2) {
      matrix.postTranslate(targetWidth, targetHeight);
    } else if (quarterTurns == 3) {
      matrix.postTranslate(0, targetHeight);
    }

    Canvas canvas = new Canvas(target);
    canvas.drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
  }
}
