package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class ThreadViewVideoAttachmentView$10
  implements ActionReceiver
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$10(ThreadViewVideoAttachmentView paramThreadViewVideoAttachmentView)
  {
    this.attachmentView = paramThreadViewVideoAttachmentView;
  }

  /**
   * Any received action triggers a full view refresh. The intent and its extras are never read.
   */
  public void onReceive(Context paramContext, Intent paramIntent, BroadcastReceiverLike paramBroadcastReceiverLike)
  {
    this.attachmentView.updateView();
  }
}
