package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.node.ArrayNode;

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

  /** The tracking data that logging of the unit sends, as a JSON array; empty without any. */
  @JsonIgnore
  ArrayNode getTrackingCodes();
}
