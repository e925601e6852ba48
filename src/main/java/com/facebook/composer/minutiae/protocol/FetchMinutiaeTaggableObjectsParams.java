package com.facebook.composer.minutiae.protocol;

import javax.annotation.Nullable;

/**
 * What to fetch of the objects that can be tagged with an activity (what the viewer is eating,
 * watching, ...): the activity, the typed text, the page of results, and whether a cached answer
 * may be shown first.
 */
public class FetchMinutiaeTaggableObjectsParams {
  public final String activityId;
  @Nullable public final String queryText;
  public final int count;
  /** Where the next page starts; null for the first page. */
  @Nullable public final String cursor;
  public final String sessionId;
  public final long requestId;
  public final boolean disableSuggestions;
  public final boolean preferCache;

  public FetchMinutiaeTaggableObjectsParams(
      String activityId,
      @Nullable String queryText,
      int count,
      @Nullable String cursor,
      String sessionId,
      long requestId,
      boolean disableSuggestions,
      boolean preferCache) {
    this.activityId = activityId;
    this.queryText = queryText;
    this.count = count;
    this.cursor = cursor;
    this.sessionId = sessionId;
    this.requestId = requestId;
    this.disableSuggestions = disableSuggestions;
    this.preferCache = preferCache;
  }
}
