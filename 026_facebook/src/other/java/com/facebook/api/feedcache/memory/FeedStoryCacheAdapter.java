package com.facebook.api.feedcache.memory;

import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feed.util.FeedUtils;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLSubstoriesConnection;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.HideableUnit;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Cache adapter for GraphQLStory units. Alongside the feed unit cache it keeps two indexes:
 * registered cache id to the story's own cache id, and story id to cache ids. The second index
 * lets visibility, privacy, negative feedback and text edits reach every cached copy of one story.
 * The register, unregister and visit methods return without effect for other unit types.
 */
class FeedStoryCacheAdapter implements FeedUnitCacheBaseAdapter {
  private final FeedUnitCache feedUnitCache;
  private final FeedStoryMutator feedStoryMutator;
  private final FbErrorReporter errorReporter;
  private final Clock clock;

  /**
   * Map from registered cache ID to {@link GraphQLStory#getCacheId()}.
   */
  @GuardedBy("mFeedUnitCache")
  private final Map<String, String> cacheIdToStoryId;

  /**
   * Map from story ID to cache IDs.
   */
  @GuardedBy("mFeedUnitCache")
  private final HashMultimap<String, String> cacheIdsByStoryId;

  public FeedStoryCacheAdapter(
      final FeedUnitCache feedUnitCache,
      final FeedStoryMutator feedStoryMutator,
      final FbErrorReporter errorReporter,
      final Clock clock) {
    this.feedUnitCache = feedUnitCache;
    this.feedStoryMutator = feedStoryMutator;
    this.errorReporter = errorReporter;
    this.clock = clock;

    cacheIdToStoryId = Maps.newHashMap();
    cacheIdsByStoryId = HashMultimap.create();
  }

  @Override
  public void clear() {
    cacheIdsByStoryId.clear();
    cacheIdToStoryId.clear();
  }

  @Override
  public void registerCacheId(final FeedUnit feedUnit, final String cacheId) {
    if (!(feedUnit instanceof GraphQLStory)) {
      return;
    }

    // A null cacheId skips only the first index. A story with a null id stays out of the second
    // index, so edits made by story id can never reach it. The story's own cache id is stored in
    // both indexes, not the cacheId argument.
    final GraphQLStory story = (GraphQLStory) feedUnit;
    if (cacheId != null) {
      cacheIdToStoryId.put(cacheId, story.getCacheId());
    }

    if (story.id != null) {
      cacheIdsByStoryId.put(story.id, story.getCacheId());
    }
  }

  @Override
  public void unregisterCacheId(final FeedUnit feedUnit, final String cacheId) {
    if (!(feedUnit instanceof GraphQLStory)) {
      return;
    }

    final GraphQLStory story = (GraphQLStory) feedUnit;
    if (cacheId != null) {
      cacheIdToStoryId.remove(cacheId);
    }

    if (story.id != null) {
      // Removes the pair keyed by the story's own cache id, which matches what registerCacheId
      // stored.
      cacheIdsByStoryId.remove(story.id, story.getCacheId());
    }
  }

  @Override
  public void visitFeedbacks(final FeedUnit feedUnit, final FeedUnitCache.Visitor visitor) {
    if (!(feedUnit instanceof GraphQLStory)) {
      return;
    }

    final GraphQLStory story = (GraphQLStory) feedUnit;
    visitor.visit(feedUnit, story.getFeedback());
  }

  @Override
  public FeedUnit applyVisitor(
      final FeedUnit feedUnit,
      final CacheVisitor visitor,
      final boolean persist) {
    FeedUnit newFeedUnit = applyFeedbackVisitor(feedUnit, visitor);
    // When the visitor leaves the feedback alone, the same object comes back and no parent is
    // rebuilt. Only a changed story needs its parent chain re-pointed.
    if (feedUnit instanceof GraphQLStory && newFeedUnit != feedUnit) {
      updateCachedStory((GraphQLStory) newFeedUnit, (GraphQLStory) feedUnit, persist);
    }

    return newFeedUnit;
  }

  @Override
  public FeedUnit applyVisitor(
      final FeedUnit feedUnit,
      final CacheVisitor visitor) {
    FeedUnit newFeedUnit = applyFeedbackVisitor(feedUnit, visitor);
    // When the top story's own feedback is unchanged, the visitor is tried on the attached story
    // first, else the substories, else the substories connection. Only the first non-empty of
    // these is examined, and only the first child whose feedback changes is replaced.
    if (newFeedUnit == feedUnit && feedUnit instanceof GraphQLStory) {
      GraphQLStory feedStory = (GraphQLStory) feedUnit;

      if (feedStory.attachedStory != null) {
        GraphQLStory attachedStory = feedStory.attachedStory;
        GraphQLStory newAttachedStory =
            (GraphQLStory) applyFeedbackVisitor(attachedStory, visitor);
        if (newAttachedStory != attachedStory) {
          feedStory = GraphQLStory$Builder.from(feedStory).setAttachedStory(newAttachedStory).build();
        }
      } else if (!feedStory.getSubstories().isEmpty()) {
        for (GraphQLStory subStory : feedStory.getSubstories()) {
          GraphQLStory newSubStory = (GraphQLStory) applyFeedbackVisitor(subStory, visitor);
          if (newSubStory != subStory) {
            ImmutableList<GraphQLStory> newSubStories =
                FeedUtils.replaceItem(feedStory.getSubstories(), newSubStory, subStory);
            if (newSubStories != feedStory.getSubstories()) {
              feedStory = GraphQLStory$Builder.from(feedStory).setSubstories(newSubStories).build();
              break;
            }
          }
        }
      } else if (!feedStory.getSubstoriesConnection().nodes.isEmpty()) {
        for (GraphQLStory subStory : feedStory.getSubstoriesConnection().nodes) {
          GraphQLStory newSubStory = (GraphQLStory) applyFeedbackVisitor(subStory, visitor);
          if (newSubStory != subStory) {
            ImmutableList<GraphQLStory> newSubStories =
                FeedUtils.replaceItem(feedStory.getSubstoriesConnection().nodes, newSubStory, subStory);
            if (newSubStories != feedStory.getSubstoriesConnection().nodes) {
              feedStory = GraphQLStory$Builder.from(feedStory)
                  .setSubstoriesConnection(new GraphQLSubstoriesConnection(newSubStories))
                  .build();
              break;
            }
          }
        }
      }
      feedStory.setParent(((GraphQLStory) feedUnit).parent);

      newFeedUnit = feedStory;
    }
    return newFeedUnit;
  }

  private FeedUnit applyFeedbackVisitor(
      final FeedUnit feedUnit,
      final CacheVisitor visitor) {
    FeedUnit newFeedUnit = feedUnit;
    if (feedUnit instanceof GraphQLStory) {
      GraphQLStory feedStory = (GraphQLStory) feedUnit;
      if (feedStory.getFeedback() != null) {
        GraphQLFeedback initialFeedback = feedStory.getFeedback();
        GraphQLFeedback newFeedback = (GraphQLFeedback) visitor.visit(initialFeedback);
        // A visitor result older than the feedback already held is dropped, so a stale update
        // cannot overwrite newer data. Example: held feedback fetched at 1000 and visitor result
        // at 900 keeps the story as it was. A result at 1200 rebuilds the story with fetch time
        // 1200, so the cache treats it as fresh.
        if (newFeedback != initialFeedback
            && newFeedback.getFetchTimeMs() >= initialFeedback.getFetchTimeMs()) {
          feedStory = GraphQLStory$Builder.from(feedStory)
                    .setFeedback(newFeedback)
                    .setFetchTimeMs(newFeedback.getFetchTimeMs())
                    .build();
        }

        newFeedUnit = feedStory;
      }
    }
    return newFeedUnit;
  }

  @Override
  public FeedUnit resolveFromCache(
      final FeedUnit feedUnit,
      @Nullable final String cacheId,
      @Nullable final String sourceTag,
      final FetchFeedbackType feedbackLogging,
      final boolean shouldPersist) {
    return refreshStory(feedUnit, cacheId, sourceTag, feedbackLogging, shouldPersist);
  }

  /**
   * Refresh a story by looking up the corresponding cached feed unit. If the cached one is not
   * older, it is returned; otherwise any substories and story attachments are refreshed from the
   * cache and the story is inserted into the cache.
   */
  @Nullable
  public GraphQLStory refreshStory(
      final FeedUnit feedUnit,
      @Nullable final String cacheId,
      @Nullable String sourceTag,
      final FetchFeedbackType feedbackLogging,
      final boolean shouldPersist) {
    // A null story, or a story without a cache id, is returned untouched and never put in the
    // cache.
    GraphQLStory story = (GraphQLStory) feedUnit;
    if (story != null && story.cacheId != null) {
      // Look up story in the cache by cache ID
      final FeedUnitCache.CacheEntry cached = feedUnitCache.getEntry(story.cacheId);

      // If found and cached story version is no older than the new story version, then
      // just capture the cached version and ignore the new story.
      if (cached != null) {
        // A cache id shared with a non-story unit is reported and resolves to null instead of
        // failing on the cast.
        if (!(cached.unit instanceof GraphQLStory)) {
          errorReporter.report(
              "feed_unit_cache_fail",
              "Non-story cache entry had the same cache id as a story.");
          return null;
        }

        // Ties go to the cached copy: equal fetch times return the cached instance and ignore the
        // incoming one.
        if (cached.unit.getFetchTimeMs() >= story.getFetchTimeMs()) {
          return (GraphQLStory) cached.unit;
        }
      }

      // We have a new story, substitute any cached substories then insert it into the cache.
      sourceTag = cached != null && cached.sourceTag != null && sourceTag == null ?
          cached.sourceTag :
          sourceTag;

      // A caller-supplied tag wins; the cached entry's tag is used only when none is given.
      // Children are resolved recursively with no registration id, no tag and base-only feedback.
      ImmutableList<GraphQLStory> subStories = refreshStories(story.getSubstories(), shouldPersist);
      ImmutableList<GraphQLStory> closures =
          refreshStories(story.getSubstoriesConnection().nodes, shouldPersist);
      GraphQLStory attachedStory = story.attachedStory;
      if (story.attachedStory != null) {
        attachedStory = refreshStory(
            story.attachedStory,
            null,
            null,
            FetchFeedbackType.BASE_ONLY,
            shouldPersist);
      }

      // Identity comparison is enough because refreshStories and refreshStory hand back the very
      // same list or story when nothing changed. A new story is built only then, and its parents
      // are re-pointed before it is cached.
      if (attachedStory != story.attachedStory ||
          subStories != story.getSubstories() ||
          closures != story.getSubstoriesConnection().nodes) {
        GraphQLStory$Builder builder = GraphQLStory$Builder.from(story);
        if (subStories != story.getSubstories()) {
          builder.setSubstories(subStories);
        }

        if (closures != story.getSubstoriesConnection().nodes) {
          builder.setSubstoriesConnection(new GraphQLSubstoriesConnection(closures));
        }

        if (attachedStory != story.attachedStory) {
          builder.setAttachedStory(attachedStory);
        }

        final GraphQLStory newStory = builder.build();
        updateCachedStory(newStory, story, shouldPersist);
        story = newStory;
      }

      // The story is put whether or not it was rebuilt, so a newer incoming story replaces an
      // older cached one.
      feedUnitCache.put(story, cacheId, sourceTag, shouldPersist);
    }
    return story;
  }

  /**
   * Updates every story in the chain, so that the newer instance of each story
   * has the same parent as the original instance of each story.
   */
  private void updateCachedStory(
      @Nonnull final GraphQLStory newStory,
      @Nonnull final GraphQLStory originalStory,
      final boolean shouldPersist) {
    Preconditions.checkNotNull(newStory);
    Preconditions.checkNotNull(originalStory);

    // Don't try to updateCachedStory if the newStory is the same as the original
    if (newStory == originalStory) {
      return;
    }

    // Carry the parent of the original instance over to the new one.
    newStory.setParent(originalStory.parent);

    // Walks up the parent chain. Each cached parent gets a copy with this child replaced and is
    // put back under its existing entry's source and tag. A parent that is not in the cache ends
    // the walk.
    final GraphQLStory parent = newStory.parent;
    if (parent != null) {
      final FeedUnitCache.CacheEntry entry = feedUnitCache.getEntry(parent.cacheId);

      if (entry != null) {
        final GraphQLStory updatedStory =
            feedStoryMutator.replaceChildStory(newStory, originalStory);
        // Recursing before the put gives updatedStory its own parent link first, and carries the
        // change to every higher level.
        updateCachedStory(updatedStory, parent, shouldPersist);
        feedUnitCache.put(updatedStory, entry.source, entry.sourceTag, shouldPersist);
      }
    }
  }

  /**
   * Returns the input list itself when every story resolved to the same instance, so callers can
   * detect change by identity. Stories that resolve to null are left out of a rebuilt list, and
   * dropping one also counts as a change.
   */
  private ImmutableList<GraphQLStory> refreshStories(
      final ImmutableList<GraphQLStory> storiesToRefresh,
      final boolean persist) {
    final ImmutableList.Builder<GraphQLStory> builder = ImmutableList.builder();
    boolean hasChanged = false;
    for (GraphQLStory store : storiesToRefresh) {
      final GraphQLStory newStory = refreshStory(
          store,
          null,
          null,
          FetchFeedbackType.BASE_ONLY,
          persist);
      if (newStory != null) {
        builder.add(newStory);
      }
      hasChanged = hasChanged || (newStory != store);
    }

    return hasChanged ? builder.build() : storiesToRefresh;
  }

  /**
   * Gets the latest instance of a story by the story object's ID, preferring entries whose
   * fetch flag is not set.
   */
  GraphQLStory getLatestStoryById(final String storyId) {
    // Entries with the fetch flag set are used only when no unflagged entry exists. Among
    // unflagged entries the largest fetch time wins, and on a tie the first one seen is kept. A
    // null id or an unknown id returns null.
    GraphQLStory newestStory = null;
    GraphQLStory fallbackStory = null;

    if (storyId != null) {
      // There may be multiple cache entries for this ID. Iterate through them to find the newest.
      for (String cacheId : cacheIdsByStoryId.get(storyId)) {
        final FeedUnitCache.CacheEntry cacheEntry = feedUnitCache.getEntry(cacheId);
        if (cacheEntry.fetchFlag) {
          fallbackStory = (GraphQLStory) cacheEntry.unit;
        } else {
          if (!(cacheEntry.unit instanceof GraphQLStory)) {
            errorReporter.report(
                "feed_unit_cache_fail",
                "Non-story cache entry had the same cache id as a story.");
            return null;
          }

          if (newestStory == null ||
              newestStory.getFetchTimeMs() < cacheEntry.unit.getFetchTimeMs()) {
            newestStory = (GraphQLStory) cacheEntry.unit;
          }
        }
      }

      if (newestStory == null) {
        newestStory = fallbackStory;
      }
    }

    return newestStory;
  }

  /**
   * Gets a story instance by its cache ID, without checking it's timestamp to see if it's the
   * newest instance available.
   */
  GraphQLStory getStoryByCacheId(String cacheId) {
    if (cacheId == null) {
      return null;
    }

    // Lookup goes through the registered-id index, so only ids passed to registerCacheId resolve
    // here.
    FeedUnit feedUnit = feedUnitCache.getUnit(cacheIdToStoryId.get(cacheId));
    if (feedUnit != null && !(feedUnit instanceof GraphQLStory)) {
      errorReporter.report(
          "feed_unit_cache_fail",
          "Non-story cache entry had the same cache id as a story.");
      return null;
    }

    return (GraphQLStory) feedUnit;
  }

  /**
   * Updates a cache entry to assign a story visibility to the item at the given cache ID.
   *
   * @return The story ID of the updated entry.
   */
  private String updateVisibility(
      final FeedUnitCache.CacheEntry cacheEntry,
      final HideableUnit$StoryVisibility visibility,
      final int graphQLVisibility) {
    // Stamping the current time makes this copy newer than any earlier fetch, so refreshStory
    // keeps it over an older incoming story. The entry's source, tag and fetch flag are reused.
    // Returns null when the entry is missing or is not a story, and callers then skip the other
    // copies.
    String storyId = null;
    if (cacheEntry != null && cacheEntry.unit instanceof GraphQLStory) {
      final GraphQLStory updatedStory = GraphQLStory$Builder.from((GraphQLStory) cacheEntry.unit)
        .setVisibility(visibility)
        .setGraphQLVisibility(graphQLVisibility)
        .setFetchTimeMs(clock.now())
        .build();

      feedUnitCache.put(
          updatedStory,
          cacheEntry.source,
          cacheEntry.sourceTag,
          cacheEntry.fetchFlag);

      storyId = updatedStory.id;
    }

    return storyId;
  }

  /**
   * Updates a cache entry to assign a story negative feedback action to the item at the given
   * cache ID.
   *
   * @return The story ID of the updated entry.
   */
  private String updateNegativeFeedback(
      final FeedUnitCache.CacheEntry cacheEntry,
      final GraphQLNegativeFeedbackAction action) {
    String storyId = null;
    if (cacheEntry != null && cacheEntry.unit instanceof GraphQLStory) {
      final GraphQLStory updatedStory = GraphQLStory$Builder.from((GraphQLStory) cacheEntry.unit)
          .setNegativeFeedbackAction(action)
          .setFetchTimeMs(clock.now())
          .build();

      feedUnitCache.put(
          updatedStory,
          cacheEntry.source,
          cacheEntry.sourceTag,
          cacheEntry.fetchFlag);

      storyId = updatedStory.id;
    }

    return storyId;
  }

  /**
   * Updates a cache entry to assign a story visibility to the item at the given cache ID.
   * Additionally, all other instances of the item are updated in the cache as well.
   */
  void setVisibility(
      final String cacheId,
      final HideableUnit$StoryVisibility visibility,
      final int graphQLVisibility) {
    if (cacheId == null) {
      return;
    }

    String storyId = updateVisibility(feedUnitCache.getEntry(cacheId), visibility, graphQLVisibility);
    if (storyId != null) {
      // Iterating a copy keeps the loop independent of any change the puts make to the index. The
      // entry already updated above is skipped so it is not rebuilt twice.
      for (String editedCacheId : ImmutableList.copyOf(cacheIdsByStoryId.get(storyId))) {
        if (!editedCacheId.equals(cacheId)) {
          updateVisibility(feedUnitCache.getEntry(editedCacheId), visibility, graphQLVisibility);
        }
      }
    }
  }

  /**
   * Sets visibility on the first cache id in the index, and setVisibility then spreads it to the
   * rest. HashMultimap iteration order is unspecified, so which id comes first is arbitrary. A
   * story with no registered ids is left alone.
   */
  void setFirstVisibility(
      final String storyId,
      final HideableUnit$StoryVisibility visibility,
      final int graphQLVisibility) {
    if (storyId == null) {
      return;
    }

    List<String> cacheIds = getCacheIdsForStory(storyId);
    if (!cacheIds.isEmpty()) {
      setVisibility(cacheIds.get(0), visibility, graphQLVisibility);
    }
  }

  /**
   * Returns a list of cacheIds for a given storyId.
   */
  @Nullable
  ImmutableList<String> getCacheIdsForStory(
      final String storyId) {
    // Returns a snapshot: null only for a null id, empty for an unknown id.
    ImmutableList<String> cacheIds = null;
    if (storyId != null) {
      cacheIds = ImmutableList.copyOf(cacheIdsByStoryId.get(storyId));
    }
    return cacheIds;
  }

  /**
   * Updates a cache entry to assign a story negative feedback action to the item at the given
   * cache ID.
   * Additionally, all other instances of the item are updated in the cache as well.
   */
  void setNegativeFeedback(
      final String cacheId,
      final GraphQLNegativeFeedbackAction action) {
    if (cacheId == null) {
      return;
    }

    String storyId = updateNegativeFeedback(feedUnitCache.getEntry(cacheId), action);
    if (storyId != null) {
      for (String editedCacheId: ImmutableList.copyOf(cacheIdsByStoryId.get(storyId))) {
        if (!editedCacheId.equals(cacheId)) {
          updateNegativeFeedback(feedUnitCache.getEntry(editedCacheId), action);
        }
      }
    }
  }

  /**
   * Updates a cache entry to assign a privacy scope to the item at the given cache ID.
   * Additionally, all other instances of the item are updated in the cache as well.
   */
  void setPrivacyScope(final String cacheId, final GraphQLPrivacyScope scope) {
    String storyId = updatePrivacyScope(feedUnitCache.getEntry(cacheId), scope);
    if (storyId != null) {
      for (String editedCacheId : ImmutableList.copyOf(cacheIdsByStoryId.get(storyId))) {
        if (!editedCacheId.equals(cacheId)) {
          updatePrivacyScope(feedUnitCache.getEntry(editedCacheId), scope);
        }
      }
    }
  }

  private String updatePrivacyScope(
      final FeedUnitCache.CacheEntry cacheEntry,
      final GraphQLPrivacyScope scope) {
    String storyId = null;
    if (cacheEntry != null && cacheEntry.unit instanceof GraphQLStory) {
      final GraphQLStory updatedStory = GraphQLStory$Builder.from((GraphQLStory) cacheEntry.unit)
          .setPrivacyScope(scope)
          .setFetchTimeMs(clock.now())
          .build();

      feedUnitCache.put(
          updatedStory,
          cacheEntry.source,
          cacheEntry.sourceTag,
          cacheEntry.fetchFlag);

      storyId = updatedStory.id;
    }

    return storyId;
  }

  /**
   * Update the text with entities for all cached instances of the story with the given ID.
   *
   * @param latestCacheId The ID of the story whose cached instances should have updated text.
   * @param text The text with entities
   */
  public void setText(final String latestCacheId, final GraphQLTextWithEntities text) {
    Preconditions.checkNotNull(text);
    Preconditions.checkNotNull(latestCacheId);

    // Get the most recent instance of the story.
    final GraphQLStory latestStory = getLatestStoryById(latestCacheId);

    if (latestStory == null) {
      return;
    }

    // Store the story with the new text under every cache entry of this story.
    final GraphQLStory deepestStory =
        feedStoryMutator.updateText(latestStory, text, false).getStory();
    // Every entry of the story receives the same rebuilt instance, each under its own source, tag
    // and fetch flag.
    for (String cacheId : ImmutableList.copyOf(cacheIdsByStoryId.get(latestCacheId))) {
      final FeedUnitCache.CacheEntry cacheEntry = feedUnitCache.getEntry(cacheId);
      feedUnitCache.put(
          deepestStory,
          cacheEntry.source,
          cacheEntry.sourceTag,
          cacheEntry.fetchFlag);
    }
  }
}
