package com.facebook.composer.ui.underwood;

import android.view.MotionEvent;

/**
 * What an attachment of the underwood tells its controller. Each event does nothing unless
 * overridden.
 */
public abstract class VerticalAttachmentView$EventListener {

  /** A touch began on the attachment, which may turn into a long press. */
  public void onTouchStarted(VerticalAttachmentView attachmentView) {
  }

  /** The attachment was long-pressed: the user wants to move it. */
  public void onLongPress(VerticalAttachmentView attachmentView, MotionEvent event) {
  }

  /** The remove button of the attachment at this position was tapped. */
  public void onRemoveClicked(int position) {
  }

  /** The thumbnail of the attachment at this position is on screen. */
  public void onThumbnailShown(int position) {
  }
}
