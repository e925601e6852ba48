package com.facebook.api.story;

import com.facebook.fbservice.service.DataFreshnessParam;

/**
 * Which story to fetch, and whether a cached copy may answer.
 */
public class FetchSingleStoryParams {
  /** The query a single story is fetched with, by where its id came from. */
  public enum FetchType {
    GRAPHQL_FEEDBACK_DETAILS,
    GRAPHQL_VIDEO_CREATION_STORY,
    NOTIFICATION_FEEDBACK_DETAILS,
    PLATFORM_FEEDBACK_DETAILS
  }

  public final String storyId;
  public final DataFreshnessParam dataFreshness;

  public FetchSingleStoryParams(String storyId, DataFreshnessParam dataFreshness) {
    this.storyId = storyId;
    this.dataFreshness = dataFreshness;
  }
}
