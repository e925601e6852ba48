package com.facebook.orca.threadview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import javax.annotation.Nullable;

/**
 * A round rect shape, like the platform's, whose corner radii can be changed after it is made
 * (a bubble's grouping changes its corners) and that can draw a stroke along its inner edge.
 * Null outer radii give square outer corners; a null inset gives no hole.
 */
public class BetterRoundRectShape extends Shape {
  @Nullable private float[] outerRadii;
  @Nullable private final RectF inset;
  @Nullable private float[] innerRadii;
  private final RectF innerRect = new RectF();
  private final Path path = new Path();
  private final Path innerPath = new Path();
  private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int strokeWidth;

  public BetterRoundRectShape(
      @Nullable float[] outerRadii, @Nullable RectF inset, @Nullable float[] innerRadii) {
    this.outerRadii = outerRadii;
    this.inset = inset;
    this.innerRadii = innerRadii;
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  /** Eight values, an x/y pair per corner: top-left, top-right, bottom-right, bottom-left. */
  public void setOuterRadii(@Nullable float[] outerRadii) {
    this.outerRadii = outerRadii;
    rebuildPaths();
  }

  public void setInnerRadii(@Nullable float[] innerRadii) {
    this.innerRadii = innerRadii;
    rebuildPaths();
  }

  /** A stroke of this width and colour along the inner edge; a width of 0 draws none. */
  public void setStroke(int strokeWidth, int strokeColor) {
    this.strokeWidth = strokeWidth;
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setColor(strokeColor);
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.drawPath(path, paint);
    if (strokeWidth > 0 && inset != null) {
      canvas.drawPath(innerPath, strokePaint);
    }
  }

  @Override
  protected void onResize(float width, float height) {
    rebuildPaths();
  }

  private void rebuildPaths() {
    float width = getWidth();
    float height = getHeight();
    path.reset();
    innerPath.reset();
    RectF outerRect = new RectF(0, 0, width, height);
    if (outerRadii != null) {
      path.addRoundRect(outerRect, outerRadii, Path.Direction.CW);
    } else {
      path.addRect(outerRect, Path.Direction.CW);
    }
    if (inset != null) {
      innerRect.set(inset.left, inset.top, width - inset.right, height - inset.bottom);
      if (innerRect.width() > 0 && innerRect.height() > 0) {
        if (innerRadii != null) {
          innerPath.addRoundRect(innerRect, innerRadii, Path.Direction.CCW);
        } else {
          innerPath.addRect(innerRect, Path.Direction.CCW);
        }
        path.addPath(innerPath);
      }
    }
  }

}
