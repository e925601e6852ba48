/*
 * Collects optional text and tag styles and fills any left null with default color spans read from
 * the resources.
 */
package com.facebook.composer.metatext;

import android.content.res.Resources;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.facebook.R;

public class MetaTextBuilder$StyleParamsBuilder {
  private CharacterStyle textStyle;
  private CharacterStyle tagStyle;
  private final Resources resources;

  public MetaTextBuilder$StyleParamsBuilder(Resources resources) {
    this.resources = resources;
  }

  public MetaTextBuilder$StyleParamsBuilder setTextStyle(CharacterStyle textStyle) {
    this.textStyle = textStyle;
    return this;
  }

  public MetaTextBuilder$StyleParamsBuilder setTagStyle(CharacterStyle tagStyle) {
    this.tagStyle = tagStyle;
    return this;
  }

  /**
   * An unset text style becomes a MetaTextSpan in meta_text_default_color, and an unset tag style
   * a ForegroundColorSpan in fbui_facebook_blue; the colors are read at build time.
   */
  public MetaTextBuilder$StyleParams build() {
    return new MetaTextBuilder$StyleParams(
        textStyle == null ?
            new MetaTextSpan(resources.getColor(R.color.meta_text_default_color)) :
            textStyle,
        tagStyle == null ?
            new ForegroundColorSpan(resources.getColor(R.color.fbui_facebook_blue)) :
            tagStyle);
  }
}
