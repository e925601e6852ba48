package com.facebook.photos.mediagallery.launcher.animation;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.DraweeView;

/**
 * Where and how a tapped image is drawn on screen, so the gallery can open from it: the view's
 * bounds in screen coordinates and the scale type its image is drawn with.
 */
public class DrawingRule {
  public final Rect screenBounds;
  public final ImageView.ScaleType scaleType;

  public DrawingRule(Rect screenBounds, ImageView.ScaleType scaleType) {
    this.screenBounds = screenBounds;
    this.scaleType = scaleType;
  }

  /** A plain view fills its bounds with its content. */
  public static DrawingRule forView(View view) {
    return new DrawingRule(getScreenBounds(view), ImageView.ScaleType.FIT_XY);
  }

  public static DrawingRule fromImageView(ImageView imageView) {
    return new DrawingRule(getScreenBounds(imageView), imageView.getScaleType());
  }

  /** A drawee view draws its actual image center-cropped into its bounds. */
  public static DrawingRule fromDraweeView(DraweeView draweeView) {
    return new DrawingRule(getScreenBounds(draweeView), ImageView.ScaleType.CENTER_CROP);
  }

  private static Rect getScreenBounds(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return new Rect(
        location[0],
        location[1],
        location[0] + view.getWidth(),
        location[1] + view.getHeight());
  }
}
