/*
 * Click listener for the editor's send button. Instead of sending directly, it asks the
 * zero-rating controller to show its VIDEO_UPLOAD dialog, whose confirm listener then performs the
 * send.
 */
package com.facebook.messaging.media.picking;

import android.view.View;

import com.facebook.zero.common.constants.ZeroFeatureKey;

class MessengerVideoEditActivity$2 implements View.OnClickListener {
  final MessengerVideoEditActivity activity;

  MessengerVideoEditActivity$2(MessengerVideoEditActivity messengerVideoEditActivity) {
    this.activity = messengerVideoEditActivity;
  }

  @Override
  public void onClick(View v) {
    this.activity.zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_UPLOAD, this.activity.getSupportFragmentManager());
  }
}
