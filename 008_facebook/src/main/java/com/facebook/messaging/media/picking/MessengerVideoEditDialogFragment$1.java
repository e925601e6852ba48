/*
 * Bridges the zero-rating dialog back to the edit dialog fragment. Confirming the VIDEO_UPLOAD
 * prompt runs the fragment's send path, while cancelling does nothing and leaves the editor
 * showing.
 */
package com.facebook.messaging.media.picking;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class MessengerVideoEditDialogFragment$1 implements ZeroDialogController.Listener {
  final MessengerVideoEditDialogFragment fragment;

  MessengerVideoEditDialogFragment$1(MessengerVideoEditDialogFragment messengerVideoEditDialogFragment) {
    this.fragment = messengerVideoEditDialogFragment;
  }

  @Override
  public final void onConfirm(Parcelable actionResult) {
    this.fragment.onSendClicked();
  }

  public final void onCancel(Parcelable state) {
  }
}
