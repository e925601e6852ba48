/*
 * Holds the zoom-and-pan matrix for a photo and keeps the image within the view. Callers first
 * supply the view and image rectangles. They then change the matrix through zoomToPoint,
 * resetZoom, panToCenterAndZoom or translateBy. Each of these ends in applyZoom or translateBy,
 * which re-clamp the translation and then notify the listener. Scale stays between 1x and 4x
 * because a requested absolute scale is turned into a factor relative to the current one. The
 * image bounds are mapped through the matrix on demand into one reused rectangle.
 */
package com.facebook.orca.photos.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.facebook.drawablehierarchy.zoomable.ZoomableController;

class PhotoViewZoomableController implements ZoomableController {
    private ZoomableController.Listener listener;
    /**
     * Receives only equal X and Y scales plus translations. getMatrix hands out this same object,
     * so callers see every later change.
     */
    private final Matrix transform = new Matrix();
    private boolean enabled = false;
    private final RectF viewBounds = new RectF();
    private final RectF imageBounds = new RectF();
    /**
     * Scratch rectangle shared by getImageLeft, getImageRight and constrainTranslation,
     * overwritten on each mapping.
     */
    private final RectF transformedImageBounds = new RectF();
    private final float[] matrixValues = new float[9];

    public final void setListener(ZoomableController.Listener listener) {
        this.listener = listener;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            // Disabling drops any zoom and pan back to the identity matrix.
            resetTransform();
        }
    }

    private void resetTransform() {
        this.transform.reset();
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final float getScale() {
        this.transform.getValues(this.matrixValues);
        // Index 0 is the X scale, and since scaling here is always uniform it stands for the whole
        // zoom.
        return this.matrixValues[0];
    }

    public final Matrix getMatrix() {
        return this.transform;
    }

    public final void setImageBounds(RectF bounds) {
        this.imageBounds.set(bounds);
    }

    public final void setViewBounds(RectF bounds) {
        this.viewBounds.set(bounds);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public final void zoomToPoint(float scale, float pivotX, float pivotY) {
        applyZoom(scale, pivotX, pivotY);
    }

    public final void resetZoom() {
        // Asks for absolute scale 1, which applyZoom turns into factor 1/current about the view
        // center, e.g. factor 0.25 when at 4x.
        zoomToPoint(1.0f, this.viewBounds.width() / 2.0f, this.viewBounds.height() / 2.0f);
    }

    public final void panToCenterAndZoom(float x, float y) {
        float centerX = this.viewBounds.width() / 2.0f;
        float centerY = this.viewBounds.height() / 2.0f;
        // Moves the point (x, y) to the view center first, so the 3x zoom about the center keeps
        // that point in the middle. This translation is only clamped afterwards, inside applyZoom.
        this.transform.postTranslate(centerX - x, centerY - y);
        zoomToPoint(3.0f, centerX, centerY);
    }

    private void applyZoom(float scale, float pivotX, float pivotY) {
        float currentScale = getScale();
        // Turns the absolute request into a relative factor. For example, current scale 2 with a
        // request of 5 clamps to 4, giving factor 2, so postScale lands exactly on 4.
        scale = clampScale(scale) / currentScale;
        this.transform.postScale(scale, scale, pivotX, pivotY);
        // Scaling about a pivot can pull an image edge inside the view, so the translation is
        // re-clamped before the listener reads the matrix.
        constrainTranslation();
        notifyListener();
    }

    public final void translateBy(float dx, float dy) {
        this.transform.postTranslate(dx, dy);
        constrainTranslation();
        notifyListener();
    }

    public final float getImageLeft() {
        this.transformedImageBounds.set(this.imageBounds);
        this.transform.mapRect(this.transformedImageBounds);
        return this.transformedImageBounds.left;
    }

    public final float getImageRight() {
        this.transformedImageBounds.set(this.imageBounds);
        this.transform.mapRect(this.transformedImageBounds);
        return this.transformedImageBounds.right;
    }

    private void notifyListener() {
        if (this.listener != null) {
            this.listener.onTransformChanged();
        }
    }

    // Keeps the scale between 1x and 4x.
    private static float clampScale(float scale) {
        if (scale > 4.0f) {
            scale = 4.0f;
        } else if (scale < 1.0f) {
            scale = 1.0f;
        }
        return scale;
    }

    // Centers the image along an axis where it is smaller than the view, otherwise stops its edges from moving inside the view.
    private void constrainTranslation() {
        float dy;
        float dx = 0.0f;
        this.transformedImageBounds.set(this.imageBounds);
        this.transform.mapRect(this.transformedImageBounds);
        RectF mappedBounds = this.transformedImageBounds;
        RectF bounds = this.viewBounds;
        float height = this.transformedImageBounds.height();
        float width = this.transformedImageBounds.width();
        float viewHeight = this.viewBounds.height();
        // Example: view height 1000 and mapped image height 600 with its top at 300 gives dy = 200
        // - 300 = -100. That leaves the top at 200 and the image centered.
        if (height < viewHeight) {
            dy = (viewHeight - height) / 2.0f - this.transformedImageBounds.top;
        } else if (this.transformedImageBounds.top > this.viewBounds.top) {
            dy = this.viewBounds.top - this.transformedImageBounds.top;
        } else {
            // An image at least as tall as the view, with its top at or above the view top, is
            // pulled down only when its bottom has risen above the view bottom.
            dy = this.transformedImageBounds.bottom < this.viewBounds.bottom ? this.viewBounds.bottom - this.transformedImageBounds.bottom : 0.0f;
        }
        float viewWidth = this.viewBounds.width();
        if (width < viewWidth) {
            dx = (viewWidth - width) / 2.0f - this.transformedImageBounds.left;
        } else if (this.transformedImageBounds.left > this.viewBounds.left) {
            dx = this.viewBounds.left - this.transformedImageBounds.left;
        } else if (this.transformedImageBounds.right < this.viewBounds.right) {
            dx = this.viewBounds.right - this.transformedImageBounds.right;
        }
        // Runs after any scale, so the shift is in view coordinates.
        this.transform.postTranslate(dx, dy);
    }
}
