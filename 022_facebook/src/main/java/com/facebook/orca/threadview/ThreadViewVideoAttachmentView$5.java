/*
 * Long-click handler that passes the video attachment to the view's listener. It reports the click
 * as consumed only when both the listener and the attachment are non-null, and otherwise returns
 * false so default handling goes on.
 */
package com.facebook.orca.threadview;

import android.view.View;

class ThreadViewVideoAttachmentView$5
  implements View.OnLongClickListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$5(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  @Override
  public boolean onLongClick(View view)
  {
    boolean handled = false;
    if ((this.attachmentView.listener != null) && (this.attachmentView.videoAttachment != null))
    {
      this.attachmentView.listener.onLongClicked(this.attachmentView.videoAttachment);
      handled = true;
    }
    return handled;
  }
}
