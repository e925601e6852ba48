/*
 * Tints the button's image with a colour filter taken from a ColorStateList, picking the colour
 * for the current drawable state and picking again whenever that state changes; a null list
 * removes the tint.
 */
package com.facebook.fbui.glyph;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageButton;

import javax.annotation.Nullable;

/**
 * An image button for glyphs: one-colour icons drawn in a colour set in code, which can follow
 * the button's state (pressed, disabled, ...).
 */
public class GlyphButton extends ImageButton {

  /**
   * Null means no tint; it changes only through setGlyphColor.
   */
  @Nullable private ColorStateList glyphColors;

  public GlyphButton(Context context) {
    super(context);
  }

  public GlyphButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GlyphButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setGlyphColor(int color) {
    setGlyphColor(ColorStateList.valueOf(color));
  }

  public void setGlyphColor(@Nullable ColorStateList colors) {
    this.glyphColors = colors;
    updateGlyphColor();
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // Runs after super so getDrawableState already holds the new state, e.g. pressed.
    updateGlyphColor();
  }

  private void updateGlyphColor() {
    if (glyphColors == null) {
      clearColorFilter();
      return;
    }
    // SRC_IN keeps the glyph's alpha and replaces its colour; a state with no entry falls back to
    // the default colour.
    setColorFilter(
        glyphColors.getColorForState(getDrawableState(), glyphColors.getDefaultColor()),
        PorterDuff.Mode.SRC_IN);
  }
}
