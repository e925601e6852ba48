package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Shown state is ignored for JSON, so it is kept in memory only.
 */
public interface FollowUpFeedUnit {
  @JsonIgnore
  boolean isFollowUpShown();

  @JsonIgnore
  void setFollowUpShown(boolean shown);

  /**
   * Whether the device made the unit itself, so the server knows no unit to hide.
   */
  @JsonIgnore
  boolean isClientGenerated();
}
