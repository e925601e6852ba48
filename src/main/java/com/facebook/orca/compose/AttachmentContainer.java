package com.facebook.orca.compose;

import android.content.Intent;

import com.facebook.ui.media.attachments.MediaResource;

/**
 * Shows the attachments of the message being composed, with their upload progress.
 */
public interface AttachmentContainer {
  void setAttachmentContainerCallback(AttachmentContainer$Callback callback);

  void addAttachment(MediaResource mediaResource);

  void removeAttachment(MediaResource mediaResource);

  void clearAttachments();

  /** Applies an upload progress broadcast to the attachment it names. */
  void updateUploadProgress(Intent intent);
}
