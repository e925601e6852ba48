package com.facebook.feed.util.composer;

import com.facebook.graphql.model.GraphQLStory;

/**
 * A screen that shows the viewer's posts still waiting to be sent: told as the loader starts and
 * ends, and asked whether a loaded post belongs on it (the id is the post's target).
 */
public interface OfflinePostLoader$Listener {
  void onLoadStarted();

  void onLoadFinished();

  boolean isStoryForTarget(long targetId, GraphQLStory story);
}
