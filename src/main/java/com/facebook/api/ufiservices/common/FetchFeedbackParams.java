package com.facebook.api.ufiservices.common;

import com.facebook.fbservice.service.DataFreshnessParam;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * What a feedback fetch asks for: the feedback ids (one, or a batch to prefetch), how many likers
 * and how many of the newest comments to bring, and whether the server must be asked.
 */
public class FetchFeedbackParams {
  /** How much of each feedback a fetch brings. */
  public enum FetchType {
    /** The feedback with its counts, the viewer's state and its newest comments. */
    COMPLETE
  }

  private final ImmutableList<String> feedbackIds;
  private final int maxLikers;
  private final int maxComments;
  private final FetchType fetchType;
  private final DataFreshnessParam freshness;

  public FetchFeedbackParams(
      String feedbackId, int maxLikers, int maxComments, DataFreshnessParam freshness) {
    this(new String[] {feedbackId}, maxLikers, maxComments, FetchType.COMPLETE, freshness);
  }

  public FetchFeedbackParams(
      String[] feedbackIds,
      int maxLikers,
      int maxComments,
      FetchType fetchType,
      DataFreshnessParam freshness) {
    Preconditions.checkArgument(feedbackIds.length > 0, "No feedback id to fetch");
    this.feedbackIds = ImmutableList.copyOf(feedbackIds);
    this.maxLikers = maxLikers;
    this.maxComments = maxComments;
    this.fetchType = fetchType;
    this.freshness = freshness;
  }

  public ImmutableList<String> getFeedbackIds() {
    return feedbackIds;
  }

  /** The one id of a single fetch; the first of a batch. */
  public String getFeedbackId() {
    return feedbackIds.get(0);
  }

  public boolean isBatch() {
    return feedbackIds.size() > 1;
  }

  public int getMaxLikers() {
    return maxLikers;
  }

  public int getMaxComments() {
    return maxComments;
  }

  public FetchType getFetchType() {
    return fetchType;
  }

  public DataFreshnessParam getFreshness() {
    return freshness;
  }
}
