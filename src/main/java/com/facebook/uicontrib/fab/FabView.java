/*
 * A round, clickable image button. setSize sets its diameter in pixels, setFillColor paints a new
 * oval background, and setGlyphID draws the glyph centred. Each getter returns the value last set.
 */
package com.facebook.uicontrib.fab;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A floating action button: a round fill of one colour with a glyph in its middle, in one of two
 * sizes.
 */
public class FabView extends ImageView {
  /**
   * The constructors apply no size, so until setSize runs the view keeps the size its layout
   * gives.
   */
  private FabView$FabSize size = FabView$FabSize.BIG;
  private int fillColor;
  private int glyphId;

  public FabView(Context context) {
    this(context, null);
  }

  public FabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setScaleType(ScaleType.CENTER);
    setClickable(true);
    setFocusable(true);
  }

  public final void setSize(FabView$FabSize size) {
    this.size = size;
    int px = getSizePx();
    ViewGroup.LayoutParams params = getLayoutParams();
    // A view not yet added to a parent has no layout params; the minimum size below still applies
    // then.
    if (params != null) {
      params.width = px;
      params.height = px;
      setLayoutParams(params);
    }
    setMinimumWidth(px);
    setMinimumHeight(px);
  }

  public final FabView$FabSize getSize() {
    return size;
  }

  public final int getSizePx() {
    // Converts dp to pixels: BIG at density 2.0 gives 56 × 2 = 112, SMALL at 1.5 gives 60.
    return Math.round(size.sizeDp * getResources().getDisplayMetrics().density);
  }

  public final void setFillColor(int fillColor) {
    this.fillColor = fillColor;
    ShapeDrawable circle = new ShapeDrawable(new OvalShape());
    circle.getPaint().setColor(fillColor);
    setBackgroundDrawable(circle);
  }

  public final int getFillColor() {
    return fillColor;
  }

  public final void setGlyphID(int glyphId) {
    this.glyphId = glyphId;
    setImageResource(glyphId);
  }

  public final int getGlyphID() {
    return glyphId;
  }
}
