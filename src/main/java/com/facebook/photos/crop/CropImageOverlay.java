/*
 * Dims the area outside a centred square and outlines the square, recomputing both on every draw
 * from the current size, padding and ratio, so a resize or ratio change only needs a redraw.
 */
package com.facebook.photos.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the photo being cropped: dims all but the crop area, the square in the middle of the
 * view whose side is the highlight rect ratio of the view's shorter side, and outlines it.
 */
public class CropImageOverlay extends View {
  private static final int DIM_COLOR = 0x99000000;
  private static final int OUTLINE_COLOR = 0xFFFFFFFF;

  private final Paint dimPaint = new Paint();
  private final Paint outlinePaint = new Paint();
  private final RectF highlightRect = new RectF();
  private float highlightRectRatio = 1.0f;

  public CropImageOverlay(Context context) {
    this(context, null);
  }

  public CropImageOverlay(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CropImageOverlay(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    dimPaint.setColor(DIM_COLOR);
    dimPaint.setStyle(Paint.Style.FILL);
    outlinePaint.setColor(OUTLINE_COLOR);
    outlinePaint.setStyle(Paint.Style.STROKE);
    // The stroke is 2 dp turned into pixels; at density 3 it is 6 px wide.
    outlinePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
  }

  public void setHighlightRectRatio(float ratio) {
    // There is no clamp here; a ratio above 1 makes the square larger than the padded area, and
    // its edges fall outside the view.
    this.highlightRectRatio = ratio;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    // Example: a 1080x1920 view with no padding and ratio 0.8 gives side 864, centre (540, 960)
    // and a rect from (108, 528) to (972, 1392).
    float side = Math.min(width, height) * highlightRectRatio;
    float centreX = getPaddingLeft() + width / 2.0f;
    float centreY = getPaddingTop() + height / 2.0f;
    highlightRect.set(
        centreX - side / 2, centreY - side / 2, centreX + side / 2, centreY + side / 2);

    // The top and bottom bands span the full width, but the side bands only run between top and
    // bottom, so no area is dimmed twice.
    canvas.drawRect(0, 0, getWidth(), highlightRect.top, dimPaint);
    canvas.drawRect(0, highlightRect.bottom, getWidth(), getHeight(), dimPaint);
    canvas.drawRect(0, highlightRect.top, highlightRect.left, highlightRect.bottom, dimPaint);
    canvas.drawRect(
        highlightRect.right, highlightRect.top, getWidth(), highlightRect.bottom, dimPaint);
    // The outline is drawn after the dimming, so it stays on top of the dimmed edges.
    canvas.drawRect(highlightRect, outlinePaint);
  }
}
