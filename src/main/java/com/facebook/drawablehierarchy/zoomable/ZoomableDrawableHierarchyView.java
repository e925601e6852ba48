/*
 * Draws the drawee image through a pan-and-zoom matrix. The view registers itself as its
 * controller's listener and feeds it the image and view rectangles after each layout or controller
 * change. In onDraw it concatenates the controller's matrix onto the canvas, and it offers each
 * touch to the controller before the superclass. Only one controller is listened to at a time.
 */
package com.facebook.drawablehierarchy.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import javax.annotation.Nullable;

/**
 * A drawee view whose image can be panned and zoomed: it draws through the transform of its
 * {@link ZoomableController}, gives it its touches, and keeps it told of the view's and the
 * image's bounds.
 */
public class ZoomableDrawableHierarchyView extends DraweeView<GenericDraweeHierarchy>
    implements ZoomableController.Listener {

  /**
   * These rectangles are reused and refilled on each bounds update, so the controller receives the
   * same instances every time.
   */
  private final RectF imageBounds = new RectF();
  private final RectF viewBounds = new RectF();
  @Nullable private ZoomableController zoomableController;

  public ZoomableDrawableHierarchyView(Context context) {
    super(context);
  }

  public ZoomableDrawableHierarchyView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ZoomableDrawableHierarchyView(
      Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setZoomableController(ZoomableController zoomableController) {
    if (this.zoomableController != null) {
      // Unhooks the previous controller so its transform changes no longer invalidate this view.
      this.zoomableController.setListener(null);
    }
    this.zoomableController = zoomableController;
    zoomableController.setListener(this);
    // Pushes bounds at once rather than waiting for the next layout. Before the first layout,
    // getWidth and getHeight are 0.
    updateZoomableControllerBounds();
  }

  @Nullable
  public ZoomableController getZoomableController() {
    return zoomableController;
  }

  @Override
  public void onTransformChanged() {
    // A transform change needs only a redraw, not a new layout, because the matrix is applied in
    // onDraw.
    invalidate();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // After super.onLayout, the size and the hierarchy's image bounds reflect the new layout.
    updateZoomableControllerBounds();
  }

  private void updateZoomableControllerBounds() {
    if (zoomableController == null) {
      return;
    }
    GenericDraweeHierarchy hierarchy = getHierarchy();
    if (hierarchy != null) {
      hierarchy.getActualImageBounds(imageBounds);
    } else {
      // Without a hierarchy, the whole view is used as the image's bounds.
      imageBounds.set(0, 0, getWidth(), getHeight());
    }
    viewBounds.set(0, 0, getWidth(), getHeight());
    zoomableController.setImageBounds(imageBounds);
    zoomableController.setViewBounds(viewBounds);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // When the controller is disabled its matrix is ignored, so the image draws untransformed.
    if (zoomableController == null || !zoomableController.isEnabled()) {
      super.onDraw(canvas);
      return;
    }
    // Save and restoreToCount keep the matrix from affecting anything drawn after this view's
    // content.
    int saveCount = canvas.save();
    canvas.concat(zoomableController.getMatrix());
    super.onDraw(canvas);
    canvas.restoreToCount(saveCount);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A touch the controller uses never reaches the superclass, so any click handling there runs
    // only for touches not used to pan or zoom.
    if (zoomableController != null && zoomableController.onTouchEvent(event)) {
      return true;
    }
    return super.onTouchEvent(event);
  }
}
