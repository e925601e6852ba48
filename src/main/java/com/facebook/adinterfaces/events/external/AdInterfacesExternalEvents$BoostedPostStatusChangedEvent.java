/*
 * Carries the id of the story whose boost changed and its new status; subscribers on the external
 * bus use the id to find the story. Both values are fixed at construction.
 */
package com.facebook.adinterfaces.events.external;

import com.facebook.graphql.enums.GraphQLBoostedPostStatus;

/**
 * A boosted post's promotion status changed (boosted, paused, resumed, ...).
 */
public class AdInterfacesExternalEvents$BoostedPostStatusChangedEvent extends AdInterfacesEvent {
  private final String storyId;
  private final GraphQLBoostedPostStatus status;

  public AdInterfacesExternalEvents$BoostedPostStatusChangedEvent(
      String storyId, GraphQLBoostedPostStatus status) {
    this.storyId = storyId;
    this.status = status;
  }

  public String getStoryId() {
    return storyId;
  }

  public GraphQLBoostedPostStatus getStatus() {
    return status;
  }
}
