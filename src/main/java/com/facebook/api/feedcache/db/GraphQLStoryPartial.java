package com.facebook.api.feedcache.db;

import com.facebook.graphql.model.GraphQLPlace;
import com.google.common.base.Optional;

import javax.annotation.Nullable;

/**
 * What the viewer changed on a story (its page and place), with the time of the change, kept
 * for the story by its cache id until the next fetch brings the change from the server.
 */
public class GraphQLStoryPartial {
  private final String storyId;
  private final long timestampMs;
  @Nullable private final String pageId;
  private final Optional<GraphQLPlace> explicitPlace;

  GraphQLStoryPartial(Builder builder) {
    this.storyId = builder.storyId;
    this.timestampMs = builder.timestampMs;
    this.pageId = builder.pageId;
    this.explicitPlace = builder.explicitPlace;
  }

  public String getStoryId() {
    return storyId;
  }

  public long getTimestampMs() {
    return timestampMs;
  }

  @Nullable
  public String getPageId() {
    return pageId;
  }

  /**
   * The place set on the story; absent when the viewer removed it.
   */
  public Optional<GraphQLPlace> getExplicitPlace() {
    return explicitPlace;
  }

  public static class Builder {
    private String storyId;
    private long timestampMs;
    @Nullable private String pageId;
    private Optional<GraphQLPlace> explicitPlace = Optional.absent();

    public Builder setStoryId(String storyId) {
      this.storyId = storyId;
      return this;
    }

    public Builder setTimestampMs(long timestampMs) {
      this.timestampMs = timestampMs;
      return this;
    }

    public Builder setPageId(@Nullable String pageId) {
      this.pageId = pageId;
      return this;
    }

    public Builder setExplicitPlace(Optional<GraphQLPlace> explicitPlace) {
      this.explicitPlace = explicitPlace;
      return this;
    }

    public GraphQLStoryPartial build() {
      return new GraphQLStoryPartial(this);
    }
  }
}
