/*
 * Receiver for upload events. It reads a MediaResource from the intent's resource extra and checks
 * it against this view's attachment. If they match while the message is still sending, it
 * refreshes the upload progress, and once the upload has finished it refreshes the whole view.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.messaging.media.upload.MediaUploadKey;
import com.facebook.ui.media.attachments.MediaResource;

class ThreadViewVideoAttachmentView$9
  implements ActionReceiver
{
  final ThreadViewVideoAttachmentView attachmentView;

  ThreadViewVideoAttachmentView$9(ThreadViewVideoAttachmentView attachmentView)
  {
    this.attachmentView = attachmentView;
  }

  public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver)
  {
    MediaResource mediaResource = (MediaResource)intent.getParcelableExtra("resource");
    // The event is dropped when the extra is null, when the attachment or its resource is missing,
    // or when the message is no longer sending.
    if ((mediaResource != null) && (this.attachmentView.videoAttachment != null) && (this.attachmentView.videoAttachment.mediaResource != null) && (this.attachmentView.messageUtil.isSending(this.attachmentView.message)))
    {
      // The two resources are compared by the MediaUploadKey built from each one, not by object
      // identity.
      MediaResource attachmentResource = this.attachmentView.videoAttachment.mediaResource;
      // Only react to upload events for this attachment's own resource
      if (MediaUploadKey.fromMediaResource(mediaResource).equals(MediaUploadKey.fromMediaResource(attachmentResource)))
      {
        this.attachmentView.updateUploadProgress();
        // The full updateView runs only after the upload has finished; events that arrive during
        // the upload only update the progress.
        if (this.attachmentView.hasUploadFinished())
          this.attachmentView.updateView();
      }
    }
  }
}
