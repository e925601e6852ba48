/*
 * Dismisses the dialog it is attached to on any button press; the button index passed as which is
 * never read.
 */
package com.facebook.messaging.media.picking;

import android.content.DialogInterface;

/**
 * OK on the unsupported-format dialog: closes it.
 */
class VideoFormatChecker$1 implements DialogInterface.OnClickListener {
  final VideoFormatChecker checker;

  VideoFormatChecker$1(VideoFormatChecker videoFormatChecker) {
    this.checker = videoFormatChecker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
