/*
 * Darkens the view outside a circle by filling it with a radial gradient. The gradient is clear
 * inside the circle and reaches the vignette color at twice its radius. The centre and radius are
 * mapped through the transform matrix at draw time, and nothing is drawn until all three values
 * are set.
 */
package com.facebook.photos.tagging.shared;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;

public class VignetteOverlay extends View {

  /**
   * Field initializers run after the View constructor, so getResources already works here.
   */
  private final int colors[] = {
      0,
      0,
      getResources().getColor(R.color.vignette_overlay)
  };

  private final float positions[] = {
      0,
      0.5f,
      1
  };

  private PointF center;
  private float radius;
  private Matrix transformMatrix;

  public VignetteOverlay(Context context) {
    this(context, null);
  }

  public VignetteOverlay(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Writing the check as !(radius > 0) also rejects NaN.
    if(center == null || !(radius > 0) || transformMatrix == null) {
      return;
    }

    float radius = transformMatrix.mapRadius(this.radius);

    // map gradient radius to make it go full range in 0.5 ... 1 of original circle
    radius /= 0.5f;

    float[] mappedCenter = new float[] { center.x, center.y };
    transformMatrix.mapPoints(mappedCenter);

    // Example: a radius of 50 under a 2x matrix maps to 100, and the gradient radius becomes 200,
    // so the overlay is clear out to 100, fully colored at 200, and CLAMP keeps that color beyond.
    RadialGradient gradient = new RadialGradient(
        mappedCenter[0],
        mappedCenter[1],
        radius,
        colors,
        positions,
        Shader.TileMode.CLAMP);

    Paint paint = new Paint();
    paint.setDither(true);
    paint.setShader(gradient);

    canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
  }

  public void setPosition(PointF center) {
    this.center = center;
    invalidate();
  }

  public void setRadius(float radius) {
    this.radius = radius;
    invalidate();
  }

  public void setTransformMatrix(Matrix matrix) {
    transformMatrix = matrix;
    invalidate();
  }
}
