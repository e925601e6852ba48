package com.facebook.graphql.model;

/**
 * A feed unit that may be an ad: it carries its ad impression and remembers which impressions
 * were logged, and whether it was fetched, so they are logged once.
 */
public interface Sponsorable extends FeedTrackable {
  SponsoredImpression getSponsoredImpression();

  boolean isSponsored();

  /**
   * The impressions already logged, as flags; the feed cache restores them with the unit.
   */
  void setImpressionsLogged(int impressionsLogged);

  boolean hasBeenImpressed();

  boolean isFetched();

  void markFetched();
}
