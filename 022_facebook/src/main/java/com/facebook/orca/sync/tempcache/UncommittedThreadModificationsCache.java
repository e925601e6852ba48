/*
 * Keeps, per user scope, an in-memory map from thread participant to the highest delivery
 * watermark recently marked seen, and overlays it on ThreadSummary read watermarks. markSeen
 * records or raises a watermark, and applySeenStates copies higher ones into a rebuilt participant
 * list. Both first call evictExpiredStates, which drops entries older than TTL_MS from the front
 * of the insertion-ordered map. getInstance lazily creates one instance per user scope.
 */
package com.facebook.orca.sync.tempcache;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.ThreadParticipant;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Maintains a cache of recently uncommitted modifications to threads received through the sync
 * protocol. This cache is an in-memory store of recently "seen" modifications so they can be
 * applied to calculated ThreadSummaries until they expire.
 */
@ThreadSafe
@UserScoped
public class UncommittedThreadModificationsCache {
  /**
   * Thirty seconds, counted from an entry's last markSeen; an entry is evicted only once its age
   * is strictly greater than this.
   */
  private final static long TTL_MS = 30000L;

  // Key under which the instance is stored in the user scope.
  private static volatile Object injectionKey;

  /**
   * Entries sit in order of last write, because markSeen removes a key before re-adding it, so
   * with a non-decreasing clock the oldest entry is first. All access locks on this map itself.
   */
  @GuardedBy("mDeliveryWatermarks")
  private final LinkedHashMap<SeenStateKey, SeenState> seenStates;
  private final Clock clock;

  private static UncommittedThreadModificationsCache createInstance(InjectorLike injector) {
    return new UncommittedThreadModificationsCache(
        (Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns the instance held in the current user scope, creating it on first use; without a
   * context on the injector thread stack it throws ProvisioningException.
   */
  public static UncommittedThreadModificationsCache getInstance(InjectorLike injector) {
    if (injectionKey == null) {
      synchronized (UncommittedThreadModificationsCache.class) {
        if (injectionKey == null) {
          injectionKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(injectionKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte oldScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          UncommittedThreadModificationsCache created;
          try {
            created = createInstance(stack.getCurrentInjector());
          } finally {
            userScope.exitScope(stack);
          }
          // putIfAbsent settles races: a value stored first by another thread is returned and used
          // instead. A null result stores NULL_INSTANCE, which later calls turn into a null
          // return.
          if (created == null) {
            instance = (UncommittedThreadModificationsCache)
                scopedObjects.putIfAbsent(injectionKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (UncommittedThreadModificationsCache)
                scopedObjects.putIfAbsent(injectionKey, created);
          }
          // A null from putIfAbsent means this thread's value was the one stored.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScope);
        }
      }
      return (UncommittedThreadModificationsCache) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public UncommittedThreadModificationsCache(Clock clock) {
    this.clock = clock;

    seenStates = Maps.newLinkedHashMap();
  }

  /**
   * Saves the seen state in memory for the given thread participant.
   */
  public void markSeen(SeenStateKey key, long deliveryWatermarkMs) {
    evictExpiredStates();

    synchronized (seenStates) {
      // Re-inserting moves the key to the end of the order and refreshes its timestamp. The
      // watermark never moves back: an old 500 and a new 300 store 500 again with the current
      // time.
      SeenState oldState = seenStates.remove(key);
      if (oldState != null) {
        deliveryWatermarkMs = Math.max(oldState.deliveryWatermarkMs, deliveryWatermarkMs);
      }
      seenStates.put(key, new SeenState(deliveryWatermarkMs, clock.now()));
    }
  }

  /**
   * Applies the uncommitted reads that have been saved in memory for each participant.
   */
  public ThreadSummary applySeenStates(ThreadSummary threadSummary) {
    if (threadSummary == null) {
      return null;
    }

    evictExpiredStates();

    ImmutableList.Builder<ThreadParticipant> participantListBuilder = ImmutableList.builder();
    boolean foundMatchingThreadParticipant = false;
    for (ThreadParticipant participant : threadSummary.participants) {
      SeenState matchingSeenState;

      // The lock is held per lookup only, so a concurrent markSeen may land between participants.
      synchronized (seenStates) {
        matchingSeenState = seenStates.get(
            new SeenStateKey(threadSummary.threadKey, participant.getUserKey().getId()));
      }

      // Only a higher saved watermark is applied: a saved 900 over a read watermark of 700
      // rebuilds the participant with 900, while a read watermark of 1000 keeps the participant
      // unchanged.
      if (matchingSeenState == null
          || matchingSeenState.deliveryWatermarkMs <= participant.getReadWatermarkMs()) {
        participantListBuilder.add(participant);
      } else {
        foundMatchingThreadParticipant = true;
        participantListBuilder.add(
            new ThreadParticipantBuilder()
                .setFrom(participant)
                .setReadWatermarkMs(matchingSeenState.deliveryWatermarkMs)
                .build());
      }
    }

    // With no participant changed, the original summary object is returned rather than a copy.
    if (foundMatchingThreadParticipant) {
      threadSummary = ThreadSummary.newBuilder()
          .copyFrom(threadSummary)
          .setParticipants(participantListBuilder.build())
          .build();
    }

    return threadSummary;
  }

  private void evictExpiredStates() {
    long now = clock.now();
    synchronized (seenStates) {
      Iterator<Map.Entry<SeenStateKey, SeenState>> iter = seenStates.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry<SeenStateKey, SeenState> currentEntry = iter.next();
        // Scans from the oldest entry and stops at the first unexpired one: at now 100000, an
        // entry from 65000 (35000 old) is removed, and one from 75000 ends the scan.
        if (now - currentEntry.getValue().updatedTimestampMs > TTL_MS) {
          iter.remove();
        } else {
          break;
        }
      }
    }
  }
}
