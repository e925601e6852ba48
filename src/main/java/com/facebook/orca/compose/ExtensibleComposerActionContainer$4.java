/*
 * Passes an upward fling from one action's ComposerButton to the container's listener as
 * onActionFlungUp for its item. ComposerButton then cancels that gesture's click, so the listener
 * hears a fling, not a click.
 */
package com.facebook.orca.compose;

import android.view.View;

/**
 * An upward fling from an action's button.
 */
class ExtensibleComposerActionContainer$4 implements ComposerButton$OnFlingUpListener {
  final ExtensibleComposerActionContainer container;
  final ComposerActionItem actionItem;

  ExtensibleComposerActionContainer$4(
      ExtensibleComposerActionContainer container, ComposerActionItem actionItem) {
    this.container = container;
    this.actionItem = actionItem;
  }

  @Override
  public void onFlingUp(View view) {
    if (container.listener != null) {
      container.listener.onActionFlungUp(actionItem);
    }
  }
}
