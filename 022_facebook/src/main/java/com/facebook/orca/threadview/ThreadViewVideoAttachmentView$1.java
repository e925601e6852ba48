package com.facebook.orca.threadview;

import android.view.View;

class ThreadViewVideoAttachmentView$1
  implements View.OnClickListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$1(ThreadViewVideoAttachmentView paramThreadViewVideoAttachmentView)
  {
    this.attachmentView = paramThreadViewVideoAttachmentView;
  }

  @Override
  public void onClick(View paramView)
  {
    // Retry is delegated only when a listener is set, but the tap is logged either way.
    if (this.attachmentView.listener != null)
      this.attachmentView.listener.onRetryClicked();
    this.attachmentView.analyticsLogger.logEvent("retry_tapped", this.attachmentView.message, this.attachmentView.videoAttachment);
  }
}
