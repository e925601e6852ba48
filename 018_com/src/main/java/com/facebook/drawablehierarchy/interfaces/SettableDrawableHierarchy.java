/*
 * Extends DrawableHierarchy with calls that set its image, failure or retry state, or reset it.
 */
package com.facebook.drawablehierarchy.interfaces;

import android.graphics.drawable.Drawable;

public interface SettableDrawableHierarchy extends DrawableHierarchy {
  void setImage(Drawable drawable, boolean immediate, int progress);
  void reset();
  void setFailure(Throwable throwable);
  void setRetry(Throwable throwable);
}
