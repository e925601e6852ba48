/*
 * Resolves the seen state and the grouping id of feed stories, edges and minimap nodes. After the
 * null check, a unit whose cache id is present in the feed partial cache counts as SEEN_AND_READ
 * before anything else is looked at. Otherwise sub-stories defer to their top-level story, so a
 * story and its attachments share one state and one id. Null inputs yield
 * UNSET_OR_UNRECOGNIZED_ENUM_VALUE or an empty id rather than throwing.
 */
package com.facebook.feed.viewstate;

import com.facebook.api.feedcache.db.FeedUnitPartialCache;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Utility class responsible for returning GraphQLStorySeenState of a node, story object,
 * or edge
 */
@Singleton
public class SeenStateUtil {
  private static SeenStateUtil sharedInstance;

  private final FeedUnitPartialCache partialCache;

  /**
   * Creates the shared instance lazily under the class lock, at most once; with no instance yet
   * and a null injector it returns null.
   */
  public static SeenStateUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (SeenStateUtil.class) {
      if (sharedInstance == null && injector != null) {
        // Create the shared instance inside the singleton scope
        ScopeSet scopeSet = ScopeSet.get();
        // The nested finally blocks restore the previous singleton scopes even when construction
        // throws.
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            sharedInstance = createInstance(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }

    return sharedInstance;
  }

  private static SeenStateUtil createInstance(InjectorLike injector) {
    return new SeenStateUtil(FeedUnitPartialCache.getInstance(injector));
  }

  @Inject
  public SeenStateUtil(FeedUnitPartialCache partialCache) {
    this.partialCache = partialCache;
  }

  /**
   * Example: a sub-story whose top-level story is a GraphQLStory recurses once and returns the
   * parent's state, so a parent found in the partial cache makes the child SEEN_AND_READ; a
   * non-story unit missing from the cache gets UNSET.
   */
  public GraphQLStorySeenState getSeenStateForUnit(@Nullable FeedUnit node) {
    if (node == null) {
      return GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    } else if (partialCache.get(node.getCacheId()) != null) {
      return GraphQLStorySeenState.SEEN_AND_READ;
    } else if (node instanceof GraphQLStory) {
      // Send seen state for top level story for top level and non top levels stories
      GraphQLStory storyNode = (GraphQLStory) node;
      final FeedUnit topLevelStoryNode = storyNode.getTopLevelStory();
      // A top-level unit that is not a GraphQLStory, or none at all, falls back to this story's
      // own seen state.
      return (topLevelStoryNode instanceof GraphQLStory) ?
          getSeenStateForUnit(topLevelStoryNode) :
          storyNode.getSeenState();
    } else {
      return GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
  }

  public GraphQLStorySeenState getSeenStateForEdge(@Nullable FeedEdge edge) {
    return (edge != null) ? getSeenStateForUnit(edge.getFeedUnit()) :
      GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  /**
   * Get seen state for minimap nodes
   */
  public GraphQLStorySeenState getSeenStateForNode(
      @Nullable FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel node) {
    // Minimap nodes carry their own seen state; only the partial cache can override it.
    if (node == null) {
      return GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    } else if (node != null && partialCache.get(node.getCacheId()) != null) {
      // Already marked as seen in the partial cache
      return GraphQLStorySeenState.SEEN_AND_READ;
    } else {
      return node.getSeenState();
    }
  }

  public String getStoryIdForEdge(@Nullable FeedEdge edge) {
    return (edge != null) ? getStoryId(edge.getFeedUnit()) : "";
  }

  /**
   * Unlike the seen-state lookup, any non-null top-level unit is followed whatever its type, and
   * the recursion ends at a unit without one, returning its cache id.
   */
  public String getStoryId(@Nullable FeedUnit feedUnit) {
    if (feedUnit == null) {
      return "";
    } else if (feedUnit instanceof GraphQLStory) {
      // Use the id of the top level story for sub stories
      GraphQLStory storyNode = (GraphQLStory) feedUnit;
      final FeedUnit topLevelStoryNode = storyNode.getTopLevelStory();
      return (topLevelStoryNode != null) ?
        (getStoryId(topLevelStoryNode)) :
        storyNode.getCacheId();
    } else {
      return feedUnit.getCacheId();
    }
  }
}
