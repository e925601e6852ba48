package com.facebook.timeline.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * The root view of the timeline screen. It tells its listener after each time it has drawn its
 * children.
 */
public class TimelineFragmentView extends FrameLayout {
  @Nullable private TimelineFragmentView$DispatchDrawListener dispatchDrawListener;

  public TimelineFragmentView(Context context) {
    super(context);
  }

  public TimelineFragmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TimelineFragmentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** A null listener stops the calls. */
  public void setDispatchDrawListener(@Nullable TimelineFragmentView$DispatchDrawListener listener) {
    this.dispatchDrawListener = listener;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (dispatchDrawListener != null) {
      dispatchDrawListener.onDispatchDraw();
    }
  }
}
