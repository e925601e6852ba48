package com.facebook.orca.presence;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small dot beside a name that tells whether the person is online (a green dot) or can be
 * reached on their phone (a grey ring). Shows nothing for NONE, or while the icon is turned off.
 */
public class PresenceIndicatorView extends View {
  private static final int ONLINE_COLOR = Color.rgb(0x42, 0xb7, 0x2a);
  private static final int PUSHABLE_COLOR = Color.rgb(0x90, 0x94, 0x9c);

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int dotSize;
  private PresenceIndicatorView$PresenceType status = PresenceIndicatorView$PresenceType.NONE;
  private boolean showIcon = true;

  public PresenceIndicatorView(Context context) {
    this(context, null);
  }

  public PresenceIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    dotSize = (int) (8 * getResources().getDisplayMetrics().density);
  }

  public void setStatus(PresenceIndicatorView$PresenceType status) {
    if (this.status != status) {
      this.status = status;
      invalidate();
    }
  }

  /** Whether the dot shows at all; when off, the view keeps its place but draws nothing. */
  public void setShowIcon(boolean showIcon) {
    if (this.showIcon != showIcon) {
      this.showIcon = showIcon;
      invalidate();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        resolveSize(dotSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (!showIcon || status == PresenceIndicatorView$PresenceType.NONE) {
      return;
    }
    float radius = dotSize / 2f;
    float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    if (status == PresenceIndicatorView$PresenceType.ONLINE) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(ONLINE_COLOR);
      canvas.drawCircle(cx, cy, radius, paint);
    } else {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(radius / 2);
      paint.setColor(PUSHABLE_COLOR);
      canvas.drawCircle(cx, cy, radius * 3 / 4, paint);
    }
  }
}
