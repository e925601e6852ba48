/*
 * Dialog listener for the inline play path. Confirming starts the inline player as a
 * user-triggered play, and cancelling does nothing.
 */
package com.facebook.orca.threadview;

import android.os.Parcelable;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.InlineVideoPlayer;
import com.facebook.zero.common.ui.ZeroDialogController;

class ThreadViewVideoAttachmentView$7
  implements ZeroDialogController.Listener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$7(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  public void onConfirm(Parcelable state)
  {
    // get() is called without a presence check, so an inline player must exist when this dialog is
    // confirmed.
    this.attachmentView.inlineVideoPlayer.get().playVideo(VideoAnalytics.EventTriggerType.BY_USER);
  }

  public void onCancel(Parcelable state)
  {
  }
}
