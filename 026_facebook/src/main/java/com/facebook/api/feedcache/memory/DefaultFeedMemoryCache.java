/*
 * Gives in-memory access to feed units by delegating storage to one FeedUnitCache and keeping, per
 * feed type string, the cache ids fetched for that feed in first-fetch order. onFeedFetched
 * refreshes each fetched unit and records its id, and getFeedUnitIds later returns only the
 * recorded ids whose units the unit cache still holds. Story reads are wrapped in
 * FetchSingleStoryResult marked as stale cache data. Most updates get the cached unit, check its
 * type, build a new version with a mutator, then write it back. Stories go back through
 * updateStory, and other units through refreshUnit with the sourceTag of their existing entry.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FeedType;
import com.facebook.api.feed.FetchFeedResult;
import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.feed.mutators.SavedCollectionFeedUnitMutator;
import com.facebook.api.story.FetchSingleStoryResult;
import com.facebook.cache.TrackedLruCache;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.GraphQLQuerySubscriber;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLDiscoveryFeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;
import com.facebook.graphql.model.GraphQLPeopleYouMayKnowFeedUnit;
import com.facebook.graphql.model.GraphQLSavedCollectionFeedUnit;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.SetMultimap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * The in-memory cache for Feed data, backed by a FeedUnitCache.
 */
@ThreadSafe
public class DefaultFeedMemoryCache implements FeedMemoryCache {

  /**
   * onFeedFetched, getFeedUnitIds, clear, setTextEntities and the read-modify-write updates take
   * this object's lock. The other methods call into unitCache without it.
   */
  private final SavedCollectionFeedUnitMutator savedCollectionMutator;
  /**
   * Builds the updated stories and units that the action methods write back into unitCache.
   */
  private final FeedStoryMutator feedStoryMutator;

  /**
   * Holds the units themselves. The id multimap only records which ids belong to which feed.
   */
  private final FeedUnitCache unitCache;

  /** The cache ids of the units fetched for each feed, in the order first fetched. Guarded by this. */
  private final SetMultimap<String, String> unitIdsByFeedType = LinkedHashMultimap.create();

  public DefaultFeedMemoryCache(
      int feedStoryCapacity,
      int feedUnitCapacity,
      FeedbackMutator feedbackMutator,
      FeedStoryMutator feedStoryMutator,
      SavedCollectionFeedUnitMutator savedCollectionMutator,
      FbErrorReporter errorReporter,
      TrackedLruCache.Factory trackedCacheFactory,
      Clock clock,
      GraphQLQuerySubscriber graphQLQuerySubscriber) {
    this.savedCollectionMutator = savedCollectionMutator;
    this.feedStoryMutator = feedStoryMutator;

    // The unit cache is sized by feedUnitCapacity and shares the story mutator.
    this.unitCache = new FeedUnitCache(
        feedUnitCapacity,
        feedStoryMutator,
        errorReporter,
        trackedCacheFactory,
        clock,
        graphQLQuerySubscriber);
  }

  @Override
  public synchronized void onFeedFetched(FeedType feedType, FetchFeedResult result) {
    // A result with no edge list leaves the cache unchanged.
    if (result.getEdges() != null) {
      for (FeedUnitEdge edge : result.getEdges()) {
        // Every edge is refreshed, even one whose unit or cache id is null. The cursor goes in the
        // slot that later refreshes fill from entry.sourceTag.
        unitCache.refreshUnit(edge.getFeedUnit(), edge.getCursor());
        if (edge.getFeedUnit() != null && edge.getFeedUnit().getCacheId() != null) {
          // The key is feedType.toString(), so getFeedUnitIds must be passed that string. Each key
          // holds a set, so a unit fetched again for the same feed keeps its first position.
          unitIdsByFeedType.put(feedType.toString(), edge.getFeedUnit().getCacheId());
        }
      }
    }
  }

  private DataFreshnessResult freshnessFromCache() {
    // Every story result from this cache is marked FROM_CACHE_STALE.
    return DataFreshnessResult.FROM_CACHE_STALE;
  }

  /**
   * Wraps the given story in a result marked as stale cache data, or returns null for a null story.
   */
  private FetchSingleStoryResult toStoryResult(GraphQLStory story) {
    if (story == null) {
      return null;
    } else {
      // The result's fetch time is the story's own, not the time of this lookup.
      return new FetchSingleStoryResult(
          story,
          freshnessFromCache(),
          story.getFetchTimeMs());
    }
  }

  @Override
  public FetchSingleStoryResult getSingleStory(String cacheId) {
    return toStoryResult(unitCache.getStory(cacheId));
  }

  public FetchSingleStoryResult getCachedStoryResult(String cacheId) {
    return toStoryResult(unitCache.getCachedStory(cacheId));
  }

  @Override
  public FetchSingleStoryResult getSingleStoryResult(String cacheId) {
    // A null id throws NullPointerException. A cached unit that is not a story gives null, just
    // like a miss.
    FeedUnit feedUnit = unitCache.getUnit(Preconditions.checkNotNull(cacheId));
    if (feedUnit instanceof GraphQLStory) {
      return toStoryResult((GraphQLStory) feedUnit);
    } else {
      return null;
    }
  }

  @Override
  public FeedUnit getFeedUnit(String cacheId) {
    return unitCache.getUnit(Preconditions.checkNotNull(cacheId));
  }

  public void putStoryResult(
      FetchSingleStoryResult result, String delayActionId, FetchFeedbackType feedbackType) {
    // Both checks throw before the cache is touched, so a result without a story or cache id
    // stores nothing.
    Preconditions.checkNotNull(result.story);
    Preconditions.checkNotNull(result.story.getCacheId());
    unitCache.updateStory(result.story, delayActionId, feedbackType);
  }

  public void updateFeedback(GraphQLFeedback feedback) {
    // Feedback without an id is dropped because nothing could match it.
    if (feedback != null && feedback.getId() != null) {
      unitCache.applyFeedback(feedback);
    }
  }

  public void setUnitFlags(@Nullable String cacheId, int flags) {
    unitCache.setItemListPosition(cacheId, flags);
  }

  @Override
  public void updateRank(String cacheId, int rank) {
    unitCache.setStoryPosition(cacheId, rank);
  }

  public void setUnitFlag(String cacheId, boolean premiumVideo) {
    unitCache.setPremiumVideoFlag(cacheId, premiumVideo);
  }

  @Override
  public void visitUnit(String cacheId, CacheVisitor visitor) {
    unitCache.visitUnits(cacheId, visitor);
  }

  @Override
  public FeedUnit visitFeedUnit(FeedUnit cacheId, CacheVisitor visitor) {
    return unitCache.visitUnit(cacheId, visitor);
  }

  public void setPageFlag(String storyId, boolean page) {
    Preconditions.checkNotNull(storyId);
    GraphQLStory story = (GraphQLStory) unitCache.getUnit(storyId);
    if (story != null) {
      GraphQLStoryActionLink storyActionLink = story.getPrimaryActionLink();
      // The like is toggled only when the cached state differs. A cached like of true with page
      // true changes nothing, and page false toggles it once.
      if (storyActionLink.getPage().getDoesViewerLike() != page) {
        GraphQLStory updatedStory = feedStoryMutator.togglePageLike(story, storyActionLink).getUpdatedStory();
        // Write-backs from the mutators pass no delay action id and BASE_ONLY.
        unitCache.updateStory(updatedStory, null, FetchFeedbackType.BASE_ONLY);
      }
    }
  }

  public void setStoryVisibility(
      String cacheId,
      HideableUnit$StoryVisibility visibility,
      int visibleHeight) {
    unitCache.setStoryVisibility(cacheId, visibility, visibleHeight);
  }

  public void setStoryVisibilityForSet(
      String cacheId,
      HideableUnit$StoryVisibility visibility,
      int collapsedCount) {
    unitCache.updateStoryVisibility(cacheId, visibility, collapsedCount);
  }

  public ImmutableList<String> getUnitIdsForStory(String storyId) {
    return unitCache.getStoryIds(storyId);
  }

  public void setNegativeFeedback(
      String cacheId, GraphQLNegativeFeedbackAction negativeFeedbackAction) {
    unitCache.setNegativeFeedbackAction(cacheId, negativeFeedbackAction);
  }

  public void setPrivacyScope(String id, GraphQLPrivacyScope privacyScope) {
    unitCache.setPrivacyScope(id, privacyScope);
  }

  @Override
  public void invalidate(@Nullable String cacheId) {
    unitCache.markSponsorableFetched(cacheId);
  }

  /**
   * The unit keeps the cursor that its cached entry had.
   */
  @Override
  public void updateFeedUnit(FeedUnit feedUnit) {
    // This locks unitCache, not this object, so the entry read and the refresh happen under one
    // lock and the unit keeps its entry's sourceTag. A unit that has no entry is not added.
    synchronized (unitCache) {
      FeedUnitCache$CacheEntry entry = unitCache.getEntry(feedUnit.getCacheId());
      if (entry != null) {
        unitCache.refreshUnit(feedUnit, entry.sourceTag);
      }
    }
  }

  /**
   * The cache ids of the units fetched for the feed that are still cached, in the order first
   * fetched.
   */
  @Override
  public synchronized ImmutableList<String> getFeedUnitIds(String feedType) {
    ImmutableList.Builder<String> ids = ImmutableList.builder();
    // Ids whose units are gone are skipped, but they stay in the multimap until clear.
    for (String id : unitIdsByFeedType.get(feedType)) {
      if (unitCache.getUnit(id) != null) {
        ids.add(id);
      }
    }
    return ids.build();
  }

  @Override
  public synchronized void clear() {
    // Both stores are emptied under the same lock that onFeedFetched holds, so no feed ids survive
    // for units that were cleared.
    unitIdsByFeedType.clear();
    unitCache.clear();
  }

  /**
   * Only a cached story with a non-empty story id is handled. The action then goes to each cache
   * id that getStoryIds returns for that story id.
   */
  public void applyStoryAction(String cacheId, String actionName, boolean value) {
    FeedUnit feedUnit = unitCache.getUnit(cacheId);
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      if (!StringUtil.isEmpty(story.getId())) {
        for (String id : unitCache.getStoryIds(story.getId())) {
          applyStoryActionToUnit(id, actionName, value);
        }
      }
    }
  }

  /**
   * Each id is looked up again, and an id whose unit is no longer a story is skipped.
   */
  private void applyStoryActionToUnit(String cacheId, String actionName, boolean value) {
    Preconditions.checkNotNull(cacheId);
    FeedUnit feedUnit = unitCache.getUnit(cacheId);
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory updatedStory = feedStoryMutator.applyStoryAction((GraphQLStory) feedUnit, actionName, value);
      unitCache.updateStory(updatedStory, null, FetchFeedbackType.BASE_ONLY);
    }
  }

  /**
   * Only storyCacheId is looked up here. unitCacheId and collectionItemId are passed on to the
   * mutator.
   */
  public void applyCollectionAction(
      String storyCacheId,
      String unitCacheId,
      String collectionItemId,
      UpdateTimelineAppCollectionParams$Action action) {
    Preconditions.checkNotNull(storyCacheId);
    FeedUnit feedUnit = unitCache.getUnit(storyCacheId);
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory updatedStory = feedStoryMutator.updateAppCollection(
          (GraphQLStory) feedUnit,
          unitCacheId,
          collectionItemId,
          action);
      unitCache.updateStory(updatedStory, null, FetchFeedbackType.BASE_ONLY);
    }
  }

  /**
   * Other unit types and an empty item id are ignored. The mutator gets a one-entry map from
   * itemId to value, and the result is stored only if the entry still exists.
   */
  @Override
  public synchronized void setSavedCollection(String cacheId, String itemId, boolean value) {
    FeedUnit unit = unitCache.getUnit(cacheId);
    if (unit instanceof GraphQLSavedCollectionFeedUnit && !StringUtil.isEmpty(itemId)) {
      GraphQLSavedCollectionFeedUnit updatedUnit =
          savedCollectionMutator.updateFeedUnit(
          (GraphQLSavedCollectionFeedUnit) unit,
          ImmutableMap.of(itemId, value));
      FeedUnitCache$CacheEntry entry = unitCache.getEntry(cacheId);
      if (entry != null) {
        unitCache.refreshUnit(updatedUnit, entry.sourceTag);
      }
    }
  }

  /**
   * A null or empty id is ignored, and unit types other than story and discovery change nothing.
   */
  public void setActionState(String cacheId, String actionName, boolean value) {
    if (!StringUtil.isEmpty(cacheId)) {
      FeedUnit feedUnit = unitCache.getUnit(cacheId);
      if (feedUnit != null) {
        if (feedUnit instanceof GraphQLStory) {
          // applyStoryAction looks the unit up again by cacheId and spreads the action to every
          // cache id sharing its story id.
          applyStoryAction(cacheId, actionName, value);
        } else if (feedUnit instanceof GraphQLDiscoveryFeedUnit) {
          GraphQLDiscoveryFeedUnit updatedUnit =
              feedStoryMutator.setActionState((GraphQLDiscoveryFeedUnit) feedUnit, actionName, value);
          // The entry is found by the updated unit's cache id, and the unit is stored only if that
          // entry still exists.
          FeedUnitCache$CacheEntry entry = unitCache.getEntry(updatedUnit.getCacheId());
          if (entry != null) {
            unitCache.refreshUnit(updatedUnit, entry.sourceTag);
          }
        }
      }
    }
  }

  @Override
  public synchronized void updateSurveyRank(String cacheId, int rating) {
    Preconditions.checkNotNull(cacheId);
    PageReviewSurveyFeedUnit feedUnit =
        (PageReviewSurveyFeedUnit) unitCache.getUnit(cacheId);
    if (feedUnit != null) {
      // The rating goes unchanged to setReviewRating, and the new unit replaces the old one only
      // if its entry is still cached.
      PageReviewSurveyFeedUnit updatedUnit = feedStoryMutator.setReviewRating(feedUnit, rating);
      FeedUnitCache$CacheEntry entry = unitCache.getEntry(cacheId);
      if (entry != null) {
        unitCache.refreshUnit(updatedUnit, entry.sourceTag);
      }
    }
  }

  @Override
  public synchronized void updateFeedback(
      String cacheId,
      String audienceLabel,
      int icon,
      String privacyRowInputData,
      GraphQLPrivacyOption privacyOption,
      Long timestamp,
      boolean isUserFeedback) {
    Preconditions.checkNotNull(cacheId);
    PageReviewSurveyFeedUnit feedUnit =
        (PageReviewSurveyFeedUnit) unitCache.getUnit(cacheId);
    if (feedUnit != null) {
      // isUserFeedback is passed on to the mutator with the privacy fields.
      PageReviewSurveyFeedUnit updatedUnit = feedStoryMutator.setReviewPrivacy(feedUnit, audienceLabel, icon,
          privacyRowInputData, privacyOption, timestamp, isUserFeedback);
      FeedUnitCache$CacheEntry entry = unitCache.getEntry(cacheId);
      if (entry != null) {
        unitCache.refreshUnit(updatedUnit, entry.sourceTag);
      }
    }
  }

  @Override
  public synchronized void updatePymkRank(String cacheId, int rank) {
    Preconditions.checkNotNull(cacheId);
    FeedUnit feedUnit = unitCache.getUnit(cacheId);
    // Units other than GraphQLPeopleYouMayKnowFeedUnit are ignored.
    if (feedUnit != null && feedUnit instanceof GraphQLPeopleYouMayKnowFeedUnit) {
      GraphQLPeopleYouMayKnowFeedUnit updatedUnit =
          feedStoryMutator.setPymkRank((GraphQLPeopleYouMayKnowFeedUnit) feedUnit, rank);
      // The entry is read after the mutation, so a unit dropped from the cache in the meantime is
      // not added back.
      FeedUnitCache$CacheEntry entry = unitCache.getEntry(cacheId);
      if (entry != null) {
        unitCache.refreshUnit(updatedUnit, entry.sourceTag);
      }
    }
  }

  public synchronized void setTextEntities(String cacheId, GraphQLTextWithEntities sponsoredText) {
    unitCache.setTextWithEntities(cacheId, sponsoredText);
  }

  /**
   * A null replacement is passed on to setChainingUnit, and a unit that is not a story is left
   * unchanged.
   */
  public void replaceUnit(String cacheId, @Nullable FeedUnit replacementFeedUnit) {
    Preconditions.checkNotNull(cacheId);
    FeedUnit feedUnit = unitCache.getUnit(cacheId);
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory updatedStory = feedStoryMutator.setChainingUnit(
          (GraphQLStory) feedUnit,
          replacementFeedUnit);
      unitCache.updateStory(updatedStory, null, FetchFeedbackType.BASE_ONLY);
    }
  }

  public void setStorySet(String cacheId, GraphQLStorySet storySet) {
    Preconditions.checkNotNull(cacheId);
    FeedUnit feedUnit = unitCache.getUnit(cacheId);
    // Only a cached story gets the story set, and any other unit type is left alone.
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory updatedStory = feedStoryMutator.setStorySet((GraphQLStory) feedUnit, storySet);
      unitCache.updateStory(updatedStory, null, FetchFeedbackType.BASE_ONLY);
    }
  }
}
