package com.facebook.pages.common.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of FetchPagesManagerMoreTabQuery (the page node): whether reviews show on its
 * profile, and the counts of its scheduled and draft posts.
 */
public final class FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel {
  @JsonProperty("should_show_reviews_on_profile")
  boolean shouldShowReviewsOnProfile;
  @JsonProperty("admin_info")
  @Nullable
  AdminInfo adminInfo;

  public final boolean getShouldShowReviewsOnProfile() {
    return shouldShowReviewsOnProfile;
  }

  /** 0 when the answer has no scheduled posts count. */
  public final int getScheduledPostsCount() {
    return adminInfo == null || adminInfo.allScheduledPosts == null ? 0 : adminInfo.allScheduledPosts.count;
  }

  /** 0 when the answer has no draft posts count. */
  public final int getDraftPostsCount() {
    return adminInfo == null || adminInfo.allDraftPosts == null ? 0 : adminInfo.allDraftPosts.count;
  }

  static final class AdminInfo {
    @JsonProperty("all_scheduled_posts")
    @Nullable
    Count allScheduledPosts;
    @JsonProperty("all_draft_posts")
    @Nullable
    Count allDraftPosts;
  }

  static final class Count {
    @JsonProperty("count")
    int count;
  }
}
