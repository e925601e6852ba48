/*
 * Edit button handler for the too-big dialog. It dismisses the dialog first, then applies the
 * caller's function with a null input.
 */
package com.facebook.messaging.media.picking;

import android.content.DialogInterface;

import com.google.common.base.Function;

class VideoSizeChecker$1 implements DialogInterface.OnClickListener {
  final Function startVideoEditFunc;
  final VideoSizeChecker checker;

  VideoSizeChecker$1(VideoSizeChecker videoSizeChecker, Function function) {
    this.checker = videoSizeChecker;
    this.startVideoEditFunc = function;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.startVideoEditFunc.apply(null);
  }
}
