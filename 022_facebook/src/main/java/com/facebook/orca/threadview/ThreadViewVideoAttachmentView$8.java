package com.facebook.orca.threadview;

import android.os.Parcelable;

import com.facebook.zero.common.ui.ZeroDialogController;

class ThreadViewVideoAttachmentView$8
  implements ZeroDialogController.Listener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$8(ThreadViewVideoAttachmentView paramThreadViewVideoAttachmentView)
  {
    this.attachmentView = paramThreadViewVideoAttachmentView;
  }

  public void onConfirm(Parcelable paramParcelable)
  {
    // Expects a non-null listener. $3 shows this dialog only in its listener != null branch.
    this.attachmentView.listener.onVideoAttachmentClicked(this.attachmentView.videoAttachment);
  }

  public void onCancel(Parcelable paramParcelable)
  {
  }
}
