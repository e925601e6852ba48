package com.facebook.photos.consumptiongallery;

/** Told when the caption typed in an {@link EditCaptionView} is to be saved. */
public interface EditCaptionView$EditCaptionViewListener {
  void onCaptionUpdated(String caption);
}
