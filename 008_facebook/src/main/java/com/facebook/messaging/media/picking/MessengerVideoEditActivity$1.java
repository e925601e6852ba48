/*
 * Bridges the zero-rating dialog back to the edit activity. Confirming the VIDEO_UPLOAD prompt
 * sends the trimmed video, while cancelling does nothing and leaves the editor open.
 */
package com.facebook.messaging.media.picking;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class MessengerVideoEditActivity$1 implements ZeroDialogController.Listener {
  final MessengerVideoEditActivity activity;

  MessengerVideoEditActivity$1(MessengerVideoEditActivity messengerVideoEditActivity) {
    this.activity = messengerVideoEditActivity;
  }

  @Override
  public final void onConfirm(Parcelable actionResult) {
    this.activity.onSendClicked();
  }

  public final void onCancel(Parcelable state) {
  }
}
