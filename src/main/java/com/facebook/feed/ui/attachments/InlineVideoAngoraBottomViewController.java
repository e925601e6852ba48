package com.facebook.feed.ui.attachments;

import com.facebook.feed.ui.attachments.angora.AngoraAttachmentBottomView;

/**
 * Controls the Angora bottom section shown under an inline video attachment: one per bottom
 * view.
 */
public class InlineVideoAngoraBottomViewController {
  private final AngoraAttachmentBottomView bottomView;

  public InlineVideoAngoraBottomViewController(AngoraAttachmentBottomView bottomView) {
    this.bottomView = bottomView;
  }
}
