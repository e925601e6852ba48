/*
 * Tracks the story entries of a feed unit cache and finds, refreshes and updates them. The two
 * maps record which story each registered cache id points to, and which cache ids hold copies of
 * each story id. The visit* factories build cache visitors for single changes. Setters such as
 * setVisibility find a story id from a cache id, build a visitor for that id, and let visitCopies
 * run it over every cached copy, storing back the changed ones. registerCacheId and
 * unregisterCacheId keep the maps in step with the cache's entries.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.executor.Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider;
import com.facebook.graphql.executor.cache.IsConsistencyVisitorUpdateEnabled;
import com.facebook.graphql.executor.cache.RecursiveModelTransformer;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.GraphQLStory$ChainingSectionViewState;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FeedStoryCacheAdapter implements FeedUnitCacheBaseAdapter {
  /**
   * Supplies the fetch time for the copies that visitors have to rebuild.
   */
  final Clock clock;
  final FeedStoryMutator mutator;
  /**
   * This flag is passed to every recursive transformer, both the one built in applyVisitor and
   * those inside the visitors.
   */
  final boolean consistencyVisitorUpdateEnabled;

  /**
   * The story units of the feed unit cache, when this adapter serves one: registered cache id to
   * the story's own cache id, and story id to the cache ids of its cached copies. Guarded by the
   * cache's lock.
   */
  private FeedUnitCache feedUnitCache;
  private FbErrorReporter errorReporter;
  private final Map<String, String> cacheIdToStoryId = Maps.newHashMap();
  /**
   * A HashMultimap ignores a repeated (story id, cache id) pair. Registering the same story twice
   * therefore leaves one pair, and a single unregister removes it.
   */
  private final HashMultimap<String, String> cacheIdsByStoryId = HashMultimap.create();

  /**
   * Each call builds a new adapter; getInstance adds no caching of its own.
   */
  private static FeedStoryCacheAdapter createInstance(InjectorLike injectorLike) {
    return new FeedStoryCacheAdapter(FeedStoryMutator.getInstance(injectorLike),
        SystemClockMethodAutoProvider.getInstance(injectorLike),
        Boolean_IsConsistencyVisitorUpdateEnabledGatekeeperAutoProvider.getInstance(injectorLike));
  }

  public static FeedStoryCacheAdapter getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public FeedStoryCacheAdapter(
      FeedStoryMutator mutator,
      Clock clock,
      @IsConsistencyVisitorUpdateEnabled Boolean consistencyVisitorUpdateEnabled) {
    this.mutator = mutator;
    this.clock = clock;
    this.consistencyVisitorUpdateEnabled = consistencyVisitorUpdateEnabled;
  }

  /**
   * The story adapter of a feed unit cache. Its visitors copy the models they change, as they do
   * while the gatekeeper is unset.
   */
  public FeedStoryCacheAdapter(
      FeedUnitCache feedUnitCache,
      FeedStoryMutator mutator,
      FbErrorReporter errorReporter,
      Clock clock) {
    // Only this constructor sets feedUnitCache and errorReporter. refreshStory, the lookups and
    // the setters all read feedUnitCache.
    this(mutator, clock, Boolean.TRUE);
    this.feedUnitCache = feedUnitCache;
    this.errorReporter = errorReporter;
  }

  @Override
  public void clear() {
    // Only the id maps are emptied here; the cache's own entries are not touched.
    cacheIdsByStoryId.clear();
    cacheIdToStoryId.clear();
  }

  @Override
  public void registerCacheId(FeedUnit feedUnit, String cacheId) {
    // Units that are not stories are ignored, so only stories appear in either map.
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      if (cacheId != null) {
        // The value stored is the story's own cache id, which can differ from the id it is
        // registered under. getStoryByCacheId looks the unit up by this value.
        cacheIdToStoryId.put(cacheId, story.getCacheId());
      }
      if (story.getId() != null) {
        // A story without an id goes only into the first map, so getCacheIdsForStory can never
        // return it.
        cacheIdsByStoryId.put(story.getId(), story.getCacheId());
      }
    }
  }

  @Override
  public void unregisterCacheId(FeedUnit feedUnit, String cacheId) {
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory story = (GraphQLStory) feedUnit;
      if (cacheId != null) {
        cacheIdToStoryId.remove(cacheId);
      }
      if (story.getId() != null) {
        // Only this exact (story id, cache id) pair is removed, so the story's other copies stay
        // registered.
        cacheIdsByStoryId.remove(story.getId(), story.getCacheId());
      }
    }
  }

  @Override
  public void visitFeedbacks(FeedUnit feedUnit, FeedUnitCache$Visitor visitor) {
    if (feedUnit instanceof GraphQLStory) {
      // Only the story's own feedback is passed to the visitor, together with the unit as the
      // first argument.
      visitor.visit(feedUnit, ((GraphQLStory) feedUnit).getFeedback());
    }
  }

  @Override
  public FeedUnit applyVisitor(FeedUnit feedUnit, CacheVisitor visitor, boolean persist) {
    // The persist flag plays no part in the result here.
    return applyVisitor(feedUnit, visitor);
  }

  /**
   * Rewrites, through the visitor, every feedback the story holds (its own, its attached story's
   * and its substories'); the story comes back unchanged when no feedback changes.
   */
  @Override
  public FeedUnit applyVisitor(FeedUnit feedUnit, final CacheVisitor visitor) {
    if (!(feedUnit instanceof GraphQLStory)) {
      return feedUnit;
    }
    // A new transformer is built on each call, and the visitor is applied to every GraphQLFeedback
    // found inside the story.
    return new RecursiveModelTransformer<GraphQLFeedback>(GraphQLFeedback.class,
        input -> visitor.visit(input), consistencyVisitorUpdateEnabled).transform(feedUnit);
  }

  @Override
  public FeedUnit resolveFromCache(
      FeedUnit feedUnit,
      @Nullable String cacheId,
      @Nullable String sourceTag,
      FetchFeedbackType feedbackLogging,
      boolean shouldPersist) {
    return refreshStory(feedUnit, cacheId, sourceTag, feedbackLogging, shouldPersist);
  }

  /**
   * Puts the story in the cache unless the cached copy under its cache id is no older; returns
   * the copy the cache keeps. Without a tag of its own it keeps the cached entry's tag.
   */
  @Nullable
  GraphQLStory refreshStory(
      FeedUnit feedUnit,
      @Nullable String cacheId,
      @Nullable String sourceTag,
      FetchFeedbackType feedbackLogging,
      boolean shouldPersist) {
    GraphQLStory story = (GraphQLStory) feedUnit;
    // A story without a cache id cannot be looked up, so it is returned without touching the
    // cache.
    if (story == null || story.getCacheId() == null) {
      return story;
    }
    FeedUnitCache$CacheEntry cached = feedUnitCache.getEntry(story.getCacheId());
    if (cached != null) {
      // A non-story entry under a story's cache id is reported and null is returned; the entry
      // stays in place and the story is not stored.
      if (!(cached.unit instanceof GraphQLStory)) {
        errorReporter.softReport(
            "feed_unit_cache_fail", "Non-story cache entry had the same cache id as a story.");
        return null;
      }
      // Ties go to the cached copy. With both copies at 1000 ms, the cached one is returned. With
      // 1001 ms against 1000 ms, the incoming story is stored.
      if (cached.unit.getFetchTimeMs() >= story.getFetchTimeMs()) {
        return (GraphQLStory) cached.unit;
      }
      sourceTag = sourceTag == null ? cached.sourceTag : sourceTag;
    }
    // The caller's cacheId fills the slot that visitCopies fills with entry.source. The lookup
    // above used the story's own cache id instead.
    feedUnitCache.putEntry(story, cacheId, sourceTag, shouldPersist);
    return story;
  }

  /**
   * The newest cached copy of the story with this id; copies whose fetch flag is set count only
   * when there is no other.
   */
  GraphQLStory getLatestStoryById(String storyId) {
    // Example: two unflagged copies at 1000 and 2000 ms and one flagged copy at 3000 ms give the
    // 2000 ms copy. If only the flagged copy exists, it is returned.
    GraphQLStory newestStory = null;
    GraphQLStory fallbackStory = null;
    for (String cacheId : getCacheIdsForStory(storyId)) {
      FeedUnitCache$CacheEntry entry = feedUnitCache.getEntry(cacheId);
      // Ids whose entry has gone, or no longer holds a story, are skipped.
      if (entry == null || !(entry.unit instanceof GraphQLStory)) {
        continue;
      }
      // Among several flagged copies, the last one the iteration reaches becomes the fallback, and
      // the multimap's set order decides which that is.
      if (entry.fetchFlag) {
        fallbackStory = (GraphQLStory) entry.unit;
      } else if (newestStory == null
          || newestStory.getFetchTimeMs() < entry.unit.getFetchTimeMs()) {
        newestStory = (GraphQLStory) entry.unit;
      }
    }
    return newestStory != null ? newestStory : fallbackStory;
  }

  /**
   * The story registered under the cache id, whatever its age.
   */
  GraphQLStory getStoryByCacheId(String cacheId) {
    // The lookup takes two steps: the registered id gives the story's own cache id, and that id is
    // looked up in the cache. A null cacheId gives null without any cache access.
    FeedUnit feedUnit = cacheId == null ? null : feedUnitCache.getUnit(cacheIdToStoryId.get(cacheId));
    return feedUnit instanceof GraphQLStory ? (GraphQLStory) feedUnit : null;
  }

  /**
   * The cache ids of the cached copies of a story; empty for an unknown or null id.
   */
  ImmutableList<String> getCacheIdsForStory(String storyId) {
    // The ids are copied into a list, so later changes to the multimap do not alter a list already
    // handed out.
    return storyId == null
        ? ImmutableList.<String>of()
        : ImmutableList.copyOf(cacheIdsByStoryId.get(storyId));
  }

  void setVisibility(String cacheId, HideableUnit$StoryVisibility visibility, int visibleHeight) {
    // Nothing happens when the cache id does not hold a story.
    String storyId = storyIdOf(cacheId);
    if (storyId != null) {
      // The visitor matches by story id, so it also rewrites copies registered under other cache
      // ids, which visitCopies collects.
      visitCopies(cacheId, visitStoryVisibility(storyId, visibility, visibleHeight));
    }
  }

  /**
   * Sets the visibility of every cached copy of the story with this story id.
   */
  void setFirstVisibility(String storyId, HideableUnit$StoryVisibility visibility, int visibleHeight) {
    ImmutableList<String> cacheIds = getCacheIdsForStory(storyId);
    // Only the first registered id is used; visitCopies reaches the remaining copies through the
    // story id. Nothing happens when no copies are registered.
    if (!cacheIds.isEmpty()) {
      setVisibility(cacheIds.get(0), visibility, visibleHeight);
    }
  }

  void setNegativeFeedback(String cacheId, GraphQLNegativeFeedbackAction action) {
    String storyId = storyIdOf(cacheId);
    if (storyId != null) {
      // visitNegativeFeedback returns null only for a null id, and the storyIdOf check above has
      // already ruled that out.
      visitCopies(cacheId, visitNegativeFeedback(storyId, action));
    }
  }

  void setPrivacyScope(String cacheId, GraphQLPrivacyScope scope) {
    String storyId = storyIdOf(cacheId);
    if (storyId != null) {
      visitCopies(cacheId, visitPrivacyScope(storyId, scope));
    }
  }

  /**
   * Sets the text of every cached copy of the story with this story id.
   */
  void setText(String storyId, GraphQLTextWithEntities text) {
    Preconditions.checkNotNull(text);
    // Both arguments are checked before any lookup, so a null fails even when nothing is cached.
    ImmutableList<String> cacheIds = getCacheIdsForStory(Preconditions.checkNotNull(storyId));
    if (!cacheIds.isEmpty()) {
      // As in setFirstVisibility, the first registered copy anchors the visit and the others are
      // reached through the story id.
      visitCopies(cacheIds.get(0), visitTextWithEntities(storyId, text));
    }
  }

  /**
   * The id the visitors match the story of this cache entry by: its story id, else its cache id.
   */
  @Nullable
  private String storyIdOf(@Nullable String cacheId) {
    FeedUnit unit = feedUnitCache.getUnit(cacheId);
    if (!(unit instanceof GraphQLStory)) {
      return null;
    }
    GraphQLStory story = (GraphQLStory) unit;
    // Falling back to the cache id lets a story without an id still match, because StoryVisitor
    // also compares cache ids.
    return story.getId() != null ? story.getId() : story.getCacheId();
  }

  /**
   * Applies the visitor to the entry of the cache id and to every other cached copy of its story,
   * each put back under its own source, tag and fetch flag.
   */
  private void visitCopies(String cacheId, CacheVisitor visitor) {
    GraphQLStory story = (GraphQLStory) feedUnitCache.getUnit(cacheId);
    // An insertion-ordered set visits the requested entry first. An id that is both the requested
    // one and a registered copy is visited only once.
    Set<String> cacheIds = new LinkedHashSet<String>();
    cacheIds.add(cacheId);
    // A story with a null id adds no ids here, so only the requested entry is visited.
    cacheIds.addAll(getCacheIdsForStory(story.getId()));
    for (String id : cacheIds) {
      FeedUnitCache$CacheEntry entry = feedUnitCache.getEntry(id);
      if (entry != null) {
        FeedUnit updated = visitor.visit(entry.unit);
        // An entry is written back only when the visitor returns a different reference. An edit in
        // place that returns the same object is not put again.
        if (updated != entry.unit) {
          feedUnitCache.putEntry(updated, entry.source, entry.sourceTag, entry.fetchFlag);
        }
      }
    }
  }

  final FeedStoryCacheAdapter$StoryVisitor visitStoryVisibility(
      String storyCacheId,
      HideableUnit$StoryVisibility storyVisibility,
      int visibleHeight) {
    // Each factory builds a new visitor that holds this adapter, for its mutator and clock, along
    // with the current gatekeeper flag.
    return new FeedStoryCacheAdapter$1(this, storyCacheId, consistencyVisitorUpdateEnabled,
        storyVisibility, visibleHeight);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitNegativeFeedback(
      String storyCacheId,
      GraphQLNegativeFeedbackAction feedbackAction) {
    // Unlike the other factories, this one returns a null visitor for a null id rather than
    // letting StoryVisitor's null check throw.
    if (storyCacheId == null) {
      return null;
    }
    return new FeedStoryCacheAdapter$2(this, storyCacheId, consistencyVisitorUpdateEnabled,
        feedbackAction);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitPrivacyScope(
      String storyCacheId,
      GraphQLPrivacyScope privacyScope) {
    return new FeedStoryCacheAdapter$3(this, storyCacheId, consistencyVisitorUpdateEnabled,
        privacyScope);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitStory(String storyCacheId, GraphQLStory story) {
    // The mutator's updateStory merges the given story into each matching cached story.
    return new FeedStoryCacheAdapter$4(this, storyCacheId, consistencyVisitorUpdateEnabled, story);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitTextWithEntities(
      String storyCacheId,
      GraphQLTextWithEntities msg) {
    Preconditions.checkNotNull(storyCacheId);
    return new FeedStoryCacheAdapter$5(this, storyCacheId, consistencyVisitorUpdateEnabled, msg);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitProductItemAttachment(
      String storyCacheId,
      ProductItemAttachment attachment) {
    // Both arguments are checked before the visitor is built.
    Preconditions.checkNotNull(attachment);
    Preconditions.checkNotNull(storyCacheId);
    return new FeedStoryCacheAdapter$6(this, storyCacheId, consistencyVisitorUpdateEnabled,
        attachment);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitStoryFlag(String storyCacheId, boolean valueToSet) {
    Preconditions.checkNotNull(storyCacheId);
    return new FeedStoryCacheAdapter$7(this, storyCacheId, consistencyVisitorUpdateEnabled,
        valueToSet);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitSavedState(
      String storyCacheId,
      GraphQLSavedState savedState) {
    return new FeedStoryCacheAdapter$8(this, storyCacheId, consistencyVisitorUpdateEnabled,
        savedState);
  }

  final CacheVisitor visitSavedStateCache(
      String cacheId,
      GraphQLSavedState savedState) {
    // This returns a plain cache visitor rather than a StoryVisitor, because it rewrites places
    // and nodes instead of stories.
    return new FeedStoryCacheAdapter$9(this, cacheId, savedState);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitChainingSectionForUnit(
      String storyCacheId,
      @Nullable FeedUnit unit,
      GraphQLStory$ChainingSectionViewState viewState) {
    // unit may be null and is passed on unchanged to the mutator's setChainingUnit.
    return new FeedStoryCacheAdapter$10(this, storyCacheId, consistencyVisitorUpdateEnabled, unit,
        viewState);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitChainingSection(
      String storyCacheId,
      GraphQLStory$ChainingSectionViewState viewState) {
    return new FeedStoryCacheAdapter$11(this, storyCacheId, consistencyVisitorUpdateEnabled,
        viewState);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitStorySet(
      String storyCacheId,
      GraphQLStorySet storySet) {
    return new FeedStoryCacheAdapter$12(this, storyCacheId, consistencyVisitorUpdateEnabled,
        storySet);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitViewerLikeState(
      String storyCacheId,
      boolean viewerIsLikingPage) {
    return new FeedStoryCacheAdapter$13(this, storyCacheId, consistencyVisitorUpdateEnabled,
        viewerIsLikingPage);
  }

  final FeedStoryCacheAdapter$PageVisitor visitPageLike(
      String pageCacheId,
      boolean viewerIsLikingPage) {
    // This is the only factory that builds a page visitor; it matches pages by their id rather
    // than stories.
    return new FeedStoryCacheAdapter$14(this, pageCacheId, consistencyVisitorUpdateEnabled,
        viewerIsLikingPage);
  }

  final FeedStoryCacheAdapter$StoryVisitor visitAppCollection(
      String storyCacheId,
      String collectionId,
      String collectionTag,
      UpdateTimelineAppCollectionParams$Action action) {
    return new FeedStoryCacheAdapter$15(this, storyCacheId, consistencyVisitorUpdateEnabled,
        collectionId, collectionTag, action);
  }
}
