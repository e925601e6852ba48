package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;

import javax.annotation.Nullable;

/**
 * Corresponds to the end of a unit - when the user clicks "See more" after a particular result set
 */
public class SearchResultsSeeMoreClickEvent implements KeyedEvent<GraphQLGraphSearchResultsDisplayStyle> {
  private SearchResultsBaseUnit<?> unit;

  public SearchResultsSeeMoreClickEvent(SearchResultsBaseUnit<?> unit) {
    this.unit = unit;
  }

  @Nullable
  private GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
    return this.unit.getDisplayStyle().orNull();
  }

  public final SearchResultsBaseUnit<?> getUnit() {
    return this.unit;
  }

  /**
   * Null when the unit's optional display style is absent, so those clicks cannot be told apart by
   * key.
   */
  @Nullable
  @Override
  public final GraphQLGraphSearchResultsDisplayStyle getKey() {
    return getDisplayStyle();
  }
}
