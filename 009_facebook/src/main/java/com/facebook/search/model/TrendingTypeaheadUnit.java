/*
 * Immutable trending-search suggestion that also serves as a GraphSearchQuerySpec. getQueryName
 * returns queryText, getDisplayName returns queryFunction and getLegacyQuery returns queryFilter,
 * which are the three values SearchResultsContext.update copies into its own fields of the same
 * names. The display styles are always the single BLENDED entry. toKeywordUnit reuses the query
 * values to produce an equivalent keyword suggestion.
 */
package com.facebook.search.model;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TrendingTypeaheadUnit implements GraphSearchQuerySpec, TypeaheadUnit {
  private final String rawText;
  private final String displayText;
  private final GraphQLObjectType objectType;
  private final String queryText;
  private final String queryFunction;
  private final String queryFilter;
  private final ExactMatchInputExactMatch exactMatch;
  private final String trendingSource;
  private final String trendingRef;
  private final String trendingExtra;

  // Package-private entry point used by the builder.
  TrendingTypeaheadUnit(TrendingTypeaheadUnit$Builder builder, byte marker) {
    this(builder);
  }

  private TrendingTypeaheadUnit(TrendingTypeaheadUnit$Builder builder) {
    // Nine of the ten fields must be non-null. The checks run in declaration order, so the first
    // missing one throws NullPointerException and build fails.
    this.rawText = Preconditions.checkNotNull(builder.getRawText());
    this.displayText = Preconditions.checkNotNull(builder.getDisplayText());
    this.objectType = Preconditions.checkNotNull(builder.getObjectType());
    this.queryText = Preconditions.checkNotNull(builder.getQueryText());
    this.queryFunction = Preconditions.checkNotNull(builder.getQueryFunction());
    this.queryFilter = Preconditions.checkNotNull(builder.getQueryFilter());
    this.exactMatch = Preconditions.checkNotNull(builder.getExactMatch());
    this.trendingSource = Preconditions.checkNotNull(builder.getTrendingSource());
    this.trendingRef = Preconditions.checkNotNull(builder.getTrendingRef());
    this.trendingExtra = builder.getTrendingExtra();
  }

  @Nonnull
  public final String getRawText() {
    return rawText;
  }

  @Nonnull
  public final String getDisplayText() {
    return displayText;
  }

  @Nonnull
  public final String getTrendingSource() {
    return trendingSource;
  }

  @Nonnull
  public final String getTrendingRef() {
    return trendingRef;
  }

  @Nullable
  public final String getTrendingExtra() {
    return trendingExtra;
  }

  @Override
  @Nonnull
  public final String getQueryName() {
    return queryText;
  }

  @Override
  @Nonnull
  public final String getDisplayName() {
    return queryFunction;
  }

  @Override
  public final String getLegacyQuery() {
    return queryFilter;
  }

  @Override
  public final ExactMatchInputExactMatch getExactMatch() {
    return exactMatch;
  }

  @Override
  @Nonnull
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
    // The result does not depend on any field, so every trending unit reports the same one-element
    // list.
    return ImmutableList.of(GraphQLGraphSearchResultsDisplayStyle.BLENDED);
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visit(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    // TRENDING_SEARCHES is the group whose constant carries the trending title resource.
    return SuggestionGroup$GroupType.TRENDING_SEARCHES;
  }

  @Override
  public final RowItemViewType getViewType() {
    return RowItemViewType.TrendingTypeaheadRow;
  }

  /**
   * Maps queryText to the keyword and queryFunction to the display name. It uses rawText, not
   * displayText, as the display text. The legacy query is a fixed literal rather than queryFilter,
   * and the source is marked TRENDING_ENTITY. The fixed display styles carry over, so the keyword
   * unit also gets the single BLENDED entry.
   */
  public final KeywordTypeaheadUnit toKeywordUnit() {
    return new KeywordTypeaheadUnit$Builder()
        .setKeyword(queryText)
        .setDisplayName(queryFunction)
        .setDisplayText(rawText)
        .setLegacyQuery("news_v2")
        .setDisplayStyles(getDisplayStyles())
        .setSource(KeywordTypeaheadUnit$Source.TRENDING_ENTITY)
        .build();
  }
}
