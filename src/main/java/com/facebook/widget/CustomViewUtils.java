package com.facebook.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import javax.annotation.Nullable;

/**
 * Small helpers for views, over the framework calls that differ between releases.
 */
public class CustomViewUtils {

  private CustomViewUtils() {
  }

  public static void setBackground(View view, @Nullable Drawable background) {
    view.setBackground(background);
  }

  public static void setBackgroundDrawable(View view, @Nullable Drawable background) {
    setBackground(view, background);
  }

  public static void applyDrawable(ImageView imageView, @Nullable Drawable drawable) {
    imageView.setImageDrawable(drawable);
  }

  /**
   * Returns a new drawable of the same state as the given one, that can be changed on its own.
   */
  @Nullable
  public static Drawable copyDrawable(@Nullable Drawable drawable, Resources resources) {
    if (drawable == null) {
      return null;
    }
    Drawable.ConstantState state = drawable.getConstantState();
    return state == null ? drawable : state.newDrawable(resources).mutate();
  }

  /**
   * Makes the layout params take the size and place of the rectangle.
   */
  public static void applyBounds(ViewGroup.LayoutParams params, Rect bounds) {
    params.width = bounds.width();
    params.height = bounds.height();
    if (params instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
      marginParams.leftMargin = bounds.left;
      marginParams.topMargin = bounds.top;
    }
  }

  /**
   * The view's rectangle on screen.
   */
  public static Rect getViewRect(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return new Rect(
        location[0],
        location[1],
        location[0] + view.getWidth(),
        location[1] + view.getHeight());
  }

  public static boolean isAttachedToWindow(View view) {
    return view.getWindowToken() != null;
  }

  public static void removeOnGlobalLayoutListener(
      View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
    view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
  }
}
