/*
 * Adds nothing to RelativeLayout: its constructors pass straight to the platform ones, so it can
 * be built in code or inflated from XML with attributes and style.
 */
package com.facebook.ui.compat.fbrelativelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The {@link RelativeLayout} the app's own views extend.
 */
public class FbRelativeLayout extends RelativeLayout {

  public FbRelativeLayout(Context context) {
    super(context);
  }

  public FbRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FbRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
