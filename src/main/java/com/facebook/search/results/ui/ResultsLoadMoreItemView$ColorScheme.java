package com.facebook.search.results.ui;

/**
 * The colours of a results list's load-more footer: its background and its text.
 */
public class ResultsLoadMoreItemView$ColorScheme {
  public final int backgroundColor;
  public final int textColor;

  public ResultsLoadMoreItemView$ColorScheme(int backgroundColor, int textColor) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
  }
}
