/*
 * Click handler that cancels a video message by deleting it, then logs a cancel_tapped analytics
 * event.
 */
package com.facebook.orca.threadview;

import android.os.Bundle;
import android.view.View;

import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.DeleteMessagesParams;
import com.google.common.collect.ImmutableSet;

class ThreadViewVideoAttachmentView$2
  implements View.OnClickListener
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$2(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  @Override
  public void onClick(View view)
  {
    Bundle bundle = new Bundle();
    // The params go into the bundle under the deleteMessagesParams key. The set holds only this
    // message's id, and MUST_UPDATE_SERVER flags that the server must be updated as well.
    bundle.putParcelable("deleteMessagesParams", new DeleteMessagesParams(ImmutableSet.of(this.attachmentView.message.id), DeleteMessagesParams.ServerParam.MUST_UPDATE_SERVER));
    // The operation is fire-and-forget: it is started here and its result is never awaited.
    this.attachmentView.operationFactory.newInstance(OperationTypes.DELETE_MESSAGES, bundle).setFireAndForget(true).start();
    this.attachmentView.analyticsLogger.logEvent("cancel_tapped", this.attachmentView.message, this.attachmentView.videoAttachment);
  }
}
