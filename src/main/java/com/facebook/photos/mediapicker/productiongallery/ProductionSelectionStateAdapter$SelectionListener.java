package com.facebook.photos.mediapicker.productiongallery;

/**
 * Hears that a media was picked or unpicked; the flagged form also tells whether the change came
 * from the place the media is shown in (its source).
 */
public interface ProductionSelectionStateAdapter$SelectionListener {
  void onSelectionChanged(long id, boolean selected);

  void onSelectionChangedWithFlags(long id, boolean selected, boolean isSource);
}
