/*
 * Searches feed edges in list order for the story whose cache id equals the given one, checking
 * top-level stories and each story inside a story set. Edges with no unit or no cache id are
 * skipped, and the first match is returned, or null if none matches.
 */
package com.facebook.directinstall.util;

import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;

import java.util.List;

import javax.annotation.Nullable;

public class DirectInstallFeedStoryUtils {

  @Nullable
  public static GraphQLStory findStoryByCacheId(List<FeedEdge> feedEdges, String storyCacheId) {
    for (FeedEdge feedEdge : feedEdges) {
      FeedUnit feedUnit = feedEdge.getFeedUnit();
      if (feedUnit == null) {
        continue;
      }

      if (feedUnit.getCacheId() == null) {
        continue;
      }

      if (feedUnit instanceof GraphQLStory) {
        if (feedUnit.getCacheId().equals(storyCacheId)) {
          return (GraphQLStory) feedUnit;
        }
      } else if (feedUnit instanceof GraphQLStorySet) {
        for (GraphQLStory story : ((GraphQLStorySet) feedUnit).getStoryItems()) {
          // A story set reaches this point only if its own cache id is non-null; each item's cache
          // id is then checked for null separately.
          if (story.getCacheId() != null && story.getCacheId().equals(storyCacheId)) {
            return story;
          }
        }
      }
    }

    return null;
  }
}
