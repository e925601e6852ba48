/*
 * Collects hierarchy settings by forwarding each setter to a wrapped
 * GenericDrawableHierarchyBuilder. The background is the exception: this class keeps it itself.
 * build() hands this builder to the GenericDraweeHierarchy constructor, which reads both the
 * wrapped builder and the background back through the package-private getters. Each setter returns
 * this so settings chain.
 */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.facebook.drawablehierarchy.drawable.ScalingUtils;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;

import javax.annotation.Nullable;

/**
 * Builds a {@link GenericDraweeHierarchy}: the settings of the generic drawable hierarchy
 * builder, plus a background.
 */
public class GenericDraweeHierarchyBuilder {
  /**
   * Created once per instance and never replaced, so every build() of one instance reads the same
   * accumulated settings.
   */
  private final GenericDrawableHierarchyBuilder builder;
  @Nullable private Drawable background;

  public GenericDraweeHierarchyBuilder(Resources resources) {
    this.builder = new GenericDrawableHierarchyBuilder(resources);
  }

  /**
   * Package-private, so only code in this package, such as the GenericDraweeHierarchy constructor,
   * reads the wrapped builder.
   */
  GenericDrawableHierarchyBuilder getDrawableHierarchyBuilder() {
    return builder;
  }

  /**
   * Null until setBackground is called with a drawable.
   */
  @Nullable
  Drawable getBackground() {
    return background;
  }

  public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
    builder.setFadeDuration(fadeDuration);
    return this;
  }

  public GenericDraweeHierarchyBuilder setPlaceholderImage(@Nullable Drawable drawable) {
    builder.setPlaceholderImage(drawable);
    return this;
  }

  /**
   * A null scale type is forwarded as is. GenericDraweeView can pass null here when its attribute
   * value is negative.
   */
  public GenericDraweeHierarchyBuilder setPlaceholderImage(
      @Nullable Drawable drawable, @Nullable ScalingUtils.ScaleType scaleType) {
    builder.setPlaceholderImage(drawable, scaleType);
    return this;
  }

  public GenericDraweeHierarchyBuilder setRetryImage(
      Drawable drawable, ScalingUtils.ScaleType scaleType) {
    builder.setRetryImage(drawable, scaleType);
    return this;
  }

  public GenericDraweeHierarchyBuilder setFailureImage(
      Drawable drawable, ScalingUtils.ScaleType scaleType) {
    builder.setFailureImage(drawable, scaleType);
    return this;
  }

  /**
   * Forwards to setProgressImage; the drawee name and the wrapped builder's name refer to the same
   * setting.
   */
  public GenericDraweeHierarchyBuilder setProgressBarImage(Drawable drawable) {
    builder.setProgressImage(drawable);
    return this;
  }

  public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
    builder.setActualImageScaleType(scaleType);
    return this;
  }

  public GenericDraweeHierarchyBuilder setActualImageFocusPoint(PointF focusPoint) {
    builder.setActualImageFocusPoint(focusPoint);
    return this;
  }

  /**
   * Stored here instead of in the wrapped builder, and handed to the hierarchy constructor as its
   * own argument.
   */
  public GenericDraweeHierarchyBuilder setBackground(@Nullable Drawable background) {
    this.background = background;
    return this;
  }

  public GenericDraweeHierarchyBuilder setOverlay(Drawable overlay) {
    builder.setOverlay(overlay);
    return this;
  }

  public GenericDraweeHierarchyBuilder setPressedStateOverlay(Drawable overlay) {
    builder.setPressedStateOverlay(overlay);
    return this;
  }

  /**
   * Accepts the drawable hierarchy's RoundingParams, so the drawee RoundingParams subclass is
   * accepted as well.
   */
  public GenericDraweeHierarchyBuilder setRoundingParams(
      @Nullable com.facebook.drawablehierarchy.generic.RoundingParams roundingParams) {
    builder.setRoundingParams(roundingParams);
    return this;
  }

  /**
   * Each call constructs a new hierarchy from this builder's current settings.
   */
  public GenericDraweeHierarchy build() {
    return new GenericDraweeHierarchy(this);
  }
}
