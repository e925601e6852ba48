package com.facebook.widget.popover;

import com.facebook.fbui.draggable.Direction;

/**
 * What a {@link PopoverView} asks of and tells its owner: whether a drag may start at a point
 * outside the handle, and when revealing and dismissing start and finish.
 */
public interface PopoverView$Delegate {
  boolean canDragFrom(float x, float y, Direction direction);

  void onRevealStart();

  void onRevealed();

  void onDismissStart();

  void onDismissed();
}
