package com.facebook.orca.compose;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on an action's button; unless the listener consumes it, the button handles it.
 */
class ExtensibleComposerActionContainer$3 implements View.OnTouchListener {
  final ExtensibleComposerActionContainer container;
  final ComposerActionItem actionItem;

  ExtensibleComposerActionContainer$3(
      ExtensibleComposerActionContainer container, ComposerActionItem actionItem) {
    this.container = container;
    this.actionItem = actionItem;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return container.listener != null
        && container.listener.onActionTouched(actionItem, view, event);
  }
}
