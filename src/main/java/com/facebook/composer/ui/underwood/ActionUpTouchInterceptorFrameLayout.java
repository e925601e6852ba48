package com.facebook.composer.ui.underwood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The composer's frame. While interception is on (e.g. while the user drags photos into a new
 * order), it takes every touch from its children, so the whole gesture reaches its own touch
 * listener.
 */
public class ActionUpTouchInterceptorFrameLayout extends FrameLayout {
  private boolean shouldInterceptTouchEvent;

  public ActionUpTouchInterceptorFrameLayout(Context context) {
    super(context);
  }

  public ActionUpTouchInterceptorFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ActionUpTouchInterceptorFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setShouldInterceptTouchEvent(boolean shouldInterceptTouchEvent) {
    this.shouldInterceptTouchEvent = shouldInterceptTouchEvent;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return shouldInterceptTouchEvent || super.onInterceptTouchEvent(event);
  }
}
