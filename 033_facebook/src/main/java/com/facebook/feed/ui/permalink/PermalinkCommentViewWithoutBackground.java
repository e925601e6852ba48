/*
 * Variant of the comment row that drops the container background and ignores setIsPressed, so no
 * pressed state is applied through it. It also records whether the view is currently attached to a
 * window.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;

import com.facebook.widget.RecyclableView;

/**
 * Extension of PermalinkCommentView for usecases that need a different background.
 */
public class PermalinkCommentViewWithoutBackground extends PermalinkCommentView implements RecyclableView {
  private boolean hasBeenAttached = false;

  public PermalinkCommentViewWithoutBackground(Context context, BasePermalinkCommentView.ViewType viewType) {
    super(context, viewType);
    removeBackground();
  }

  private void removeBackground() {
    // Runs after the superclass constructor, once the container exists.
    commentContainer.setBackgroundDrawable(null);
  }

  @Override
  public void setIsPressed(boolean isPressed) {
    // no-op
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The flag is true from onAttachedToWindow until onDetachedFromWindow.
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

  public boolean hasBeenAttached() {
    return this.hasBeenAttached;
  }
}
