/*
 * Callbacks a composer attachments view sends when attachments are removed, moved, inserted,
 * tagged, selected or changed.
 */
package com.facebook.composer.ui;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.photos.base.tagging.FaceBox;

import javax.annotation.Nullable;

public interface AttachmentsViewEventListener {

  public void onAttachmentRemoved(ComposerAttachment attachment);

  public void onAttachmentMoved(int oldIndex, int newIndex);

  public void onAttachmentInserted(int index, ComposerAttachment attachment);

  /**
   * faceBox may be null, so implementations must handle tagging with no face region.
   */
  public void onAttachmentTagged(ComposerAttachment attachment, @Nullable FaceBox faceBox);

  public void onAttachmentSelected(int index, ComposerAttachment attachment, boolean isDoubleTap);

  public void onAttachmentsChanged();

  public void onAllAttachmentsRemoved();

}
