/*
 * Holds one feed unit with the deduplication key, sort key, cursor and category of its edge. Each
 * FeedEdge getter answers from a final field that the constructor sets once, so an edge never
 * changes after it is built.
 */
package com.facebook.graphql.model;

import javax.annotation.Nullable;

/**
 * A feed edge built on the client: a unit with the keys and cursor of the edge it came from.
 */
public class FeedUnitEdge extends FeedEdge {
  private final FeedUnit feedUnit;
  @Nullable private final String dedupKey;
  @Nullable private final String sortKey;
  @Nullable private final String cursor;
  @Nullable private final String category;

  public FeedUnitEdge(FeedUnit feedUnit, @Nullable String dedupKey, @Nullable String sortKey,
      @Nullable String cursor) {
    // Edges built without a category keep it null, so getCategory returns null for them.
    this(feedUnit, dedupKey, sortKey, cursor, null);
  }

  public FeedUnitEdge(FeedUnit feedUnit, @Nullable String dedupKey, @Nullable String sortKey,
      @Nullable String cursor, @Nullable String category) {
    this.feedUnit = feedUnit;
    this.dedupKey = dedupKey;
    this.sortKey = sortKey;
    this.cursor = cursor;
    this.category = category;
  }

  @Override
  public FeedUnit getFeedUnit() {
    return feedUnit;
  }

  @Override
  @Nullable
  public String getCursor() {
    return cursor;
  }

  @Override
  @Nullable
  public String getSortKey() {
    return sortKey;
  }

  @Override
  @Nullable
  public String getDeduplicationKey() {
    return dedupKey;
  }

  @Nullable
  public String getCategory() {
    return category;
  }
}
