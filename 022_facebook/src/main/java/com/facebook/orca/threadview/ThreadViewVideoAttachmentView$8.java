/*
 * Dialog listener for the external play path. Confirming hands the video attachment to the view's
 * listener, and cancelling does nothing.
 */
package com.facebook.orca.threadview;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class ThreadViewVideoAttachmentView$8
  implements ZeroDialogController.Listener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$8(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  public void onConfirm(Parcelable state)
  {
    // The listener is not null-checked here; the play click shows this dialog only when a listener
    // is set.
    this.attachmentView.listener.onVideoAttachmentClicked(this.attachmentView.videoAttachment);
  }

  public void onCancel(Parcelable state)
  {
  }
}
