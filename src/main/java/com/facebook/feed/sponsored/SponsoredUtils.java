package com.facebook.feed.sponsored;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.Impression;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.graphql.model.SponsoredImpression;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

/**
 * Finds the sponsorable unit behind a feed row and the impression state it is logged with.
 */
public class SponsoredUtils {

  /**
   * The impression state of units that are no ads, kept as long as the unit lives.
   */
  private static final Map<Sponsorable, Impression> organicImpressions =
      new WeakHashMap<Sponsorable, Impression>();

  private SponsoredUtils() {
  }

  /**
   * The sponsorable unit of a row item (a unit or the edge holding it); null for anything else.
   */
  @Nullable
  public static Sponsorable getSponsorable(@Nullable Object item) {
    if (item instanceof FeedEdge) {
      item = ((FeedEdge) item).getFeedUnit();
    }
    return item instanceof Sponsorable ? (Sponsorable) item : null;
  }

  /**
   * The ad impression of an ad; for any other unit its own organic impression state.
   */
  @Nullable
  public static Impression getImpression(@Nullable Sponsorable sponsorable) {
    if (sponsorable == null) {
      return null;
    }
    SponsoredImpression sponsoredImpression = sponsorable.getSponsoredImpression();
    if (sponsoredImpression != null && sponsoredImpression.isSponsored()) {
      return sponsoredImpression;
    }
    synchronized (organicImpressions) {
      Impression impression = organicImpressions.get(sponsorable);
      if (impression == null) {
        impression = new Impression();
        organicImpressions.put(sponsorable, impression);
      }
      return impression;
    }
  }

  /**
   * Marks the ads among the loaded units as fetched, once each, so that their impressions are
   * counted from the time they reached the feed.
   */
  public static void processSponsoredStories(FeedUnitCollection feedUnits) {
    for (int i = 0; i < feedUnits.size(); i++) {
      Sponsorable sponsorable = getSponsorable(feedUnits.getEdge(i));
      if (sponsorable != null && sponsorable.isSponsored() && !sponsorable.isFetched()) {
        sponsorable.markFetched();
      }
    }
  }
}
