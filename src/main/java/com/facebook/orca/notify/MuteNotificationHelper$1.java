package com.facebook.orca.notify;

import android.content.DialogInterface;

/**
 * A choice in the mute dialog applies that option to the thread (or to all notifications when
 * there is no thread) and closes the dialog.
 */
class MuteNotificationHelper$1 implements DialogInterface.OnClickListener {
  final MuteNotificationHelper helper;
  final String threadId;

  MuteNotificationHelper$1(MuteNotificationHelper helper, String threadId) {
    this.helper = helper;
    this.threadId = threadId;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    helper.applyMuteOption(which, threadId);
    dialog.dismiss();
  }
}
