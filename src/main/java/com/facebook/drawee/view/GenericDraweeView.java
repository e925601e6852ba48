/*
 * Builds and installs a GenericDraweeHierarchy during construction. The constructors without a
 * hierarchy argument read a placeholder image and two scale types from the styled attributes, fall
 * back to defaults, and set the result through setHierarchy. The constructor given a hierarchy
 * reads no attributes.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.drawablehierarchy.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import javax.annotation.Nullable;

/**
 * A drawee view that starts with a generic hierarchy built from its attributes: the placeholder
 * image and its scale type (center inside by default), and the actual image's scale type (center
 * crop by default).
 */
public class GenericDraweeView extends DraweeView<GenericDraweeHierarchy> {

  public GenericDraweeView(Context context) {
    super(context);
    inflateHierarchy(context, null);
  }

  /**
   * Uses the given hierarchy as is; no hierarchy is inflated.
   */
  public GenericDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context);
    setHierarchy(hierarchy);
  }

  public GenericDraweeView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflateHierarchy(context, attrs);
  }

  public GenericDraweeView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateHierarchy(context, attrs);
  }

  private void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
    Resources resources = context.getResources();
    ScalingUtils.ScaleType placeholderScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
    ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
    int placeholderId = 0;
    if (attrs != null) {
      // Reads the SimpleDrawableHierarchyView styleable, so this class and that subclass accept
      // the same layout attributes.
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleDrawableHierarchyView);
      try {
        placeholderId = a.getResourceId(R.styleable.SimpleDrawableHierarchyView_placeholderImage, 0);
        placeholderScaleType = getScaleType(
            a, R.styleable.SimpleDrawableHierarchyView_placeholderImageScaleType, placeholderScaleType);
        actualImageScaleType = getScaleType(
            a, R.styleable.SimpleDrawableHierarchyView_actualImageScaleType, actualImageScaleType);
      } finally {
        // Recycled in finally, so the TypedArray is returned even if a lookup throws.
        a.recycle();
      }
    }
    GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(resources)
        .setActualImageScaleType(actualImageScaleType);
    // getResourceId gives 0 when the attribute is absent. In that case no placeholder is set and
    // the placeholder scale type goes unused.
    if (placeholderId > 0) {
      builder.setPlaceholderImage(resources.getDrawable(placeholderId), placeholderScaleType);
    }
    setHierarchy(builder.build());
  }

  /** The scale type of an attribute (a ScaleType ordinal); a negative value means none. */
  @Nullable
  private static ScalingUtils.ScaleType getScaleType(
      TypedArray a, int index, ScalingUtils.ScaleType defaultValue) {
    // With no attribute, the default's ordinal is returned and maps back to the default itself. An
    // attribute value of 0 gives values()[0]. A value past the last ordinal makes the array lookup
    // throw ArrayIndexOutOfBoundsException.
    int ordinal = a.getInt(index, defaultValue.ordinal());
    return ordinal < 0 ? null : ScalingUtils.ScaleType.values()[ordinal];
  }
}
