/*
 * Holds the mutable search state that results logging reads back through the
 * SearchResultsLoggerBaseParams getters. update copies three values from a GraphSearchQuerySpec,
 * plus the raw query and source, in one call: the query name into queryText, the display name into
 * queryFunction and the legacy query into queryFilter. The single-field setters can change these
 * afterwards. The display style is kept as the string produced by
 * SearchLoggingConstants.displayStyleToString rather than as the enum. No method synchronizes, so
 * readers see whatever the last update or setter wrote.
 */
package com.facebook.search.model;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.search.logging.SearchLoggingConstants;
import com.facebook.search.logging.SearchResultsLoggerBaseParams;
import com.facebook.search.logging.SearchResultsSource;

import javax.annotation.Nullable;

/**
 * "Context" for search results, used as the base parameters for search results logging.
 */
public class SearchResultsContext implements SearchResultsLoggerBaseParams {
  private String query;
  @Nullable private String queryText;
  @Nullable private String queryFunction;
  private String queryFilter;
  @Nullable private String queryExtra;
  /**
   * Starts at DEFAULT so getSource has a value before any update. update stores whatever source it
   * is given, while setSource keeps the old value on null.
   */
  private SearchResultsSource source = SearchResultsSource.DEFAULT;
  @Nullable private String displayStyle;
  /**
   * Starts at FALSE. Neither update nor any constructor touches it, so only setExactMatch changes
   * it.
   */
  private ExactMatchInputExactMatch exactMatch = ExactMatchInputExactMatch.FALSE;

  public SearchResultsContext() {
  }

  public SearchResultsContext(@Nullable GraphQLGraphSearchResultsDisplayStyle displayStyle) {
    this.displayStyle = SearchLoggingConstants.displayStyleToString(displayStyle);
  }

  /**
   * Overwrites exactly five fields. queryExtra, displayStyle and exactMatch keep the values set by
   * earlier calls, so they carry over from one search to the next unless reset through their
   * setters.
   */
  public final void update(GraphSearchQuerySpec querySpec, String query, SearchResultsSource source) {
    this.queryText = querySpec.getQueryName();
    this.queryFunction = querySpec.getDisplayName();
    this.queryFilter = querySpec.getLegacyQuery();
    this.query = query;
    this.source = source;
  }

  @Override
  public final SearchResultsSource getSource() {
    return source;
  }

  @Override
  @Nullable
  public final String getQuery() {
    return query;
  }

  @Override
  @Nullable
  public final String getDisplayStyle() {
    return displayStyle;
  }

  @Override
  @Nullable
  public final String getQueryText() {
    return queryText;
  }

  @Override
  @Nullable
  public final String getQueryFunction() {
    return queryFunction;
  }

  @Override
  @Nullable
  public final String getQueryFilter() {
    return queryFilter;
  }

  @Override
  @Nullable
  public final String getQueryExtra() {
    return queryExtra;
  }

  /**
   * A null argument is ignored, leaving the previous source in place (DEFAULT on a fresh
   * instance).
   */
  public final void setSource(@Nullable SearchResultsSource source) {
    if (source != null) {
      this.source = source;
    }
  }

  public final void setDisplayStyle(@Nullable GraphQLGraphSearchResultsDisplayStyle displayStyle) {
    this.displayStyle = SearchLoggingConstants.displayStyleToString(displayStyle);
  }

  public final void setQueryText(String queryText) {
    this.queryText = queryText;
  }

  public final void setQueryFunction(String queryFunction) {
    this.queryFunction = queryFunction;
  }

  public final ExactMatchInputExactMatch getExactMatch() {
    return exactMatch;
  }

  public final void setExactMatch(ExactMatchInputExactMatch exactMatch) {
    this.exactMatch = exactMatch;
  }

  public final void setQueryFilter(String queryFilter) {
    this.queryFilter = queryFilter;
  }

  public final void setQueryExtra(String queryExtra) {
    this.queryExtra = queryExtra;
  }
}
