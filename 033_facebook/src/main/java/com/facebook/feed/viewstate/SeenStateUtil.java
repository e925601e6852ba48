/*
 * Works out a feed unit's seen state and the id it is tracked under, using a FeedUnitPartialCache
 * held by a lazily created process-wide singleton. A unit whose id is found in the partial cache
 * is reported as SEEN_AND_READ. Otherwise a story defers to its attached story when that is also a
 * story. Anything else without a state gets UNSET_OR_UNRECOGNIZED_ENUM_VALUE. getUnitId also
 * descends to an attached unit, whatever its type, so a wrapping story is identified by the unit
 * inside it.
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

@Singleton
public class SeenStateUtil {

  /**
   * Set once under the class lock in getInstance and returned to every later caller.
   */
  private static SeenStateUtil instance;
  private final FeedUnitPartialCache feedUnitPartialCache;

  private static SeenStateUtil createInstance(InjectorLike injector) {
    return new SeenStateUtil(FeedUnitPartialCache.getInstance(injector));
  }

  @Inject
  public SeenStateUtil(FeedUnitPartialCache feedUnitPartialCache) {
    this.feedUnitPartialCache = feedUnitPartialCache;
  }

  public static SeenStateUtil getInstance(@Nullable InjectorLike injector) {
    SeenStateUtil seenStateUtil;
    synchronized (SeenStateUtil.class) {
      // Builds only when no instance exists yet and an injector was given; with a null injector
      // and no instance, the method returns null.
      if (!(instance != null || injector == null)) {
        // The current scope state is saved so that the outer finally can restore it after the
        // singleton scope has been entered and left.
        ScopeSet previousScopes = ScopeSet.get();
        byte scopeState = previousScopes.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Dependencies are resolved from the application injector rather than from the
            // injector passed in.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          previousScopes.exitScope(scopeState);
        }
      }
      seenStateUtil = instance;
    }
    return seenStateUtil;
  }

  public GraphQLStorySeenState getSeenState(@Nullable FeedUnit feedUnit) {
    GraphQLStorySeenState seenState;
    if (feedUnit == null) {
      seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    } else if (feedUnitPartialCache.get(feedUnit.getId()) != null) {
      seenState = GraphQLStorySeenState.SEEN_AND_READ;
    } else if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      FeedUnit storyFeedUnit = story.getAttachedStory();
      // Recursion continues only while the attached unit is a story, and each level checks the
      // partial cache again with that story's id.
      if (storyFeedUnit instanceof GraphQLStory) {
        seenState = getSeenState(storyFeedUnit);
      } else {
        seenState = story.getSeenState();
      }
    } else {
      seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return seenState;
  }

  public GraphQLStorySeenState getSeenState(@Nullable FeedEdge feedEdge) {
    return feedEdge != null ? getSeenState(feedEdge.getFeedUnit()) : GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  public GraphQLStorySeenState getSeenState(@Nullable FetchViewStateGraphQLModels$NewsFeedViewStateModel$NewsFeedModel$EdgesModel$NodeModel model) {
    if (model == null) {
      return GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    // Looks up the model's cache id rather than a unit id; a hit overrides the model's own seen
    // state.
    if (model != null && feedUnitPartialCache.get(model.getCacheId()) != null) {
      return GraphQLStorySeenState.SEEN_AND_READ;
    }
    return model.getSeenState();
  }

  public String getUnitId(@Nullable FeedEdge feedEdge) {
    return feedEdge != null ? getUnitId(feedEdge.getFeedUnit()) : "";
  }

  public String getUnitId(@Nullable FeedUnit feedUnit) {
    if (feedUnit == null) {
      return "";
    } else if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      FeedUnit storyFeedUnit = story.getAttachedStory();
      // Unlike getSeenState, this follows any non-null attached unit, not just a story; a null
      // unit yields an empty id.
      return storyFeedUnit != null ? getUnitId(storyFeedUnit) : story.getId();
    } else {
      return feedUnit.getId();
    }
  }
}
