package com.facebook.composer.metatext;

import android.text.style.ForegroundColorSpan;

/**
 * Colours the meta text of a composed post (the "— feeling happy at Place" part), and marks it
 * so the meta text can be told apart from what the viewer typed.
 */
public class MetaTextSpan extends ForegroundColorSpan {
  public MetaTextSpan(int color) {
    super(color);
  }
}
