/*
 * A vertical recyclable layout for a sub-story's parts that records whether it sits in a window,
 * setting the flag on attach and clearing it on detach.
 */
package com.facebook.feed.ui;

import android.content.Context;

import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RecyclableView;

/**
 * One sub-story of a story, its parts stacked top to bottom.
 */
public class SubStoryView extends CustomLinearLayout implements RecyclableView {
  /**
   * False until the first attach and false again after each detach; the public setter can also
   * change it between those events.
   */
  private boolean hasBeenAttached = false;

  public SubStoryView(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setHasBeenAttached(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setHasBeenAttached(false);
  }

  @Override
  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean isHasBeenAttached() {
    return hasBeenAttached;
  }
}
