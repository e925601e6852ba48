/*
 * Callbacks through which an attachments view reports changes to its attachment list (moves,
 * insertions at a position, single and full removal) and taps on an attachment or on the add-photo
 * control.
 */
package com.facebook.composer.ui;

import com.facebook.composer.attachments.ComposerAttachment;

public interface AttachmentsViewEventListener {
  void onAttachmentsChanged();

  void onAttachmentMoved(int oldPositionInAttachmentList, int newPositionInAttachmentList);

  void onAttachmentAdded(int positionInAttachmentList, ComposerAttachment attachment);

  void onAttachmentRemoved(ComposerAttachment attachment);

  void onAttachmentClicked(ComposerAttachment attachment);

  void onAllAttachmentsRemoved();

  void onAddPhotoClicked();
}
