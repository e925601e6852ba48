package com.facebook.photos.mediapicker;

/**
 * Told when the user selects or deselects a grid cell's media item.
 */
public interface GridItemController$OnSelectionChangedListener {
  void onSelectionChanged(GridItemController controller, boolean isSelected);
}
