package com.facebook.videoads.protocol;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.videoads.graphql.GraphQLPduVideoAdUnit;
import com.facebook.videoads.graphql.PduVideoAdsList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The video ads list the server sent, how fresh it is and when it was fetched.
 */
public class PduVideoAdFetchResult extends BaseResult {
  /**
   * How long until the next fetch (3 h): the answer names no interval of its own, so the next
   * fetch follows the fetch service's default schedule.
   */
  public static final long DEFAULT_FETCH_INTERVAL_MILLIS = 10800000L;

  @Nullable private final PduVideoAdsList videoAdsList;

  public PduVideoAdFetchResult(
      @Nullable PduVideoAdsList videoAdsList,
      DataFreshnessResult freshness,
      long clientTimeMs) {
    super(freshness, clientTimeMs);
    this.videoAdsList = videoAdsList;
  }

  /** Whether the answer holds an ads list (which may be empty). */
  public boolean isValid() {
    return videoAdsList != null && videoAdsList.getVideoAds() != null;
  }

  /** The ad units of the list; null when the result isn't valid. */
  @Nullable
  public List<GraphQLPduVideoAdUnit> getAdUnits() {
    return isValid() ? videoAdsList.getVideoAds() : null;
  }

  public long getFetchIntervalMillis() {
    return DEFAULT_FETCH_INTERVAL_MILLIS;
  }
}
