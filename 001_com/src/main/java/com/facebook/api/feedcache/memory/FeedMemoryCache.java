package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.story.FetchSingleStoryResult;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.executor.iface.ConsistentMemoryCache;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.collect.ImmutableList;

/**
 * In-memory feed cache keyed by feed unit id. Each update method replaces one cached unit.
 */
public interface FeedMemoryCache extends ConsistentMemoryCache {

  /**
   * Update cache with fetched feed
   */
  public void onFeedFetched(FeedType feedType, FetchFeedResult result);

  /**
   * Gets a story result by id.
   */
  FetchSingleStoryResult getSingleStory(String storyId);
  public FetchSingleStoryResult getSingleStoryResult(String storyId);

  /** Puts a fetched story in the cache, unless the cached copy is no older. */
  void putStoryResult(FetchSingleStoryResult result, String fetchId, FetchFeedbackType feedbackType);

  /**
   * Gets a FeedUnit by id.
   */
  FeedUnit getFeedUnit(String feedUnitId);

  ImmutableList<String> getFeedUnitIds(String feedType);

  /**
   * DefaultFeedMemoryCache accepts a null feedName here.
   */
  void invalidate(String feedName);

  void updateRank(String id, int rank);

  void updateSurveyRank(String id, int rank);

  void updatePymkRank(String id, int rank);

  void updateFeedback(
      String feedUnitId,
      String feedbackToken,
      int feedbackActionType,
      String feedbackText,
      GraphQLPrivacyOption privacyOption,
      Long hideLocationMs,
      boolean isUserFeedback);

  void setSavedCollection(String feedUnitId, String id, boolean isSaved);

  /** Adds the story's attachment targets with the item id to the collection, or removes them. */
  void applyCollectionAction(
      String storyToUpdateCacheId,
      String collectionCacheId,
      String collectionItemId,
      UpdateTimelineAppCollectionParams$Action action);

  /** Puts the unit in place of the cached unit with its cache id; nothing when none is cached. */
  void updateFeedUnit(FeedUnit feedUnit);

  void clear();

  /** Rewrites, through the visitor, every cached unit of the post with this legacy API id. */
  void visitUnit(String legacyApiPostId, CacheVisitor visitor);

  /** The unit as the visitor rewrites it; nothing is stored. */
  FeedUnit visitFeedUnit(FeedUnit feedUnit, CacheVisitor visitor);

}
