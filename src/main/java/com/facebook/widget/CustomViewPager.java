package com.facebook.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import javax.annotation.Nullable;

/**
 * A view pager whose swiping can be turned off, and whose height can be set from outside (its
 * pages then take that height).
 */
public class CustomViewPager extends ViewPager {

  private boolean swipingEnabled = true;
  private int pageHeight = -1;
  private int pageWidth = -1;

  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setIsSwipingEnabled(boolean swipingEnabled) {
    this.swipingEnabled = swipingEnabled;
  }

  public boolean isSwipingEnabled() {
    return swipingEnabled;
  }

  /**
   * Makes the pager (and its pages) this tall; with {@code relayout} it is laid out again now.
   */
  public void setPageHeight(int height, boolean relayout) {
    this.pageHeight = height;
    if (relayout) {
      requestLayout();
    }
  }

  /**
   * Makes the pager this wide; with {@code relayout} it is laid out again now.
   */
  public void setPageWidth(int width, boolean relayout) {
    this.pageWidth = width;
    if (relayout) {
      requestLayout();
    }
  }

  /**
   * The view of the page at the position, while it is laid out (near the current page); null
   * otherwise.
   */
  @Nullable
  public View getPageView(int position) {
    int pageSpan = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
    if (pageSpan <= 0) {
      return null;
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (((LayoutParams) child.getLayoutParams()).isDecor) {
        continue;
      }
      if (Math.round((child.getLeft() - getPaddingLeft()) / (float) pageSpan) == position) {
        return child;
      }
    }
    return null;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (pageWidth >= 0) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY);
    }
    if (pageHeight >= 0) {
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return swipingEnabled && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return swipingEnabled && super.onTouchEvent(event);
  }
}
