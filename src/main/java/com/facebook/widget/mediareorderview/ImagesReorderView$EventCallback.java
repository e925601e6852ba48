package com.facebook.widget.mediareorderview;

/**
 * Hears the outcome of a reorder.
 */
public interface ImagesReorderView$EventCallback {
  /**
   * The dragged image was dropped at newIndex; it was at originalIndex. The callback answers
   * with {@link ImagesReorderView#setExpandRects} to expand the images back.
   */
  void onReorderFinished(int newIndex, int originalIndex);

  void onReorderViewHidden();
}
