package com.facebook.api.feedcache.memory;

import com.facebook.graphql.executor.iface.ConsistentMemoryCache;
import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.story.FetchSingleStoryResult;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Interface for the in-memory Feed cache
 *
 */
public interface FeedMemoryCache extends ConsistentMemoryCache {

  /**
   * Puts the edges of the given feed result in the cache.
   */
  void addFeedResult(FeedType feedType, FetchFeedResult result);

  /**
   * Puts a single story result in the cache. The story and its cache id must not be null.
   */
  void putStoryResult(FetchSingleStoryResult result, String fetchId, FetchFeedbackType feedbackParam);

  /**
   * Updates the cached feedback. Feedback that is null or has no id is ignored.
   */
  void updateFeedback(GraphQLFeedback feedback);

  /**
   * Sets the flags of the unit with the given cache id.
   */
  void setUnitFlags(String cacheId, int flags);

  /**
   * Sets the list index position of this story.
   */
  void setUnitRank(String cacheId, int pos);

  /**
   * Sets the premium video flag for this feed unit
   */
  void setUnitFlag(String cacheId, boolean isPremium);

  /**
   * Looks up the story for the given cache id and returns it, or null.
   */
  FetchSingleStoryResult getStoryResult(String cacheId);

  /**
   * Looks up the cached story for the given cache id and returns it,
   * or null if there is no cached story.
   */
  FetchSingleStoryResult getCachedStoryResult(String cacheId);

  /**
   * Returns a story result if the feed unit with the given ID in the cache is a story; otherwise
   * null is returned.
   */
  FetchSingleStoryResult getStoryResultIfStory(String cacheId);

  /**
   * Returns the feed unit with the specified id stored in the cache. If no such unit exists in the
   * cache, null is returned.
   */
  FeedUnit getFeedUnit(String cacheId);

  /**
   * Looks up the feed unit with the given cache id and lets the visitor visit it.
   */
  void visitUnit(String cacheId, CacheVisitor cacheVisitor);

  /**
   * Lets the visitor visit the given feed unit and returns the resulting unit.
   */
  FeedUnit visitFeedUnit(FeedUnit feedUnit, CacheVisitor cacheVisitor);

  /**
   * Replace the story (or unit that was included in a story) with the given id in the cache
   * with the object given
   */
  void replaceUnit(String cacheId, @Nullable FeedUnit updatedUnit);

  /**
   * Sets the negative feedback action on the unit with the given cache id.
   */
  void setNegativeFeedback(String cacheId, GraphQLNegativeFeedbackAction negativeFeedbackInput);

  /**
   * Update the privacy of the feed unit with the given id
   */
  void setPrivacyScope(String id, GraphQLPrivacyScope privacyScope);

  /**
   * Updates the page state of the action link of the story with the given id, if it differs
   * from the given value
   */
  void setPageFlag(String storyId, boolean page);

  /**
   * Update the visibility and visibile height of a story in the cache.
   * @param storyId The story to be changed.
   * @param visibility The new visibility field.
   * @param visibleHeight The new visible height field.
   */
  void setStoryVisibility(
      String storyId,
      HideableUnit$StoryVisibility visibility,
      int visibleHeight);

  /**
   * Sets the visibility of a story set in the cache. The third argument is a collapsed count, not
   * a visible height as in setStoryVisibility.
   */
  void setStoryVisibilityForSet(
      String storyId,
      HideableUnit$StoryVisibility visibility,
      int collapsedCount);

  /**
   * Returns a list of feed unit ids for all cached unit that correspond to the same story as
   * the one with the given id.
   */
  ImmutableList<String> getUnitIdsForStory(String storyId);

  /**
   * Clear the cache from FeedUnits
   */
  void clear();

  /**
   * Invalidates the entry with the given cache id.
   */
  void invalidate(String cacheId);

  /**
   * Applies the given action value to every cached story that shares the story id of the
   * story with the given cache id
   *
   * @param cacheId the cache id of the GraphQLStory
   * @param actionName the name of the action to apply
   * @param value the value to set for the action
   */
  void applyStoryAction(String cacheId, String actionName, boolean value);

  /**
   * Applies a collection action to the GraphQLStory with the given cache id
   *
   * @param storyToUpdateCacheId The id of the story to update
   * @param collectionCacheId The id of the collection
   * @param collectionItemId The id of the item in the collection to be updated
   * @param action The type of action to apply
   */
  void applyCollectionAction(
      String storyToUpdateCacheId,
      String collectionCacheId,
      String collectionItemId,
      UpdateTimelineAppCollectionParams$Action action);

  /**
   * Sets the state of the collection item with the given id in the saved collection unit with
   * the given cache id
   *
   * @param cacheId The id of the saved collection unit
   * @param collectionItemId The id of the item in the collection to be updated
   * @param value True if you're adding, false if you're removing
   */
  void setCollectionItem(String cacheId, String collectionItemId, boolean value);

  /**
   * Set the value of the action to the specified value. If the cached unit is a GraphQLStory,
   * the action is applied to all stories sharing its story id; if it is a discovery unit, the
   * action is applied to that unit
   *
   * @param cacheId The id of the unit for which this action should be applied
   * @param actionId The name of the action to be updated
   * @param value The value of the action to be set
   */
  void setActionState(String cacheId, String actionId, boolean value);

  /**
   * Set the rating for the page review survey unit with the given cache id to the desired
   * value
   *
   * @param cacheId The id of the unit that has the question we want to rate
   * @param value The actual rating
   */
  void setReviewRating(String cacheId, int value);

  /**
   * Set the privacy of the review in the page review survey unit with the given cache id
   */
  void setReviewPrivacy(
      String cacheId,
      String audienceLabel,
      int icon,
      String privacyRowInputData,
      GraphQLPrivacyOption privacyOption,
      Long lastSavedTimestamp);

  /**
   * Set the rank of the PeopleYouMayKnowFeedUnit with the given id.
   */
  void setPymkRank(String id, int rank);

  /**
   * Sets the GraphQLTextWithEntities field of the unit with the given cache id
   */
  void setTextEntities(String cacheId, GraphQLTextWithEntities sponsoredText);

  /**
   * Set the story set (if any) associated with a story
   */
  void setStorySet(String storyCacheId, GraphQLStorySet storySet);
}
