package com.facebook.messaging.media.picking;

import android.content.DialogInterface;

/**
 * The OK button of the "uploads still running" error only closes the dialog.
 */
class MessengerStartVideoEditHelper$1 implements DialogInterface.OnClickListener {
  final MessengerStartVideoEditHelper helper;

  MessengerStartVideoEditHelper$1(MessengerStartVideoEditHelper messengerStartVideoEditHelper) {
    this.helper = messengerStartVideoEditHelper;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
