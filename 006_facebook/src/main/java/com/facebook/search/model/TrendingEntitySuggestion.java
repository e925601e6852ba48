/*
 * A trending entity entry that acts both as a typeahead suggestion and as a graph search query
 * spec, created only through its builder. It keeps two texts: the entity's own display text, and a
 * display name returned as the query spec's display text. The query string serves as the query id.
 * It can be turned into a keyword suggestion and always reports the TRENDING_SEARCHES group.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Suggestions representing trending entities.
 */
public class TrendingEntitySuggestion implements GraphSearchQuerySpec, TypeaheadSuggestion {

  private final String entityId;
  private final String displayText;
  private final GraphQLObjectType objectType;
  private final String query;
  private final String displayName;
  private final Uri pictureUri;
  private final String caption;
  private final String category;

  private final String trackingInfo;

  TrendingEntitySuggestion(TrendingEntitySuggestion$Builder builder) {
    this.entityId = Preconditions.checkNotNull(builder.getEntityId());
    this.displayText = Preconditions.checkNotNull(builder.getDisplayText());
    this.objectType = Preconditions.checkNotNull(builder.getObjectType());
    this.query = Preconditions.checkNotNull(builder.getQuery());
    this.displayName = Preconditions.checkNotNull(builder.getDisplayName());
    this.pictureUri = Preconditions.checkNotNull(builder.getPictureUri());
    this.caption = Preconditions.checkNotNull(builder.getCaption());
    this.category = Preconditions.checkNotNull(builder.getCategory());
    this.trackingInfo = builder.getTrackingInfo();
  }

  @Nonnull
  public final String getEntityId() {
    return entityId;
  }

  /**
   * Returns the builder's display text, not the display name that getDisplayText returns.
   */
  @Nonnull
  public final String getEntityDisplayText() {
    return displayText;
  }

  @Nonnull
  public final Uri getPictureUri() {
    return pictureUri;
  }

  @Nonnull
  public final String getCaption() {
    return caption;
  }

  @Nonnull
  public final String getCategory() {
    return category;
  }

  @Nullable
  public final String getTrackingInfo() {
    return trackingInfo;
  }

  @Nonnull
  @Override
  public final String getQueryId() {
    return query;
  }

  @Nonnull
  @Override
  public final String getDisplayText() {
    return displayName;
  }

  /**
   * The styles are not stored but fixed to one BLENDED entry, so every call yields an equal list.
   */
  @Nonnull
  @Override
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
    return ImmutableList.of(GraphQLGraphSearchResultsDisplayStyle.BLENDED);
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visitTrendingEntitySuggestion(this);
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visitTrendingEntitySuggestion(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.TRENDING_SEARCHES;
  }

  /**
   * Maps the query to the keyword, the display name to the display text and the entity id to the
   * label. For example, query q1, name N and id 42 give keyword q1, text N, label 42 and the
   * BLENDED style.
   */
  public final KeywordSuggestion toKeywordSuggestion() {
    return new KeywordSuggestion$Builder()
        .setKeyword(query)
        .setDisplayText(displayName)
        .setLabel(entityId)
        .setDisplayStyles(getDisplayStyles())
        .build();
  }
}
