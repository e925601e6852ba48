package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * A view pager inside a vertically scrolling list: once a drag is more sideways than up or down,
 * the list is kept from taking the touch, so the pages swipe reliably.
 */
public class ListViewFriendlyViewPager extends CustomViewPager {

  private final int touchSlop;
  private boolean reliableSwiping;
  private float downX;
  private float downY;

  public ListViewFriendlyViewPager(Context context) {
    this(context, null);
  }

  public ListViewFriendlyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void enableReliableSwiping() {
    reliableSwiping = true;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (reliableSwiping && isSwipingEnabled()) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          downX = event.getX();
          downY = event.getY();
          break;
        case MotionEvent.ACTION_MOVE:
          float dx = Math.abs(event.getX() - downX);
          float dy = Math.abs(event.getY() - downY);
          if (dx > touchSlop && dx > dy) {
            ViewParent parent = getParent();
            if (parent != null) {
              parent.requestDisallowInterceptTouchEvent(true);
            }
          }
          break;
        default:
          break;
      }
    }
    return super.dispatchTouchEvent(event);
  }
}
