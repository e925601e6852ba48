/*
 * Builds InlineVideoAngoraBottomViewController instances through the assisted provider, taking the
 * bottom view as the one argument given at call time.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.feed.ui.attachments.angora.AngoraAttachmentBottomView;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Builds the controller of one inline video's Angora bottom view.
 */
public class InlineVideoAngoraBottomViewControllerProvider
    extends AbstractAssistedProvider<InlineVideoAngoraBottomViewController> {
  public InlineVideoAngoraBottomViewController createInlineVideoAngoraBottomViewController(
      AngoraAttachmentBottomView bottomView) {
    // Each call makes a new controller, so bottom views never share one.
    return new InlineVideoAngoraBottomViewController(bottomView);
  }
}
