package com.facebook.widget.tiles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

import com.facebook.widget.images.PathBoundShape;

/**
 * An arc shape that can have its angles modified via setAngles().
 */
class MutableArcShape extends RectShape implements PathBoundShape {
  private Path path = new Path();
  private RectF bounds = new RectF();
  private float startAngle;
  private float sweepAngle;
  /**
   * Set when the angles or the size change, so the cached path bounds must be recomputed.
   */
  private boolean dirty;

  public MutableArcShape(float initialStartAngle, float initialSweepAngle) {
    setAngles(initialStartAngle, initialSweepAngle);
  }

  /**
   * Updates the start angle and sweep angle for this shape.
   *
   * @return true if the angles actually changed.
   */
  public boolean setAngles(float newStartAngle, float newSweepAngle) {
    // An exact float comparison. Returning false lets callers skip pushing the shape back into its
    // ShapeDrawable.
    if (startAngle == newStartAngle && sweepAngle == newSweepAngle) {
      return false;
    }
    startAngle = newStartAngle;
    sweepAngle = newSweepAngle;
    dirty = true;
    return true;
  }

  /**
   * Computes the bounds of the drawn arc path.
   */
  @Override
  public void getPathBounds(RectF drawnPathBounds) {
    if (dirty) {
      path.reset();
      // The arc is rebuilt from the current rect, because the rect itself changes on resize.
      path.addArc(rect(), startAngle, sweepAngle);
      path.computeBounds(bounds, true);
    }
    drawnPathBounds.set(bounds);
  }

  @Override
  protected void onResize(float width, float height) {
    super.onResize(width, height);
    dirty = true;
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    // Drawn with useCenter set to true, so each tile is a pie wedge rather than a bare arc.
    canvas.drawArc(rect(), startAngle, sweepAngle, true, paint);
  }

}
