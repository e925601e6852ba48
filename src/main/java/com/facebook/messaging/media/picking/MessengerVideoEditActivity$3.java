package com.facebook.messaging.media.picking;

import android.view.View;

/**
 * Cancel closes the editor without sending; the caller gets result code 4.
 */
class MessengerVideoEditActivity$3 implements View.OnClickListener {
  final MessengerVideoEditActivity activity;

  MessengerVideoEditActivity$3(MessengerVideoEditActivity messengerVideoEditActivity) {
    this.activity = messengerVideoEditActivity;
  }

  @Override
  public void onClick(View v) {
    this.activity.onCancelSendClicked();
  }
}
