package com.facebook.widget.text;

import android.graphics.Typeface;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * Sets a text view's typeface from a font family and weight, keeping the style (bold, italic) of
 * the typeface it had.
 */
public class CustomFontHelper {

  public enum FontFamily {
    ROBOTO("sans-serif");

    final String familyName;

    FontFamily(String familyName) {
      this.familyName = familyName;
    }
  }

  public enum FontWeight {
    MEDIUM("-medium");

    final String suffix;

    FontWeight(String suffix) {
      this.suffix = suffix;
    }
  }

  private CustomFontHelper() {
  }

  public static void applyFont(
      TextView view, FontFamily family, FontWeight weight, @Nullable Typeface currentTypeface) {
    int style = currentTypeface == null ? Typeface.NORMAL : currentTypeface.getStyle();
    view.setTypeface(Typeface.create(family.familyName + weight.suffix, style), style);
  }
}
