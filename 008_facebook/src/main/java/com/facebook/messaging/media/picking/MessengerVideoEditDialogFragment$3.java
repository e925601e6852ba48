/*
 * Cancel button listener for the dialog fragment. It runs the cancel path, which logs, dismisses
 * the dialog and notifies any listener.
 */
package com.facebook.messaging.media.picking;

import android.view.View;

class MessengerVideoEditDialogFragment$3 implements View.OnClickListener {
  final MessengerVideoEditDialogFragment fragment;

  MessengerVideoEditDialogFragment$3(MessengerVideoEditDialogFragment messengerVideoEditDialogFragment) {
    this.fragment = messengerVideoEditDialogFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.onCancelSendClicked();
  }
}
