package com.facebook.widget.mediareorderview;

/**
 * The images shrink into a column, are reordered by dragging, expand back, and the view hides.
 */
public enum ImagesReorderViewStateManager$State {
  SHRINK,
  REORDER,
  EXPAND,
  INVISIBLE
}
