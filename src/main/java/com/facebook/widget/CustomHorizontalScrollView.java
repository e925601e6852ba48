package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import javax.annotation.Nullable;

/**
 * A horizontal scroll view that tells a listener of every change of its scroll position.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

  /**
   * Told the new and the old scroll position on every scroll.
   */
  public interface OnScrollListener {
    void onScrollChanged(int left, int top, int oldLeft, int oldTop);
  }

  @Nullable private OnScrollListener onScrollListener;

  public CustomHorizontalScrollView(Context context) {
    super(context);
  }

  public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnScrollListener(@Nullable OnScrollListener listener) {
    this.onScrollListener = listener;
  }

  @Override
  protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    super.onScrollChanged(left, top, oldLeft, oldTop);
    if (onScrollListener != null) {
      onScrollListener.onScrollChanged(left, top, oldLeft, oldTop);
    }
  }
}
