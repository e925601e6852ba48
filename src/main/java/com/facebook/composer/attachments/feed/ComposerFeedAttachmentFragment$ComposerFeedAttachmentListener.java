package com.facebook.composer.attachments.feed;

/**
 * Told by ComposerFeedAttachmentFragment when its attachment is reset and hidden.
 */
public interface ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener {
  void onAttachmentHidden();
}
