package com.facebook.attachments.angora;

/**
 * An attachment view that can show a play icon over its cover photo.
 */
public interface AttachmentHasPlayIcon {
  /**
   * View.VISIBLE or View.GONE.
   */
  void setCoverPhotoPlayIconVisibility(int visibility);
}
