/*
 * Keeps feed units in an LRU cache keyed by cache id, plus a multimap from each feedback's legacy
 * post id to the ids of the units holding that feedback, so that one feedback update can reach
 * every unit carrying it. Stories, story sets and premium-video units each go through a per-class
 * adapter that registers them, walks their feedbacks and rewrites them with visitors. Storing a
 * unit runs the add visitor, and removal from the LRU runs the remove visitor through the removal
 * listener. Most methods synchronize on the instance, which guards both the multimap and the entry
 * cache; the visitors lock the same monitor again, which Java's reentrant locks allow.
 */
package com.facebook.api.feedcache.memory;

import android.support.v4.util.LruCache;

import com.facebook.api.feed.FetchFeedbackType;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.cache.TrackedLruCache;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.graphql.executor.GraphQLQuerySubscriber;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySet;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.graphql.model.Sponsorable;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Keyed cache of FeedUnits.
 */
@ThreadSafe
public class FeedUnitCache {
  /**
   * Both visitors hold only a reference to this cache, so one instance of each serves every call;
   * the remove visitor has package access because the removal listener reads it.
   */
  private final FeedUnitCache$Visitor addVisitor = new FeedUnitCache$AddVisitor(this);

  final FeedUnitCache$Visitor removeVisitor = new FeedUnitCache$RemoveVisitor(this);

  /**
   * A HashMultimap keeps each (post id, unit id) pair at most once, so linking the same unit again
   * changes nothing, and removing one pair leaves the other units linked to that post id.
   */
  @GuardedBy("this")
  final HashMultimap<String, String> unitIdsByPostId;
  /**
   * Lookups use the exact runtime class from getClass(), so a subclass of a listed type finds no
   * adapter and is cached without registration.
   */
  final ImmutableMap<Class<? extends FeedUnit>, FeedUnitCacheBaseAdapter> adaptersByClass;
@GuardedBy("this")
  final LruCache<String, FeedUnitCache$CacheEntry> entryCache;
  private final Clock clock;
  private final GraphQLQuerySubscriber subscriber;
private final FeedStoryCacheAdapter feedStoryAdapter;
  private final FeedStorySetCacheAdapter feedStorySetAdapter;
  private final PremiumVideosFUCacheAdapter premiumVideosAdapter;

  /**
   * The adapters and adaptersByClass are set before entryCache is created; together with the
   * field-initialized visitors, everything the removal listener reads exists before any entry can
   * be removed.
   */
  public FeedUnitCache(
                       int cacheSize,
                       FeedStoryMutator feedStoryMutator,
                       FbErrorReporter errorReporter,
                       TrackedLruCache.Factory lruCacheFactory,
                       Clock clock,
                       GraphQLQuerySubscriber subscriber) {
    this.clock = clock;
    this.unitIdsByPostId = HashMultimap.create();
    this.feedStoryAdapter = new FeedStoryCacheAdapter(this, feedStoryMutator, errorReporter,
        clock);
    this.feedStorySetAdapter = new FeedStorySetCacheAdapter(this);
    this.premiumVideosAdapter = new PremiumVideosFUCacheAdapter(this);
    this.adaptersByClass = ImmutableMap.of(
        GraphQLStory.class, feedStoryAdapter,
        GraphQLStorySet.class, feedStorySetAdapter,
        GraphQLPremiumVideosFeedUnit.class, premiumVideosAdapter);
    this.entryCache = (LruCache<String, FeedUnitCache$CacheEntry>) lruCacheFactory.create(cacheSize, "feed_unit",
        new FeedUnitCache$RemovalListener(this));

    this.subscriber = subscriber;
  }

  synchronized void putEntry(
      FeedUnit feedUnit, String source, String sourceTag, boolean fetchFlag) {
    // This check must come before the put, because afterwards the id would always be present. A
    // first insert notifies nobody; a replacement notifies subscribers of that id.
    boolean existed = getEntry(feedUnit.getCacheId()) != null;
    entryCache.put(feedUnit.getCacheId(), new FeedUnitCache$CacheEntry(this, feedUnit, source, sourceTag, fetchFlag));
    FeedUnitCacheBaseAdapter adapter = adaptersByClass.get(feedUnit.getClass());
    if (adapter != null) {
      FeedUnitCache$Visitor visitor = addVisitor;
      // Registration and feedback linking happen after the put, so each post id link points at an
      // id that is already cached.
      adapter.registerCacheId(feedUnit, source);
      adapter.visitFeedbacks(feedUnit, visitor);
    }
    if (existed) {
      subscriber.notifyUpdated(ImmutableSet.of(feedUnit.getCacheId()));
    }
  }

  /**
   * Stores the unit again, through its type's adapter when there is one.
   */
  synchronized void refreshUnit(FeedUnit unit, String source) {
    // A unit without a cache id cannot be keyed and is ignored; a null source then fails in
    // checkNotNull.
    if (unit == null || unit.getCacheId() == null) {
      return;
    }
    Preconditions.checkNotNull(source);
    FeedUnitCacheBaseAdapter adapter = adaptersByClass.get(unit.getClass());
    if (adapter != null) {
      // Adapted types are resolved through their adapter with base-only feedback; all other types
      // are stored directly with the fetch flag set.
      adapter.resolveFromCache(unit, null, source, FetchFeedbackType.BASE_ONLY, true);
    } else {
      putEntry(unit, null, source, true);
    }
  }

  /**
   * Replaces the feedback with the same id in every cached unit linked to its
   * legacy post id. Only feedbacks flagged appendHere are applied.
   */
  public void applyFeedback(GraphQLFeedback newFeedback) {
    // Null feedback, or feedback without appendHere, is dropped. A null legacy post id reaches
    // visitUnits, where HashMultimap yields an empty set and nothing changes.
    if (newFeedback == null || !newFeedback.appendHere) {
      return;
    }
    // Simply visit and replace every node that has the same id
    FeedUnitCache$FeedbackReplacer visitor = new FeedUnitCache$FeedbackReplacer(this, newFeedback);
    visitUnits(newFeedback.getLegacyApiPostId(), visitor);
  }

  public synchronized void visitUnits(String legacyApiPostId, CacheVisitor visitor) {
    // The ids are copied first because putEntry, inside the loop, adds and removes pairs in
    // unitIdsByPostId through the visitors; iterating the live view while that happens could throw
    // ConcurrentModificationException.
    final ImmutableSet<String> unitIds =
        ImmutableSet.copyOf(unitIdsByPostId.get(legacyApiPostId));
    for (String unitId : unitIds) {
      FeedUnitCache$CacheEntry ce = getEntry(unitId);
      // Ids that no longer have a cached entry are skipped.
      if (ce != null) {
        FeedUnitCacheBaseAdapter adapter = adaptersByClass.get(ce.unit.getClass());
        if (adapter != null) {
          // The rewritten unit is stored under the old entry's source, tag and flag. If it keeps
          // the same cache id, putEntry finds it existing and notifies subscribers.
          FeedUnit replacement = adapter.applyVisitor(ce.unit, visitor, ce.fetchFlag);
          putEntry(replacement, ce.source, ce.sourceTag, ce.fetchFlag);
        }
      }
    }
  }

  /**
   * Rewrites a unit without reading or writing the cache: adapted types go through their adapter,
   * and any other type is returned as passed. The only cache state it reads is the immutable
   * adapter map.
   */
  public FeedUnit visitUnit(FeedUnit unit, CacheVisitor visitor) {
    FeedUnitCacheBaseAdapter adapter = adaptersByClass.get(unit.getClass());
    FeedUnit replacement;
    if (adapter != null) {
      replacement = adapter.applyVisitor(unit, visitor);
    } else {
      replacement = unit;
    }
    return replacement;
  }
  
  /**
   * Get a unit by its ID.
   * @param id The ID of the unit to get.
   * @return The unit with the given ID, or null if no such unit is cached.
   */
  synchronized FeedUnit getUnit(String id) {
    if (id == null) {
      return null;
    }
    FeedUnitCache$CacheEntry result = getEntry(id);
    return result == null ? null : result.unit;
  }

  /**
   * Takes no lock itself; every caller in this class holds the instance lock that entryCache is
   * guarded by. A null id returns null before reaching the cache, which rejects null keys.
   */
  FeedUnitCache$CacheEntry getEntry(String id) {
    if (id == null) {
      return null;
    }
    return entryCache.get(id);
  }

  /**
   * The fetch time is stamped only on the first change from unfetched to fetched, so later calls
   * keep the first timestamp.
   */
  synchronized void markSponsorableFetched(String id) {
    FeedUnitCache$CacheEntry ce = getEntry(id);
    if ((ce != null) && (ce.unit instanceof Sponsorable)) {
      Sponsorable s = (Sponsorable) ce.unit;
      if (!s.isFetched()) {
        s.markFetched();
        ce.unit.setFetchTimeMs(clock.now());
      }
    }
  }

  /**
   * The unit is changed in place and its fetch time restamped on every call, with no re-put, so
   * subscribers are not notified. Missing ids and other unit types are ignored.
   */
  synchronized void setItemListPosition(String id, int pos) {
    FeedUnitCache$CacheEntry ce = getEntry(id);
    if ((ce != null) && (ce.unit instanceof ScrollableItemListFeedUnit)) {
      ScrollableItemListFeedUnit suf = (ScrollableItemListFeedUnit) ce.unit;
      suf.setVisibleItemPosition(pos);
      ce.unit.setFetchTimeMs(clock.now());
    }
  }

  /**
   * Stories follow the same in-place pattern as item lists: position and fetch time change, and no
   * notification is sent.
   */
  synchronized void setStoryPosition(String id, int pos) {
    if (id == null) {
      return;
    }
    FeedUnitCache$CacheEntry ce = getEntry(id);
    if ((ce != null) && (ce.unit instanceof GraphQLStory)) {
      GraphQLStory story = (GraphQLStory) ce.unit;
      story.setPosition(pos);
      ce.unit.setFetchTimeMs(clock.now());
    }
  }

  /**
   * The post id links are cleared before eviction, so any unlinking done during eviction finds the
   * pairs already gone and does nothing; each adapter then clears its own state.
   */
  synchronized void clear() {
    unitIdsByPostId.clear();
    entryCache.evictAll();
    for (Map.Entry<Class<? extends FeedUnit>, FeedUnitCacheBaseAdapter> cacheEntry :
        adaptersByClass.entrySet()) {
      cacheEntry.getValue().clear();
    }
  }


  /**
   * This and the following story methods delegate to the story adapter while holding this cache's
   * lock.
   */
  synchronized GraphQLStory getStory(String id) {
    return this.feedStoryAdapter.getLatestStoryById(id);
  }

  synchronized GraphQLStory getCachedStory(String id) {
    return this.feedStoryAdapter.getStoryByCacheId(id);
  }
  
  synchronized GraphQLStory updateStory(GraphQLStory story, String source, FetchFeedbackType fetchFeedbackType) {
    return this.feedStoryAdapter
        .refreshStory(story, source, null, fetchFeedbackType, false);
  }

  synchronized void setStoryVisibility(String id, HideableUnit$StoryVisibility visibility, int index) {
    this.feedStoryAdapter.setVisibility(id, visibility, index);
  }

  synchronized void updateStoryVisibility(String id, HideableUnit$StoryVisibility visibility, int index) {
    this.feedStoryAdapter.setFirstVisibility(id, visibility, index);
  }

  synchronized ImmutableList<String> getStoryIds(String storyId) {
    return feedStoryAdapter.getCacheIdsForStory(storyId);
  }

  synchronized void setNegativeFeedbackAction(String feedUnitId, GraphQLNegativeFeedbackAction action) {
    this.feedStoryAdapter.setNegativeFeedback(feedUnitId, action);
  }

  synchronized void setPrivacyScope(String feedUnitId, GraphQLPrivacyScope scope) {
    this.feedStoryAdapter.setPrivacyScope(feedUnitId, scope);
  }

  synchronized void setTextWithEntities(String feedUnitId, GraphQLTextWithEntities text) {
    this.feedStoryAdapter.setText(feedUnitId, text);
  }

  /**
   * Unlike the story delegates, this call takes no lock on the cache.
   */
  public void setPremiumVideoFlag(String langId, boolean isWwwDefault) {
    this.premiumVideosAdapter.setPremiumVideoFlag(langId, isWwwDefault);
  }

}  // FeedUnitCache
