package com.facebook.feed.rows.sections.header.ui;

import com.facebook.R;

/**
 * How the title of a {@link TextWithMenuButtonView} is drawn.
 */
public enum TextWithMenuButtonView$Style {
  /**
   * The small grey title above content suggested to the viewer.
   */
  SUGGESTED_CONTENT(R.dimen.fbui_text_size_medium, R.color.fbui_text_light);

  final int textSizeResId;
  final int textColorResId;

  TextWithMenuButtonView$Style(int textSizeResId, int textColorResId) {
    this.textSizeResId = textSizeResId;
    this.textColorResId = textColorResId;
  }
}
