package com.facebook.orca.compose;

import android.view.View;

/**
 * A click on the "more" button opens the popup of the actions that found no room.
 */
class ExtensibleComposerActionContainer$5 implements View.OnClickListener {
  final ExtensibleComposerActionContainer container;
  final MoreAttachmentsPopup popup;

  ExtensibleComposerActionContainer$5(
      ExtensibleComposerActionContainer container, MoreAttachmentsPopup popup) {
    this.container = container;
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    popup.show();
  }
}
