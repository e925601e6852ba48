/*
 * Click handler for the retry control: it asks the view's listener to retry, if a listener is set,
 * and then logs a retry_tapped event.
 */
package com.facebook.orca.threadview;

import android.view.View;

class ThreadViewVideoAttachmentView$1
  implements View.OnClickListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$1(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  @Override
  public void onClick(View view)
  {
    if (this.attachmentView.listener != null)
      this.attachmentView.listener.onRetryClicked();
    // The event is logged even when no listener is set, and it carries the view's message and
    // video attachment.
    this.attachmentView.analyticsLogger.logEvent("retry_tapped", this.attachmentView.message, this.attachmentView.videoAttachment);
  }
}
