/*
 * Collects the query, display name and display styles for a NeedleSearchSuggestion through chained
 * setters, each returning this same builder, then passes itself to the suggestion's constructor on
 * build. Nothing is checked while setting, so a value left null is rejected only when build runs.
 */
package com.facebook.search.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

public class NeedleSearchSuggestion$Builder {

  private String query;
  private String displayName;
  private ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

  public final String getQuery() {
    return query;
  }

  public final NeedleSearchSuggestion$Builder setQuery(String query) {
    this.query = query;
    return this;
  }

  public final String getDisplayName() {
    return displayName;
  }

  public final NeedleSearchSuggestion$Builder setDisplayName(String displayName) {
    this.displayName = displayName;
    return this;
  }

  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
    return displayStyles;
  }

  public final NeedleSearchSuggestion$Builder setDisplayStyles(
      ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles) {
    this.displayStyles = displayStyles;
    return this;
  }

  /**
   * Throws NullPointerException if the query, display name or display styles is still null,
   * because the constructor checks each of them.
   */
  public final NeedleSearchSuggestion build() {
    return new NeedleSearchSuggestion(this);
  }
}
