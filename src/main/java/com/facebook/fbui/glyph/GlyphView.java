package com.facebook.fbui.glyph;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view for glyphs: one-colour icons that are drawn in a colour set in code.
 */
public class GlyphView extends ImageView {

  public GlyphView(Context context) {
    super(context);
  }

  public GlyphView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GlyphView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setGlyphColor(int color) {
    setColorFilter(color, PorterDuff.Mode.SRC_IN);
  }
}
