package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawee.interfaces.DraweeHierarchy;

import javax.annotation.Nullable;

/**
 * The drawee views' hierarchy: the generic drawable hierarchy (placeholder, image, progress,
 * failure, overlays), with a background under it.
 */
public class GenericDraweeHierarchy extends GenericDrawableHierarchy implements DraweeHierarchy {

  GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
    super(builder.getDrawableHierarchyBuilder(), builder.getBackground());
  }

  public void setPlaceholderImage(@Nullable Drawable drawable) {
    setPlaceholder(drawable);
  }

  public void setPlaceholderImage(int resourceId) {
    setPlaceholder(resourceId);
  }
}
