/*
 * Collects a keyword, display text, label and display styles for KeywordSuggestion, whose
 * constructor reads these package-private fields directly in build(). Keyword and label start
 * empty, and display styles start as a one-item list holding BLENDED. Display text starts null and
 * must be set before build().
 */
package com.facebook.search.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

public class KeywordSuggestion$Builder
{
  /**
   * Shared by every builder; an ImmutableList cannot be modified, so no builder can alter
   * another's default.
   */
  private static final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> DEFAULT_DISPLAY_STYLES = ImmutableList.of(GraphQLGraphSearchResultsDisplayStyle.BLENDED);
  String keyword;
  String displayText;
  String label;
  ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

  public KeywordSuggestion$Builder()
  {
    keyword = "";
    label = "";
    displayStyles = DEFAULT_DISPLAY_STYLES;
  }

  public final KeywordSuggestion$Builder setKeyword(String keyword)
  {
    this.keyword = keyword;
    return this;
  }

  public final KeywordSuggestion$Builder setDisplayText(String displayText) {
    this.displayText = displayText;
    return this;
  }

  public final KeywordSuggestion$Builder setLabel(String label) {
    this.label = label;
    return this;
  }

  public final KeywordSuggestion$Builder setDisplayStyles(ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles) {
    this.displayStyles = displayStyles;
    return this;
  }

  public final KeywordSuggestion build() {
    return new KeywordSuggestion(this);
  }
}
