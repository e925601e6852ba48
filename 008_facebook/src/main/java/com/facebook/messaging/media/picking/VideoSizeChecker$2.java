/*
 * Cancel button handler for the too-big dialog. It only dismisses, so the caller's edit function
 * never runs.
 */
package com.facebook.messaging.media.picking;

import android.content.DialogInterface;

class VideoSizeChecker$2 implements DialogInterface.OnClickListener {
  final VideoSizeChecker checker;

  VideoSizeChecker$2(VideoSizeChecker videoSizeChecker) {
    this.checker = videoSizeChecker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
