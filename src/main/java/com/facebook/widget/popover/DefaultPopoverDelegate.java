package com.facebook.widget.popover;

import com.facebook.fbui.draggable.Direction;

/**
 * The delegate a {@link PopoverFragment} gives its popover unless it needs more: a drag may start
 * anywhere, and once the dismiss animation ends the fragment is taken off the screen. Subclasses
 * override the calls they need and call through to these.
 */
public class DefaultPopoverDelegate implements PopoverView$Delegate {
  private final PopoverFragment fragment;

  public DefaultPopoverDelegate(PopoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean canDragFrom(float x, float y, Direction direction) {
    return true;
  }

  @Override
  public void onRevealStart() {
  }

  @Override
  public void onRevealed() {
  }

  @Override
  public void onDismissStart() {
  }

  @Override
  public void onDismissed() {
    fragment.removePopover();
  }
}
