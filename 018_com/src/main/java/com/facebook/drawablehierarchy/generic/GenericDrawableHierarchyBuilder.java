/*
 * Collects the settings for a generic drawable hierarchy: fade duration, placeholder, retry,
 * failure and progress images with their scale types, how the actual image is scaled and focused,
 * overlays, pressed-state overlays and rounding. build() hands the builder itself to the hierarchy
 * constructor, and getters expose each value. The only check build() makes is that no overlay is
 * null. Defaults are set once in the constructor and are not restored after build(), so a reused
 * builder carries its settings into the next hierarchy.
 */
package com.facebook.drawablehierarchy.generic;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.drawablehierarchy.drawable.ScalingUtils.ScaleType;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class GenericDrawableHierarchyBuilder {
    /**
     * Scale type the one-argument placeholder and progress setters apply.
     */
    public static final ScaleType centerInsideScaleType = ScaleType.CENTER_INSIDE;
    /**
     * Default scale type of the actual image.
     */
    public static final ScaleType centerCropScaleType = ScaleType.CENTER_CROP;
    private int fadeDuration;
    private Drawable placeholderImage;
    private ScaleType placeholderScaleType;
    private Drawable retryImage;
    private ScaleType retryScaleType;
    private Drawable failureImage;
    private ScaleType failureScaleType;
    private Drawable progressImage;
    private ScaleType progressScaleType;
    private ScaleType actualImageScaleType;
    /**
     * Nothing in this builder assigns it a non-null value; choosing a scale type clears it, and
     * the getter returns it as it stands.
     */
    private Matrix actualImageMatrix;
    private PointF actualImageFocusPoint;
    private List<Drawable> overlays;
    private List<Drawable> pressedStateOverlays;
    private RoundingParams roundingParams;
    private Resources resources;

    /**
     * Every call makes a new builder with its own defaults.
     */
    private static GenericDrawableHierarchyBuilder createBuilder(InjectorLike injector) {
        return new GenericDrawableHierarchyBuilder(ResourcesMethodAutoProvider.getInstance(injector));
    }

    public static GenericDrawableHierarchyBuilder getInstance(InjectorLike injector) {
        return createBuilder(injector);
    }

    @Inject
    public GenericDrawableHierarchyBuilder(Resources resources) {
        this.resources = resources;
        resetFields();
    }

    private void resetFields() {
        // Defaults: fade duration 300, actual image centre-cropped, every other setting null.
        this.fadeDuration = 300;
        this.placeholderImage = null;
        this.placeholderScaleType = null;
        this.retryImage = null;
        this.retryScaleType = null;
        this.failureImage = null;
        this.failureScaleType = null;
        this.progressImage = null;
        this.progressScaleType = null;
        this.actualImageScaleType = centerCropScaleType;
        this.actualImageMatrix = null;
        this.actualImageFocusPoint = null;
        this.overlays = null;
        this.pressedStateOverlays = null;
        this.roundingParams = null;
    }

    public final Resources getResources() {
        return this.resources;
    }

    public final GenericDrawableHierarchyBuilder setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public final int getFadeDuration() {
        return this.fadeDuration;
    }

    public final GenericDrawableHierarchyBuilder setPlaceholderImage(Drawable drawable) {
        // Gives the placeholder centre-inside scaling.
        return setPlaceholderImage(drawable, centerInsideScaleType);
    }

    public final GenericDrawableHierarchyBuilder setPlaceholderImage(Drawable drawable, ScaleType scaleType) {
        this.placeholderImage = drawable;
        this.placeholderScaleType = scaleType;
        return this;
    }

    public final Drawable getPlaceholderImage() {
        return this.placeholderImage;
    }

    public final ScaleType getPlaceholderScaleType() {
        return this.placeholderScaleType;
    }

    /**
     * Retry and failure images take an explicit scale type, and a null scale type is stored as
     * given.
     */
    public final GenericDrawableHierarchyBuilder setRetryImage(Drawable drawable, ScaleType scaleType) {
        this.retryImage = drawable;
        this.retryScaleType = scaleType;
        return this;
    }

    public final Drawable getRetryImage() {
        return this.retryImage;
    }

    public final ScaleType getRetryScaleType() {
        return this.retryScaleType;
    }

    public final GenericDrawableHierarchyBuilder setFailureImage(Drawable drawable, ScaleType scaleType) {
        this.failureImage = drawable;
        this.failureScaleType = scaleType;
        return this;
    }

    public final Drawable getFailureImage() {
        return this.failureImage;
    }

    public final ScaleType getFailureScaleType() {
        return this.failureScaleType;
    }

    public final GenericDrawableHierarchyBuilder setProgressImage(Drawable drawable) {
        return setProgressImage(drawable, centerInsideScaleType);
    }

    public final GenericDrawableHierarchyBuilder setProgressImage(Drawable drawable, ScaleType scaleType) {
        this.progressImage = drawable;
        this.progressScaleType = scaleType;
        return this;
    }

    public final Drawable getProgressImage() {
        return this.progressImage;
    }

    public final ScaleType getProgressScaleType() {
        return this.progressScaleType;
    }

    public final GenericDrawableHierarchyBuilder setActualImageScaleType(ScaleType scaleType) {
        this.actualImageScaleType = scaleType;
        // Setting a scale type discards any matrix, so the two never both apply.
        this.actualImageMatrix = null;
        return this;
    }

    public final ScaleType getActualImageScaleType() {
        return this.actualImageScaleType;
    }

    public final Matrix getActualImageMatrix() {
        return this.actualImageMatrix;
    }

    public final GenericDrawableHierarchyBuilder setActualImageFocusPoint(PointF focusPoint) {
        this.actualImageFocusPoint = focusPoint;
        return this;
    }

    public final PointF getActualImageFocusPoint() {
        return this.actualImageFocusPoint;
    }

    /**
     * Replaces any earlier overlays with a one-element immutable list. Guava's ImmutableList.of
     * throws NullPointerException for a null drawable, so a null fails here rather than in
     * build().
     */
    public final GenericDrawableHierarchyBuilder setOverlay(Drawable drawable) {
        this.overlays = ImmutableList.of(drawable);
        return this;
    }

    public final List<Drawable> getOverlays() {
        return this.overlays;
    }

    /**
     * Stores the caller's list itself, so its contents at build() time are what get validated. A
     * null entry passes here and fails in build().
     */
    public final GenericDrawableHierarchyBuilder setPressedStateOverlays(List<Drawable> drawables) {
        this.pressedStateOverlays = drawables;
        return this;
    }

    public final GenericDrawableHierarchyBuilder setPressedStateOverlay(Drawable drawable) {
        this.pressedStateOverlays = ImmutableList.of(drawable);
        return this;
    }

    public final List<Drawable> getPressedStateOverlays() {
        return this.pressedStateOverlays;
    }

    public final GenericDrawableHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        return this;
    }

    public final RoundingParams getRoundingParams() {
        return this.roundingParams;
    }

    /**
     * A null or empty list passes. The first null element throws NullPointerException, so build()
     * never constructs a hierarchy with a null overlay.
     */
    private void validateOverlays() {
        Drawable drawable;
        if (this.pressedStateOverlays != null) {
            Iterator<Drawable> pressedStateOverlayIterator = this.pressedStateOverlays.iterator();
            while (pressedStateOverlayIterator.hasNext()) {
                drawable = pressedStateOverlayIterator.next();
                Preconditions.checkNotNull(drawable);
            }
        }
        if (this.overlays != null) {
            Iterator<Drawable> overlayIterator = this.overlays.iterator();
            while (overlayIterator.hasNext()) {
                drawable = overlayIterator.next();
                Preconditions.checkNotNull(drawable);
            }
        }
    }

    public final GenericDrawableHierarchy build() {
        validateOverlays();
        // Passes the builder itself, so the hierarchy is constructed from the builder's current
        // settings.
        return new GenericDrawableHierarchy(this);
    }
}
