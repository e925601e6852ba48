package com.facebook.orca.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.CustomFrameLayout;

/**
 * A frame that is as tall as it is wide.
 */
public class SquareFrameLayout extends CustomFrameLayout {

  public SquareFrameLayout(Context context) {
    super(context);
  }

  public SquareFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width decides; the height follows it.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
