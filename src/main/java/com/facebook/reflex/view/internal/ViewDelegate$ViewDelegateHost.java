package com.facebook.reflex.view.internal;

import android.graphics.Canvas;
import android.view.View;

/**
 * What a {@link ViewDelegate} needs from the view it stands for.
 */
public interface ViewDelegate$ViewDelegateHost {
  void invalidate();

  void invalidate(int left, int top, int right, int bottom);

  void requestLayout();

  View getView();

  void draw(Canvas canvas);
}
