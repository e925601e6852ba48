package com.facebook.search.suggestions.nullstate;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A list of null-state suggestions with the time it was fetched or made, which the supplier's
 * cache policy checks for freshness.
 */
public class CachedSuggestionList {
  private final ImmutableList<TypeaheadUnit> suggestions;
  @Nullable private final DataFreshnessResult freshness;
  private final long timestamp;
  private final boolean timedOut;

  /**
   * A list made on the client, e.g. after a local edit of the recent searches.
   */
  public CachedSuggestionList(ImmutableList<TypeaheadUnit> suggestions, long timestamp) {
    this(suggestions, null, timestamp, false);
  }

  /**
   * A list read from a query result, stamped with the result's client time.
   */
  public CachedSuggestionList(
      ImmutableList<TypeaheadUnit> suggestions,
      @Nullable DataFreshnessResult freshness,
      long clientTimeMs) {
    this(suggestions, freshness, clientTimeMs, false);
  }

  private CachedSuggestionList(
      ImmutableList<TypeaheadUnit> suggestions,
      @Nullable DataFreshnessResult freshness,
      long timestamp,
      boolean timedOut) {
    this.suggestions = suggestions == null ? ImmutableList.<TypeaheadUnit>of() : suggestions;
    this.freshness = freshness;
    this.timestamp = timestamp;
    this.timedOut = timedOut;
  }

  public ImmutableList<TypeaheadUnit> getSuggestions() {
    return suggestions;
  }

  @Nullable
  public DataFreshnessResult getFreshness() {
    return freshness;
  }

  public long getTimestamp() {
    return timestamp;
  }

  /**
   * True for a list that stands for a fetch that ran out of time rather than a real result.
   */
  public boolean isTimedOut() {
    return timedOut;
  }
}
