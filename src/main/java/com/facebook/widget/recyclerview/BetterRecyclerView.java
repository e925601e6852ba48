package com.facebook.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView, the base of its scrolling lists.
 */
public class BetterRecyclerView extends RecyclerView {

  public BetterRecyclerView(Context context) {
    super(context);
  }

  public BetterRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * The adapter position of the last child laid out, or NO_POSITION while none is.
   */
  public int getLastVisiblePosition() {
    int childCount = getChildCount();
    return childCount == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(childCount - 1));
  }
}
