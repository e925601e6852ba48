package com.facebook.composer.publish.common;

import com.facebook.graphql.model.GraphQLStory;

import javax.annotation.Nullable;

/**
 * A story that the composer handed over to be posted and that the server has not confirmed yet,
 * under its composer session id. It is in progress while its post or upload runs; an upload
 * that failed and waits for its retry is not.
 */
public class PendingStory {
  private final String sessionId;
  @Nullable private final GraphQLStory story;
  private boolean inProgress;

  public PendingStory(String sessionId, @Nullable GraphQLStory story) {
    this.sessionId = sessionId;
    this.story = story;
    this.inProgress = true;
  }

  public String getSessionId() {
    return sessionId;
  }

  /** The optimistic story shown in the feed while the post runs. */
  @Nullable
  public GraphQLStory getStory() {
    return story;
  }

  public synchronized boolean isInProgress() {
    return inProgress;
  }

  public synchronized void setInProgress(boolean inProgress) {
    this.inProgress = inProgress;
  }
}
