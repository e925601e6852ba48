/*
 * Keeps fetched feed units in memory and delegates storage to a FeedUnitCache built from the given
 * size, tracker factory, clock, subscriber and operation factory. Fetched feed edges go in with
 * their sort keys. Story reads come back wrapped as stale cache results. Each update method reads
 * the cached unit, transforms it with a mutator and puts the result back under the existing
 * entry's sort key, so the unit keeps its place. Methods that read-modify-write, plus
 * onFeedFetched and clear, are synchronized on this instance; the plain lookups and forwards are
 * not synchronized here and rely on the unit cache itself.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feed.mutators.SavedCollectionFeedUnitMutator;
import com.facebook.api.story.FetchSingleStoryResult;
import com.facebook.cache.TrackedLruCache;
import com.facebook.common.time.Clock;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.GraphQLQuerySubscriber;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;
import com.facebook.graphql.model.PeopleYouMayKnowFeedUnit;
import com.facebook.graphql.model.SavedCollectionFeedUnit;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Memory cache for fetched feed units.
 */
@ThreadSafe
public class DefaultFeedMemoryCache implements FeedMemoryCache {

  /**
   * The only store for units; package-visible so tests can inspect it.
   */
  @VisibleForTesting
  final FeedUnitCache unitCache;

  private final FeedStoryMutator feedStoryMutator;
  private final SavedCollectionFeedUnitMutator savedCollectionMutator;

  public DefaultFeedMemoryCache(
      int cacheSize,
      FeedStoryMutator feedStoryMutator,
      SavedCollectionFeedUnitMutator savedCollectionMutator,
      TrackedLruCache.Factory memoryCacheTrackerFactory,
      Clock clock,
      GraphQLQuerySubscriber querySubscriber,
      BlueServiceOperationFactory blueServiceOperationFactory) {
    this.savedCollectionMutator = savedCollectionMutator;
    this.feedStoryMutator = feedStoryMutator;
    // Created here and owned by this instance; nothing else is given a reference.
    unitCache = new FeedUnitCache(
        cacheSize,
        memoryCacheTrackerFactory,
        clock,
        querySubscriber,
        blueServiceOperationFactory);
  }

  /**
   * Update cache with fetched feed
   */
  @Override
  public synchronized void onFeedFetched(FeedType feedType, FetchFeedResult result) {
    // A result with null edges stores nothing.
    if (result.getEdges() != null) {
      for (FeedUnitEdge edge : result.getEdges()) {
        // Each unit is stored with its edge's sort key, which the update methods later reuse.
        unitCache.put(edge.getFeedUnit(), edge.getSortKey());
      }
    }
  }

  /**
   * Every result served from memory is marked stale cache data.
   */
  private DataFreshnessResult staleFreshness() {
    return DataFreshnessResult.FROM_CACHE_STALE;
  }

  private FetchSingleStoryResult toSingleStoryResult(GraphQLStory story) {
    // A missing story gives a null result; the fetch time comes from the story itself.
    return story == null ? null :
        new FetchSingleStoryResult(story, staleFreshness(), story.getFetchTimeMs());
  }

  @Override
  public FetchSingleStoryResult getSingleStory(String storyId) {
    return toSingleStoryResult(unitCache.getStory(storyId));
  }

  @Override
  public FetchSingleStoryResult getSingleStoryResult(String storyId) {
    // A null id throws. A cached unit that is not a GraphQLStory gives null rather than failing.
    FeedUnit unit = unitCache.getFeedUnit(Preconditions.checkNotNull(storyId));
    return !(unit instanceof GraphQLStory) ? null : toSingleStoryResult((GraphQLStory) unit);
  }

  /**
   * Gets a feed unit by id.
   */
  @Override
  public FeedUnit getFeedUnit(String feedUnitId) {
    // A null id throws before the lookup.
    return unitCache.getFeedUnit(Preconditions.checkNotNull(feedUnitId));
  }

  /**
   * Not synchronized; it forwards directly to the unit cache.
   */
  public void visit(CacheVisitor visitor) {
    unitCache.visit(visitor);
  }

  @Override
  public ImmutableList<String> getFeedUnitIds(String feedType) {
    return unitCache.getFeedUnitIds(feedType);
  }

  @Override
  public void invalidate(@Nullable String feedName) {
    // A null feed name is passed through as is.
    unitCache.invalidate(feedName);
  }

  @Override
  public void updateRank(String feedUnitId, int rank) {
    // Not synchronized here, unlike the survey and PYMK rank updates.
    unitCache.updateRank(feedUnitId, rank);
  }

  @Override
  public synchronized void updateSurveyRank(String feedUnitId, int rank) {
    Preconditions.checkNotNull(feedUnitId);
    // The id must name a PageReviewSurveyFeedUnit or nothing at all; any other cached type fails
    // the cast.
    PageReviewSurveyFeedUnit feedUnit = (PageReviewSurveyFeedUnit) unitCache.getFeedUnit(feedUnitId);
    if (feedUnit != null) {
      feedUnit = feedStoryMutator.updateSurveyRank(feedUnit, rank);
      // Reuses the current entry's sort key so the updated unit keeps its position.
      unitCache.put(feedUnit, unitCache.getEntry(feedUnitId).sortKey);
    }
  }

  @Override
  public synchronized void setSavedCollection(String feedUnitId, String collectionId, boolean isSaved) {
    FeedUnit feedUnit = unitCache.getFeedUnit(feedUnitId);
    // Units of other types, and an empty or null collection id, leave the cache untouched.
    if (feedUnit instanceof SavedCollectionFeedUnit && !StringUtil.isEmpty((CharSequence) collectionId)) {
      // Passes a single-entry map, for example collection c1 saved becomes {c1: true}.
      feedUnit = savedCollectionMutator.updateSavedStates(
          (SavedCollectionFeedUnit) feedUnit,
          ImmutableMap.of(collectionId, isSaved));
      unitCache.put(feedUnit, unitCache.getEntry(feedUnitId).sortKey);
    }
  }

  @Override
  public synchronized void updateFeedback(
      String feedUnitId,
      String feedbackToken,
      int feedbackActionType,
      String feedbackText,
      GraphQLPrivacyOption privacyOption,
      Long hideLocationMs,
      boolean isUserFeedback) {
    Preconditions.checkNotNull(feedUnitId);
    // As with rank updates, the cached unit for this id must be a PageReviewSurveyFeedUnit or
    // absent.
    PageReviewSurveyFeedUnit feedUnit = (PageReviewSurveyFeedUnit) unitCache.getFeedUnit(feedUnitId);
    if (feedUnit != null) {
      PageReviewSurveyFeedUnit newFeedUnit = feedStoryMutator.updateFeedback(
          feedUnit,
          feedbackToken,
          feedbackActionType,
          feedbackText,
          privacyOption,
          hideLocationMs.longValue(),
          isUserFeedback);
      unitCache.put(newFeedUnit, unitCache.getEntry(feedUnitId).sortKey);
    }
  }

  @Override
  public synchronized void updatePymkRank(String feedUnitId, int rank) {
    Preconditions.checkNotNull(feedUnitId);
    FeedUnit feedUnit = unitCache.getFeedUnit(feedUnitId);
    // Units of any other type are left unchanged instead of failing a cast.
    if (feedUnit != null && feedUnit instanceof PeopleYouMayKnowFeedUnit) {
      PeopleYouMayKnowFeedUnit newFeedUnit = feedStoryMutator
          .updatePymkRank((PeopleYouMayKnowFeedUnit) feedUnit, rank);
      unitCache.put(newFeedUnit, unitCache.getEntry(feedUnitId).sortKey);
    }
  }

  @Override
  public synchronized void clear() {
    // Drops every cached unit; this is what the cleaner calls when user data is cleared.
    unitCache.clear();
  }

}
