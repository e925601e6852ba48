package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button of the photo and video viewers. Its pressed look can be turned off, for
 * buttons drawn over a photo.
 */
public class PhotoButton extends ImageButton {

  private boolean showPressState = true;

  public PhotoButton(Context context) {
    super(context);
  }

  public PhotoButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setShowPressState(boolean showPressState) {
    this.showPressState = showPressState;
    refreshDrawableState();
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed && showPressState);
  }
}
