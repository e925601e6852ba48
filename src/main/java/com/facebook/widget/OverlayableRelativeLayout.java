package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A relative layout that inflates its own content and finds its views (see CustomRelativeLayout),
 * for list rows that draw over others.
 */
public class OverlayableRelativeLayout extends CustomRelativeLayout {
  public OverlayableRelativeLayout(Context context) {
    super(context);
  }

  public OverlayableRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OverlayableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
