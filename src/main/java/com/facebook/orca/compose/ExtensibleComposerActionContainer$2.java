/*
 * Forwards a click on one action's button to the container's listener, naming the item this
 * instance was made for. The listener is read at click time, and with none set the click is
 * dropped.
 */
package com.facebook.orca.compose;

import android.view.View;

/**
 * A click on an action's button.
 */
class ExtensibleComposerActionContainer$2 implements View.OnClickListener {
  final ExtensibleComposerActionContainer container;
  final ComposerActionItem actionItem;

  ExtensibleComposerActionContainer$2(
      ExtensibleComposerActionContainer container, ComposerActionItem actionItem) {
    this.container = container;
    this.actionItem = actionItem;
  }

  @Override
  public void onClick(View view) {
    if (container.listener != null) {
      container.listener.onActionClicked(actionItem);
    }
  }
}
