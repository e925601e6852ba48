/*
 * Callbacks reporting that an item, given by its id, was selected or deselected.
 */
package com.facebook.photos.mediapicker.productiongallery;

public interface ProductionUxAdapter {
  void onItemDeselected(long id);

  void onItemSelected(long id);
}
