/*
 * Base class for story location views that keeps a flag recording whether the view is attached to
 * a window. The flag is set when the view is attached and cleared when it is detached, and callers
 * can also set it.
 */
package com.facebook.feed.ui.location;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RecyclableView;

public abstract class StoryLocationView extends CustomLinearLayout implements RecyclableView {

  /**
   * False until the first attach.
   */
  private boolean hasBeenAttached = false;

  public StoryLocationView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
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

  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean isHasBeenAttached() {
    return hasBeenAttached;
  }
}
