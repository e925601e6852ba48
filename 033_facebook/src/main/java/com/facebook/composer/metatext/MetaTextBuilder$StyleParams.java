/*
 * Pairs the style covering the whole appended meta text with the style wrapped onto each tagged
 * range.
 */
package com.facebook.composer.metatext;

import android.text.style.CharacterStyle;

public class MetaTextBuilder$StyleParams {
  public final CharacterStyle textStyle;
  public final CharacterStyle tagStyle;

  MetaTextBuilder$StyleParams(
      CharacterStyle textStyle,
      CharacterStyle tagStyle) {
    this.textStyle = textStyle;
    this.tagStyle = tagStyle;
  }
}
