package com.facebook.photos.mediagallery.clipping;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.view.DrawableHierarchyView;
import com.google.common.base.Preconditions;

/**
 * DrawingRules define the area on which to clip and at which to draw the bitmap.
 *
 * If the outerRect dimensions are different from the drawable's bitmap size,
 * the bitmap will be scaled. The bitmap is clipped to fit in bounds defined by innerRect.
 */
public class DrawingRule {
    /**
     * The static factories build both rects in screen coordinates.
     */
    public final Rect outerRect;
    public final Rect innerRect;

    public static DrawingRule fromHierarchyView(DrawableHierarchyView hierarchyView) {
        Preconditions.checkNotNull(hierarchyView);
        Preconditions.checkNotNull(hierarchyView.getDrawableHierarchy());

        GenericDrawableHierarchy hierarchy =
                (GenericDrawableHierarchy) hierarchyView.getDrawableHierarchy();
        RectF outerRect = new RectF();
        hierarchy.getActualImageBounds(outerRect);
        int[] offsets = new int[2];
        hierarchyView.getLocationOnScreen(offsets);
        outerRect.offset(offsets[0], offsets[1]);

        outerRect.offset(
                hierarchyView.getPaddingLeft(),
                hierarchyView.getPaddingTop());

        Rect innerRect = new Rect();
        hierarchyView.getGlobalVisibleRect(innerRect);
        // The visible rect is shrunk by all four paddings, so the clip excludes the padded border.
        innerRect.left += hierarchyView.getPaddingLeft();
        innerRect.top += hierarchyView.getPaddingTop();
        innerRect.right -= hierarchyView.getPaddingRight();
        innerRect.bottom -= hierarchyView.getPaddingBottom();

        // The float bounds are truncated toward zero, so 10.7 becomes 10.
        return new DrawingRule(
                new Rect(
                        (int) outerRect.left,
                        (int) outerRect.top,
                        (int) outerRect.right,
                        (int) outerRect.bottom),
                innerRect);
    }

    public static DrawingRule fromImageView(ImageView imageView) {
        Preconditions.checkNotNull(imageView);
        Preconditions.checkNotNull(imageView.getDrawable());

        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        Matrix matrix = imageView.getImageMatrix();

        // Mapping the drawable bounds through the image matrix gives the drawn rect in view
        // coordinates. For example, a 100x50 drawable under a 2x scale matrix maps to 200x100.
        RectF imageRect = new RectF(imageView.getDrawable().getBounds());
        matrix.mapRect(imageRect);

        int left = (int) (location[0] + imageRect.left);
        int top = (int) (location[1] + imageRect.top);
        // Right and bottom add the truncated size to left and top, so truncation never changes the
        // width or height by more than the size's own fraction.
        int right = left + (int) imageRect.width();
        int bottom = top + (int) imageRect.height();

        Rect visibleRect = new Rect();
        // Only the visible part is used. An image partly off screen or cut by a parent gives a
        // clip smaller than outerRect.
        imageView.getGlobalVisibleRect(visibleRect);

        return new DrawingRule(
                new Rect(left, top, right, bottom),
                visibleRect);
    }

    /**
     * Calculates a DrawingRule for a bitmap of the given size scaled into targetRect. Only
     * CENTER_CROP and CENTER_INSIDE are supported. Note that the value will be continuously
     * interpolated between fromRect and toRect, which can lead to horizontal or vertical
     * "bounces" if the source view has a centerCrop scaleType and the dest bitmap is wider than
     * the dest rect.
     *
     * To prevent this, you can either calculate a fake rect and clip it to vertically or horizontally
     * match the dest rect, or you can simply use the clip canvas and set it to the dest rect when
     * the animation starts.
     *
     */
    public static DrawingRule fromScaleType(
            int bitmapWidth,
            int bitmapHeight,
            Rect targetRect,
            ImageView.ScaleType scaleType) {
        float targetWidth = targetRect.width();
        float targetHeight = targetRect.height();

        float scale;
        if (scaleType == ImageView.ScaleType.CENTER_CROP ||
                scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // A zero bitmap dimension gives an infinite or NaN scale rather than an exception.
            float widthScale = targetWidth / bitmapWidth;
            float heightScale = targetHeight / bitmapHeight;

            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                // CENTER_CROP takes the larger scale to cover the target, and CENTER_INSIDE the
                // smaller to fit in it. Example: a 400x200 bitmap into 100x100 gives widthScale
                // 0.25 and heightScale 0.5, so CROP draws at 200x100 and INSIDE at 100x50.
                scale = Math.max(widthScale, heightScale);
            } else {
                scale = Math.min(widthScale, heightScale);
            }
        } else {
            // Any other scale type throws.
            throw new RuntimeException("Not yet supported: " + scaleType.name());
        }

        // Centers the scaled bitmap on the target. With the CROP example and target (0,0,100,100),
        // outer is (-50,0,150,100) and the clip below is (0,0,100,100).
        int left = (int) (targetRect.centerX() - bitmapWidth * scale / 2);
        int right = (int) (left + bitmapWidth * scale);
        int top = (int) (targetRect.centerY() - bitmapHeight * scale / 2);
        int bottom = (int) (top + bitmapHeight * scale);

        Rect clippedRect = new Rect(
                Math.max(left, targetRect.left),
                Math.max(top, targetRect.top),
                Math.min(right, targetRect.right),
                Math.min(bottom, targetRect.bottom));

        return new DrawingRule(new Rect(left, top, right, bottom), clippedRect);
    }

    /**
     * Creates a DrawingRule using a drawable's intrinsic size, a target rect and a scale type.
     * @see #fromScaleType
     */
    public static DrawingRule fromDrawable(
            Drawable drawable,
            Rect targetRect,
            ImageView.ScaleType scaleType) {
        return fromScaleType(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                targetRect,
                scaleType);
    }

    private DrawingRule(Rect outerRect, Rect innerRect) {
        this.outerRect = outerRect;
        this.innerRect = innerRect;
    }

    /**
     * Rule with empty rects, filled in later as an interpolation output.
     */
    DrawingRule() {
        this.outerRect = new Rect();
        this.innerRect = new Rect();
    }
}
