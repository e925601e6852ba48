package com.facebook.reaction;

import javax.annotation.Nullable;

/**
 * What a reaction query is triggered on outside the composer: a place and the story that
 * names it.
 */
public class ReactionQueryParams {
  @Nullable private Long placeId;
  @Nullable private String storyId;

  public ReactionQueryParams setPlaceId(long placeId) {
    this.placeId = placeId;
    return this;
  }

  public ReactionQueryParams setStoryId(@Nullable String storyId) {
    this.storyId = storyId;
    return this;
  }

  @Nullable
  public Long getPlaceId() {
    return placeId;
  }

  @Nullable
  public String getStoryId() {
    return storyId;
  }
}
