/*
 * Action receiver that asks the attachment view to refresh through updateView for any intent it
 * gets; it ignores the context, the intent and the receiver arguments.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ThreadViewVideoAttachmentView$10
  implements ActionReceiver
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$10(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver)
  {
    this.attachmentView.updateView();
  }
}
