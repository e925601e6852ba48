package com.facebook.feed.protocol;

/**
 * The query that fetches the next step of the curation flow (hiding or reporting a feed unit).
 */
public final class FetchCurationFlowGraphQL {
  private FetchCurationFlowGraphQL() {
  }

  /**
   * A new query on each call, so callers may set parameters without sharing state.
   */
  public static FetchCurationFlowGraphQL$FetchCurationFlowString createQuery() {
    return new FetchCurationFlowGraphQL$FetchCurationFlowString();
  }
}
