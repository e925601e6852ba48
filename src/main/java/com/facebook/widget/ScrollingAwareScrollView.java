package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import javax.annotation.Nullable;

/**
 * A scroll view that tells a listener of every change of its scroll position.
 */
public class ScrollingAwareScrollView extends ScrollView {

  /**
   * Told the new and the old scroll position on every scroll.
   */
  public interface OnScrollListener {
    void onScrollChanged(int x, int y, int oldX, int oldY);
  }

  @Nullable private OnScrollListener onScrollListener;

  public ScrollingAwareScrollView(Context context) {
    super(context);
  }

  public ScrollingAwareScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollingAwareScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setOnScrollListener(@Nullable OnScrollListener listener) {
    this.onScrollListener = listener;
  }

  @Override
  protected void onScrollChanged(int x, int y, int oldX, int oldY) {
    super.onScrollChanged(x, y, oldX, oldY);
    if (onScrollListener != null) {
      onScrollListener.onScrollChanged(x, y, oldX, oldY);
    }
  }
}
