package com.facebook.drawablehierarchy.interfaces;

import android.graphics.drawable.Drawable;

/**
 * A tree of drawables (placeholder, image, failure, overlays) shown through one top-level
 * drawable, which the view displays.
 */
public interface DrawableHierarchy {
  Drawable getTopLevelDrawable();
}
