package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A linear layout that inflates its own content and finds its views (see CustomLinearLayout),
 * for list rows that draw over others.
 */
public class OverlayableLinearLayout extends CustomLinearLayout {
  public OverlayableLinearLayout(Context context) {
    super(context);
  }

  public OverlayableLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OverlayableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
