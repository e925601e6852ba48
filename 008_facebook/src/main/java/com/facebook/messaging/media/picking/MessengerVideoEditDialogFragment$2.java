/*
 * Send button listener for the dialog fragment. It shows the VIDEO_UPLOAD zero-rating dialog
 * through the fragment's own FragmentManager, and only that dialog's confirmation actually sends
 * the video.
 */
package com.facebook.messaging.media.picking;

import android.view.View;

import com.facebook.zero.common.constants.ZeroFeatureKey;

class MessengerVideoEditDialogFragment$2 implements View.OnClickListener {
  final MessengerVideoEditDialogFragment fragment;

  MessengerVideoEditDialogFragment$2(MessengerVideoEditDialogFragment messengerVideoEditDialogFragment) {
    this.fragment = messengerVideoEditDialogFragment;
  }

  @Override
  public void onClick(View v) {
    this.fragment.zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_UPLOAD, this.fragment.getFragmentManager());
  }
}
