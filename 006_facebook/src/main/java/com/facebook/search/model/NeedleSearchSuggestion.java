/*
 * A typeahead suggestion that also serves as a graph search query spec. Its query string becomes
 * the query id, and its display name becomes the display text. Instances come only from its
 * builder. It dispatches to the visitor's needle-search method and always reports the
 * NEEDLE_SEARCH group.
 */
package com.facebook.search.model;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class NeedleSearchSuggestion implements GraphSearchQuerySpec, TypeaheadSuggestion {

  private final String query;
  private final String displayName;
  private ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

  /**
   * Package-private, so only the builder can create instances. Each checkNotNull throws
   * NullPointerException on a missing value, so all three getters return non-null values.
   */
  NeedleSearchSuggestion(NeedleSearchSuggestion$Builder builder) {
    this.query = Preconditions.checkNotNull(builder.getQuery());
    this.displayName = Preconditions.checkNotNull(builder.getDisplayName());
    this.displayStyles = Preconditions.checkNotNull(builder.getDisplayStyles());
  }

  @Override
  public final String getQueryId() {
    return query;
  }

  @Override
  public final String getDisplayText() {
    return displayName;
  }

  @Override
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
    return displayStyles;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visitNeedleSearchSuggestion(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visitNeedleSearchSuggestion(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.NEEDLE_SEARCH;
  }
}
