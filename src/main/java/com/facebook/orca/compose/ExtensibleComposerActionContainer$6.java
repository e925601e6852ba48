package com.facebook.orca.compose;

import android.view.MenuItem;

/**
 * Picking an action in the "more" popup counts as a click on it.
 */
class ExtensibleComposerActionContainer$6 implements MenuItem.OnMenuItemClickListener {
  final ExtensibleComposerActionContainer container;
  final ComposerActionItem actionItem;

  ExtensibleComposerActionContainer$6(
      ExtensibleComposerActionContainer container, ComposerActionItem actionItem) {
    this.container = container;
    this.actionItem = actionItem;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (container.listener != null) {
      container.listener.onActionClicked(actionItem);
    }
    return true;
  }
}
