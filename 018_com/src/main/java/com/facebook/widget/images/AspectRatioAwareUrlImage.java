package com.facebook.widget.images;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ui.images.sizing.AspectRatioMeasure;

/**
 * A UrlImage which keeps a given aspect ratio when measured.
 */
@Deprecated
@SuppressLint("WrongCall")
public class AspectRatioAwareUrlImage extends UrlImage {
  private AspectRatioMeasure aspectRatioMeasure;

  /**
   * @param context the context to construct this view from
   * @param attrs the xml attributes attached to this view
   * @param defAttrStyle a style to apply by default
   */
  public AspectRatioAwareUrlImage(Context context, AttributeSet attrs, int defAttrStyle) {
    super(context, attrs, defAttrStyle);

    // Calls UrlImage's onMeasure rather than the override below, so the measure helper can
    // delegate without looping back into this class.
    this.aspectRatioMeasure = new AspectRatioMeasure(new AspectRatioMeasure.SuperMeasure() {
      @Override
      public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AspectRatioAwareUrlImage.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    });
  }

  /**
   * @param context the context to construct this view from
   */
  public AspectRatioAwareUrlImage(Context context) {
    this(context, null, 0);
  }

  /**
   * @param context the context to construct this view from
   * @param attrs the xml attributes attached to this view
   */
  public AspectRatioAwareUrlImage(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * @param aspectRatio the aspect ratio this view keeps fixed
   */
  public void setAspectRatio(float aspectRatio) {
    this.aspectRatioMeasure.setAspectRatio(aspectRatio);
    // Requests a layout so the new ratio takes effect on the next measure pass.
    requestLayout();
  }

  /**
   * @return the aspect ratio of this image
   */
  public float getAspectRatio() {
    return aspectRatioMeasure.getAspectRatio();
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    // Measuring is left wholly to aspectRatioMeasure, which reaches the superclass through the
    // callback set in the constructor.
    aspectRatioMeasure.measure(widthSpec, heightSpec, getLayoutParams());
  }
}
