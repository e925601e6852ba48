/*
 * Scales each face box from the photo's unit frame to the view's size, widens it by a margin, and
 * strokes a dark translucent outline beneath a white one. Drawing needs both a list and the
 * showing flag; setting a null or empty list clears the flag, so a later list stays hidden until
 * showFaceBoxes is called again.
 */
package com.facebook.photos.tagging.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.photos.base.tagging.FaceBox;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Lies over a photo of its own size and outlines the faces found on it. Face rects are relative
 * to the photo (0..1); the outlines stay hidden until {@link #showFaceBoxes()}.
 */
public class FaceBoxesView extends View {
  private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF drawRect = new RectF();
  private final float margin;
  @Nullable private List<FaceBox> faceBoxes;
  private boolean showing;

  public FaceBoxesView(Context context) {
    this(context, null);
  }

  public FaceBoxesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float shadowWidth = getResources().getDimension(R.dimen.facebox_shadow_width);
    margin = getResources().getDimension(R.dimen.facebox_margin);
    boxPaint.setStyle(Paint.Style.STROKE);
    boxPaint.setColor(Color.WHITE);
    boxPaint.setStrokeWidth(shadowWidth);
    shadowPaint.setStyle(Paint.Style.STROKE);
    shadowPaint.setColor(Color.argb(0x66, 0, 0, 0));
    // The shadow stroke is twice as wide as the white one and both are centred on the same edge,
    // so with a width of 2 px, 1 px of shadow shows on each side of the white line.
    shadowPaint.setStrokeWidth(shadowWidth * 2);
  }

  /** The faces to outline; null or empty outlines none. */
  public void setFaceBoxes(@Nullable List<FaceBox> faceBoxes) {
    this.faceBoxes = faceBoxes;
    if (faceBoxes == null || faceBoxes.isEmpty()) {
      // Only ever turns showing off; a non-empty list does not turn it on.
      showing = false;
    }
    invalidate();
  }

  public void showFaceBoxes() {
    showing = true;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (!showing || faceBoxes == null) {
      return;
    }
    int width = getWidth();
    int height = getHeight();
    for (FaceBox faceBox : faceBoxes) {
      RectF rect = faceBox.getRect();
      // In a 400 x 300 view with margin 4, the rect (0.25, 0.5, 0.5, 0.75) becomes (96, 146, 204,
      // 229).
      drawRect.set(rect.left * width - margin, rect.top * height - margin,
          rect.right * width + margin, rect.bottom * height + margin);
      // The shadow is drawn first so the white outline lies on top of it.
      canvas.drawRect(drawRect, shadowPaint);
      canvas.drawRect(drawRect, boxPaint);
    }
  }
}
