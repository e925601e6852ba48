package com.facebook.orca.compose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageButton;

import javax.annotation.Nullable;

/**
 * A button of the composer's action bar. Besides clicks and touches it reports an upward fling
 * that starts on it (mostly upward, faster than the system's minimum fling speed).
 */
public class ComposerButton extends ImageButton {
  @Nullable private ComposerButton$OnFlingUpListener onFlingUpListener;
  private final GestureDetector gestureDetector;
  private boolean flungUp;

  public ComposerButton(Context context) {
    this(context, null);
  }

  public ComposerButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (onFlingUpListener != null && isEnabled()
            && velocityY < 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
          flungUp = true;
          onFlingUpListener.onFlingUp(ComposerButton.this);
          return true;
        }
        return false;
      }
    });
  }

  public void setOnFlingUpListener(@Nullable ComposerButton$OnFlingUpListener listener) {
    this.onFlingUpListener = listener;
  }

  /**
   * A gesture that ends in an upward fling is not also a click: the button sees it cancelled.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      flungUp = false;
    }
    if (onFlingUpListener != null) {
      gestureDetector.onTouchEvent(event);
    }
    if (flungUp && event.getActionMasked() == MotionEvent.ACTION_UP) {
      flungUp = false;
      MotionEvent cancel = MotionEvent.obtain(event);
      cancel.setAction(MotionEvent.ACTION_CANCEL);
      super.onTouchEvent(cancel);
      cancel.recycle();
      return true;
    }
    return super.onTouchEvent(event);
  }
}
