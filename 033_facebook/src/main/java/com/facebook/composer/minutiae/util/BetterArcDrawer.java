/*
 * Draws a circular arc on a canvas as a chain of cubic Bézier curves in one reused path. drawArc
 * wraps both angles into [0, 360), and buildArcPath splits the sweep into equal steps.
 * computePointOnCircle places the two ends of each step, and the control points come from the
 * ends' offsets from the centre.
 */
package com.facebook.composer.minutiae.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.google.common.base.Preconditions;

/**
 * Draws circular arcs as a sequence of cubic Bézier segments.
 */
public class BetterArcDrawer {

  private Paint paint;
  private int arcSegments;
  /**
   * Scratch points and path are reused on every call, so each drawArc overwrites the previous
   * path.
   */
  private final PointF p0;
  private final PointF p3;
  private final Path path;

  public BetterArcDrawer(Paint paint, int arcSegments) {
    this.paint = paint;
    // With at least four steps, any sweep below 360 degrees is cut into steps of under 90 degrees
    // each, where a cubic stays close to the circle.
    Preconditions.checkArgument(arcSegments >= 4);
    this.arcSegments = arcSegments;
    p0 = new PointF(0, 0);
    p3 = new PointF(0, 0);
    path = new Path();
  }

  public void drawArc(Canvas canvas, PointF center, float radius, float startAngle, float angle) {
    startAngle = normalizeAngle(startAngle);
    angle = normalizeAngle(angle);
    Path arcPath = buildArcPath(center, radius, startAngle, angle);
    canvas.drawPath(arcPath, paint);
  }

  /**
   * Wraps into [0, 360): -90 % 360 is -90, which becomes 270, and 720 becomes 0.
   */
  private float normalizeAngle(float angle) {
    float newAngle = angle % 360;
    if (newAngle < 0) {
      newAngle += 360;
    }
    return newAngle;
  }

  private Path buildArcPath(PointF center, float radius, float startAngle, float angle) {
    path.reset();
    float alpha = angle / arcSegments;
    boolean moveTo = true;
    float lastAngle = 0;

    while (lastAngle < angle) {
      // The final step is clipped to what remains, so float rounding never carries the arc past
      // angle.
      float theta = angle - lastAngle >= alpha ? alpha : angle - lastAngle;
      computePointOnCircle(center, radius, startAngle + lastAngle, p0);
      computePointOnCircle(center, radius, startAngle + lastAngle + theta, p3);
      lastAngle = lastAngle + theta;

      if (moveTo) {
        path.moveTo(p0.x, p0.y);
        moveTo = false;
      }

      double p0cx = p0.x - center.x;
      double p0cy = p0.y - center.y;
      double p3cx = p3.x - center.x;
      double p3cy = p3.y - center.y;

      // Distance of the control points along the tangents at both segment ends.
      double q1 = p0cx * p0cx + p0cy * p0cy;
      double q2 = p0cx * p3cx + q1 + p0cy * p3cy;
      // For a step of theta this works out to 4/3 · tan(theta/4); for 90 degrees that is about
      // 0.552, so each control point sits about 0.552 · radius along the tangent.
      double kappa = (Math.sqrt(q1 * 2.0 * q2) - q2) * 4.0 / 3.0 / (p0cx * p3cy - p0cy * p3cx);

      // Turning the offset a quarter turn, (-y, x) at the start and (y, -x) at the end, gives the
      // tangents; with Android's downward y axis, positive angles sweep clockwise on screen.
      float cp1x = (float) (center.x + p0cx - kappa * p0cy);
      float cp1y = (float) (center.y + p0cy + kappa * p0cx);
      float cp2x = (float) (center.x + p3cx + kappa * p3cy);
      float cp2y = (float) (center.y + p3cy - kappa * p3cx);

      path.cubicTo(cp1x, cp1y, cp2x, cp2y, p3.x, p3.y);
    }
    return path;
  }

  private void computePointOnCircle(PointF center, float radius, float angle, PointF out) {
    out.x = (float) (center.x + radius * Math.cos(Math.toRadians(angle)));
    out.y = (float) (center.y + radius * Math.sin(Math.toRadians(angle)));
  }

}
