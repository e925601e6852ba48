package com.facebook.messaging.media.mediapicker;

/**
 * Told when a bound grid item is selected or unselected.
 */
public interface MediaGridItemController$OnSelectionChangedListener {
  void onSelectionChanged(MediaGridItemController controller, boolean isSelected);
}
