package com.facebook.widget.images;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A gallery whose swipe moves one page: a plain {@link Gallery} flings across as many pages as the
 * fling's speed carries it. A fling here steps to the neighbouring page in the swipe's direction.
 */
@SuppressWarnings("deprecation")
public class GalleryWithSwipingFix extends Gallery {

  public GalleryWithSwipingFix(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // A swipe to the right shows the page on the left.
    onKeyDown(e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
    return true;
  }
}
