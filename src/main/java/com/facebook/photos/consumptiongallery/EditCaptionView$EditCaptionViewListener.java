package com.facebook.photos.consumptiongallery;

/** Told when the caption typed in an {@link EditCaptionView} is to be saved, and when it closes. */
public interface EditCaptionView$EditCaptionViewListener {
  void onCaptionUpdated(String caption);

  /** The editor has closed, saved or not. */
  void onClose();
}
