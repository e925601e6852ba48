package com.facebook.orca.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

/**
 * Draws the overflow of a row of seen heads: a circle the size of a seen head with "+N", the
 * number of people not shown.
 */
public class SeenHeadOverflowRenderer {
  private static final int CIRCLE_COLOR = Color.rgb(0xA8, 0xAC, 0xB2);

  private final int size;
  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  @Inject
  public SeenHeadOverflowRenderer(Resources resources) {
    this.size = resources.getDimensionPixelSize(R.dimen.orca_seen_head_size);
    circlePaint.setColor(CIRCLE_COLOR);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
  }

  public static SeenHeadOverflowRenderer getInstance(InjectorLike injector) {
    return new SeenHeadOverflowRenderer(
        injector.getInstance(Context.class).getResources());
  }

  public static Lazy<SeenHeadOverflowRenderer> createLazy(InjectorLike injector) {
    return new Lazy_SeenHeadOverflowRenderer__com_facebook_orca_util_SeenHeadOverflowRenderer__INJECTED_BY_TemplateInjector(
        injector);
  }

  /** The width and height of the overflow, those of a seen head. */
  public int getSize() {
    return size;
  }

  /**
   * Draws "+count" in a circle filling the bounds' shorter side, centred in them.
   */
  public void draw(Canvas canvas, Rect bounds, int count) {
    float radius = Math.min(bounds.width(), bounds.height()) / 2f;
    float centerX = bounds.exactCenterX();
    float centerY = bounds.exactCenterY();
    canvas.drawCircle(centerX, centerY, radius, circlePaint);
    textPaint.setTextSize(radius);
    float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
    canvas.drawText("+" + count, centerX, baseline, textPaint);
  }
}
