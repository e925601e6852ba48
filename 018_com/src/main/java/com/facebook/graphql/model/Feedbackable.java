package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface Feedbackable extends CacheableEntity {
  /**
   * Getters below are ignored for JSON, so they are not written as properties.
   */
  GraphQLFeedback getFeedback();

  @JsonIgnore
  boolean canLike();

  @JsonIgnore
  boolean canComment();

  @JsonIgnore
  boolean canShare();

  @JsonIgnore
  int getLikeCount();

  @JsonIgnore
  int getCommentCount();

  @JsonIgnore
  int getShareCount();

  @JsonIgnore
  FeedUnit getFeedUnit();

  @JsonIgnore
  GraphQLStory getStory();
}
