package com.facebook.ui.images.sizing;

import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

/**
 * Measures a view so that it keeps an aspect ratio (width / height): the side the layout leaves
 * open (wrap content, or a 0 size) follows from the other. Without a ratio (0 or less) the view
 * measures as usual.
 */
public class AspectRatioMeasure {

  /** The view's own measuring, which this calls with the specs it settled on. */
  public interface SuperMeasure {
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
  }

  private final SuperMeasure superMeasure;
  private float aspectRatio;

  public AspectRatioMeasure(SuperMeasure superMeasure) {
    this.superMeasure = superMeasure;
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  public void measure(
      int widthMeasureSpec,
      int heightMeasureSpec,
      @Nullable ViewGroup.LayoutParams layoutParams) {
    if (aspectRatio > 0 && layoutParams != null) {
      if (isOpen(layoutParams.height) && isBounded(widthMeasureSpec)) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(width / aspectRatio);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
      } else if (isOpen(layoutParams.width) && isBounded(heightMeasureSpec)) {
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = Math.round(height * aspectRatio);
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
      }
    }
    superMeasure.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private static boolean isOpen(int layoutSize) {
    return layoutSize == 0 || layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  private static boolean isBounded(int measureSpec) {
    return View.MeasureSpec.getMode(measureSpec) != View.MeasureSpec.UNSPECIFIED;
  }
}
