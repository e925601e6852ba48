package com.facebook.feed.util.composer;

import com.facebook.graphql.model.GraphQLStory;

/**
 * A screen that shows the stories posted from the composer before the server has them: told as
 * an optimistic story is added or updated and as its post fails or completes, and asked whether a
 * story belongs on it (the id is the post's target).
 */
public interface ComposerActivityReceiver$Listener {
  boolean isStoryForTarget(long targetId, GraphQLStory story);

  void onOptimisticStoryUpdated(GraphQLStory story);

  void onOptimisticStoryAdded();

  void onPostFailed();

  void onPostCompleted();
}
