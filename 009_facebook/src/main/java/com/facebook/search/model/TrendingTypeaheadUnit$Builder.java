/*
 * Mutable, chainable builder for TrendingTypeaheadUnit. build passes the builder to the unit's
 * constructor, which reads the values back through the getters. That constructor requires every
 * field except trendingExtra to be non-null and otherwise throws NullPointerException. No field
 * has a default, so each required setter must be called before build.
 */
package com.facebook.search.model;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public class TrendingTypeaheadUnit$Builder {
  private String rawText;
  private String displayText;
  private GraphQLObjectType objectType;
  private String queryText;
  private String queryFunction;
  private String queryFilter;
  /**
   * Has no default here, unlike the FALSE default in SearchResultsContext, so setExactMatch is
   * needed before build.
   */
  private ExactMatchInputExactMatch exactMatch;
  private String trendingSource;
  private String trendingRef;
  /**
   * The only field the unit's constructor accepts as null.
   */
  @Nullable
  private String trendingExtra;

  public final String getRawText() {
    return rawText;
  }

  public final TrendingTypeaheadUnit$Builder setRawText(String rawText) {
    this.rawText = rawText;
    return this;
  }

  public final TrendingTypeaheadUnit$Builder setDisplayText(String displayText) {
    this.displayText = displayText;
    return this;
  }

  public final TrendingTypeaheadUnit$Builder setTrendingSource(String trendingSource) {
    this.trendingSource = trendingSource;
    return this;
  }

  public final String getDisplayText() {
    return displayText;
  }

  public final GraphQLObjectType getObjectType() {
    return objectType;
  }

  public final TrendingTypeaheadUnit$Builder setObjectType(GraphQLObjectType objectType) {
    this.objectType = objectType;
    return this;
  }

  public final String getQueryText() {
    return queryText;
  }

  public final TrendingTypeaheadUnit$Builder setQueryText(String queryText) {
    this.queryText = queryText;
    return this;
  }

  public final String getQueryFunction() {
    return queryFunction;
  }

  public final TrendingTypeaheadUnit$Builder setQueryFunction(String queryFunction) {
    this.queryFunction = queryFunction;
    return this;
  }

  public final String getQueryFilter() {
    return queryFilter;
  }

  public final TrendingTypeaheadUnit$Builder setQueryFilter(String queryFilter) {
    this.queryFilter = queryFilter;
    return this;
  }

  public final ExactMatchInputExactMatch getExactMatch() {
    return exactMatch;
  }

  public final TrendingTypeaheadUnit$Builder setExactMatch(ExactMatchInputExactMatch exactMatch) {
    this.exactMatch = exactMatch;
    return this;
  }

  public final String getTrendingRef() {
    return trendingRef;
  }

  public final TrendingTypeaheadUnit$Builder setTrendingRef(String trendingRef) {
    this.trendingRef = trendingRef;
    return this;
  }

  public final String getTrendingSource() {
    return trendingSource;
  }

  /**
   * Accepts null, which the unit stores as is.
   */
  public final TrendingTypeaheadUnit$Builder setTrendingExtra(@Nullable String trendingExtra) {
    this.trendingExtra = trendingExtra;
    return this;
  }

  @Nullable
  public final String getTrendingExtra() {
    return trendingExtra;
  }

  public final TrendingTypeaheadUnit build() {
    // The byte value is unused and only selects the package-private constructor. Each call builds
    // a new unit from the current builder state.
    return new TrendingTypeaheadUnit(this, (byte) 0);
  }
}
