package com.facebook.widget.images;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * Crops a photo to fill a view around the photo's focus point (given as fractions of its width
 * and height) rather than around its centre, without showing anything past its edges.
 */
public class PhotoFocusUtil {

  private PhotoFocusUtil() {
  }

  /**
   * The matrix that scales the image to cover the view and puts the focus point as near the
   * view's centre as the image's edges allow.
   */
  public static Matrix getFocusMatrix(
      int viewWidth, int viewHeight, int imageWidth, int imageHeight,
      double focusX, double focusY) {
    Matrix matrix = new Matrix();
    if (imageWidth <= 0 || imageHeight <= 0) {
      return matrix;
    }
    float scale = Math.max((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
    float scaledWidth = imageWidth * scale;
    float scaledHeight = imageHeight * scale;
    float dx = clamp(viewWidth / 2f - (float) focusX * scaledWidth, viewWidth - scaledWidth, 0f);
    float dy = clamp(viewHeight / 2f - (float) focusY * scaledHeight, viewHeight - scaledHeight, 0f);
    matrix.setScale(scale, scale);
    matrix.postTranslate(dx, dy);
    return matrix;
  }

  private static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  /**
   * Once the image of a {@link UrlImage} (with scale type MATRIX) is shown, crops it around the
   * focus point for a view of the given size.
   */
  public static class FocusedImageDownloadListener extends UrlImage.OnImageDownloadListener {
    private final UrlImage urlImage;
    private final int viewWidth;
    private final int viewHeight;
    private final double focusX;
    private final double focusY;

    public FocusedImageDownloadListener(
        UrlImage urlImage, int viewWidth, int viewHeight, double focusX, double focusY) {
      this.urlImage = urlImage;
      this.viewWidth = viewWidth;
      this.viewHeight = viewHeight;
      this.focusX = focusX;
      this.focusY = focusY;
    }

    @Override
    public void onImageDownloaded(Drawable drawable) {
      if (drawable == null) {
        return;
      }
      urlImage.getImageView().setImageMatrix(getFocusMatrix(
          viewWidth, viewHeight,
          drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
          focusX, focusY));
    }
  }
}
