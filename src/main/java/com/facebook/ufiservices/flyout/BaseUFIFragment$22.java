package com.facebook.ufiservices.flyout;

import com.facebook.fbui.popover.PopoverWindow;

/**
 * Lets the sticker tip close when it is dismissed; the fragment keeps it for the next time.
 */
class BaseUFIFragment$22 implements PopoverWindow.OnDismissListener {
  final BaseUFIFragment fragment;

  BaseUFIFragment$22(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onDismiss(PopoverWindow popoverWindow) {
    return false;
  }
}
