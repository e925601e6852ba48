package com.facebook.widget.images;

import android.graphics.RectF;

/**
 * A shape that draws a path smaller than its rect, and can tell the bounds of that path, so a
 * bitmap can be fitted to what is actually drawn.
 */
public interface PathBoundShape {
  /**
   * Writes the bounds of the drawn path into drawnPathBounds.
   */
  void getPathBounds(RectF drawnPathBounds);
}
