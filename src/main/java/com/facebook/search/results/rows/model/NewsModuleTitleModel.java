package com.facebook.search.results.rows.model;

import javax.annotation.concurrent.Immutable;

/**
 * The title row of a news module: its text, the icon drawn beside it and the text's colour.
 */
@Immutable
public class NewsModuleTitleModel {
  public final String text;
  public final int iconResId;
  public final int titleColorResId;

  public NewsModuleTitleModel(String text, int iconResId, int titleColorResId) {
    this.text = text;
    this.iconResId = iconResId;
    this.titleColorResId = titleColorResId;
  }
}
