/*
 * A recyclable gallery page that tracks whether it is in a window: attaching sets the flag,
 * detaching clears it, and isHasBeenAttached reads it back.
 */
package com.facebook.feed.ui;

import android.content.Context;

import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.RecyclableView;

/**
 * One page of a premium videos gallery.
 */
public class PremiumVideosGalleryItemView extends CustomFrameLayout implements RecyclableView {
  private boolean hasBeenAttached = false;

  public PremiumVideosGalleryItemView(Context context) {
    super(context);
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

  /**
   * Also writable from outside through RecyclableView, so the flag can differ from the real
   * attachment state until the next attach or detach.
   */
  @Override
  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean isHasBeenAttached() {
    return hasBeenAttached;
  }
}
