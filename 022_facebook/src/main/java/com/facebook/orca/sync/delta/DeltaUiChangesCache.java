/*
 * Holds, per user scope, what processed deltas mean for the UI: pending new-message notifications
 * by thread, marked threads, thread-updated bundles built by MessagesBroadcaster, and
 * deleted-message records. Mutators update these five collections, and getPendingBundles merges
 * them into bundles keyed by thread, falling back to one shared empty bundle where no cached
 * bundle exists. clearAll, also reached through clearUserData, empties everything. getInstance
 * stores one instance in each user scope's object map, building it inside that scope on first
 * request.
 */
package com.facebook.orca.sync.delta;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbtrace.FbTraceNode;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.notify.NewMessageNotification;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Holds UI changes made by deltas.
 */
@UserScoped
public class DeltaUiChangesCache implements IHaveUserData {
  /**
   * Identity key under which each user scope's object map holds its instance; it is created once,
   * lazily, with double-checked locking, and is shared by all scopes.
   */
  private static volatile Object instanceKey;
  private final MessagesBroadcaster broadcaster;
  /**
   * A key present here, even with an empty list, makes getPendingBundles emit an entry for that
   * thread.
   */
  private final Map<ThreadKey, List<NewMessageNotification>> pendingNotifications = Maps.newHashMap();
  private final Set<ThreadKey> markedThreads = Sets.newHashSet();
  // summary and thread bundles take the place of the empty bundle for their thread in
  // getPendingBundles
  private final Map<ThreadKey, Bundle> summaryBundles = Maps.newHashMap();
  private final Map<ThreadKey, Bundle> threadBundles = Maps.newHashMap();
  /**
   * Keyed by thread; an entry is dropped when a delete result reports the whole thread deleted.
   */
  private final Map<ThreadKey, DeltaUiChangesCache$DeletedMessages> deletedMessages = Maps.newHashMap();

  private static DeltaUiChangesCache createInstance(InjectorLike injector) {
    return new DeltaUiChangesCache(MessagesBroadcaster.getInstance(injector));
  }

  /**
   * Returns the instance for the current user scope, creating it on first use.
   */
  public static DeltaUiChangesCache getInstance(InjectorLike injector) {
    try {
      if (instanceKey == null) {
        synchronized (DeltaUiChangesCache.class) {
          if (instanceKey == null) {
            instanceKey = new Object();
          }
        }
      }
      ScopeSet scopeSet = ScopeSet.get();
      UserScope scope = UserScopeMethodAutoProvider.getInstance(injector);
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      // The user scope is found through the thread stack's context, so provisioning fails fast
      // when none is set.
      if (context == null) {
        throw new ProvisioningException("Called user scoped provider outside of context scope");
      }
      UserScopeInfo scopeInfo = scope.getScopeInfo(context);
      DeltaUiChangesCache cache;
      nullInstance: {
        Throwable error;
        Object value;
        found: {
          byte previousScopes;
          Throwable pendingError;
          failed: {
            ConcurrentMap scopedObjects;
            InjectorThreadStack threadStack;
            try {
              scopedObjects = scopeInfo.getScopedObjects();
              value = scopedObjects.get(instanceKey);
              // NULL_INSTANCE marks an earlier creation that produced null; the method then
              // returns null without building again.
              if (value == UserScope.NULL_INSTANCE) {
                break nullInstance;
              }
              if (value != null) {
                break found;
              }
              // The scope set and the user scope are entered before building, so the new
              // instance's dependencies resolve in this user's scope; each is exited again once
              // entered.
              previousScopes = scopeSet.enterScope((byte) 4);
              try {
                threadStack = scope.enterScope(scopeInfo);
              } catch (Throwable caught) {
                pendingError = caught;
                break failed;
              }
            } catch (Throwable caught) {
              error = caught;
              scopeInfo.release();
              throw error;
            }
            DeltaUiChangesCache created;
            try {
              created = createInstance(threadStack.getCurrentInjector());
            } catch (Throwable caught) {
              try {
                scope.exitScope(threadStack);
                throw caught;
              } catch (Throwable rethrown) {
                pendingError = rethrown;
                break failed;
              }
            }
            try {
              scope.exitScope(threadStack);
              if (created == null) {
                // putIfAbsent settles a race: if another thread stored an instance first, that
                // stored value comes back and is returned instead of the one built here.
                value = (DeltaUiChangesCache) scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
              } else {
                value = (DeltaUiChangesCache) scopedObjects.putIfAbsent(instanceKey, created);
              }
            } catch (Throwable caught) {
              pendingError = caught;
              break failed;
            }
            try {
              // Null from putIfAbsent means this call's instance was the one stored.
              if (value == null) {
                value = created;
              }
              scopeSet.exitScope(previousScopes);
              break found;
            } catch (Throwable caught) {
              error = caught;
              scopeInfo.release();
              throw error;
            }
          }
          // Failure path: restore the scope set before rethrowing the saved error.
          try {
            scopeSet.exitScope(previousScopes);
            throw pendingError;
          } catch (Throwable caught) {
            error = caught;
            scopeInfo.release();
            throw error;
          }
        }
        try {
          cache = (DeltaUiChangesCache) value;
        } catch (Throwable caught) {
          error = caught;
          scopeInfo.release();
          throw error;
        }
        // The scope info is released on every exit, success or failure.
        scopeInfo.release();
        return cache;
      }
      cache = null;
      scopeInfo.release();
      return cache;
    } catch (Throwable undeclared) {
      // rethrowUnchecked throws the Throwable unchanged; the outer throw only tells the compiler
      // the method ends here.
      throw rethrowUnchecked(undeclared);
    }
  }

  @Inject
  public DeltaUiChangesCache(MessagesBroadcaster broadcaster) {
    this.broadcaster = broadcaster;
  }

  /**
   * Registers the thread in pendingNotifications without adding a notification, so
   * getPendingBundles will report it.
   */
  public void ensurePending(ThreadKey key) {
    getOrCreatePending(key);
  }

  /**
   * Appends to the thread's list; with its cached bundles dropped, getPendingBundles falls back to
   * the shared empty bundle for this thread until cacheSummary or cacheSummaryWithTrace runs
   * again.
   */
  public void addNotification(ThreadKey key, NewMessageNotification msg) {
    getOrCreatePending(key).add(msg);
    // drop any cached bundles for this thread
    summaryBundles.remove(key);
    threadBundles.remove(key);
  }

  /**
   * Replaces any earlier summary bundle for the thread; the bundle is built once, here, at cache
   * time.
   */
  public void cacheSummary(ThreadSummary thread, long loadTime) {
    summaryBundles.put(thread.threadKey, broadcaster.createThreadUpdatedBundle(thread, loadTime));
  }

  /**
   * Stores into threadBundles rather than summaryBundles, so a thread can hold both kinds and then
   * gets two entries from getPendingBundles.
   */
  public void cacheSummaryWithTrace(
      ThreadSummary thread,
      long loadTime,
      FbTraceNode fbTraceNode,
      long eventTimestamp,
      @Nullable List<String> mhtTraceIds) {
    threadBundles.put(
        thread.threadKey,
        broadcaster.createTracedThreadUpdatedBundle(
            thread, loadTime, fbTraceNode, eventTimestamp, mhtTraceIds));
  }

  /**
   * A thread-level delete drops that thread's record instead of accumulating ids; pending
   * notifications and bundles are left alone either way.
   */
  public void applyDeleteResult(DeleteMessagesResult result) {
    if (result.isThreadDeleted()) {
      removeDeleted(result.getThreadSummary().threadKey);
    } else {
      getOrCreateDeleted(result.getThreadSummary().threadKey).applyResult(result);
    }
  }

  /**
   * Replaces the thread's notification list with a fresh empty one, so its notifications are
   * discarded yet the thread still counts as pending.
   */
  public void markThread(ThreadKey key) {
    markedThreads.add(key);
    // reset the pending notifications
    resetPending(key);
  }

  /**
   * Removes the thread from the marked threads, keeping its pending notifications.
   */
  public void unmarkThread(ThreadKey key) {
    // Called first so the thread stays, or becomes, a pending key even if it had no notifications.
    getOrCreatePending(key);
    markedThreads.remove(key);
  }

  public ImmutableList<DeltaUiChangesCache$DeletedMessages> getDeletedMessages() {
    return ImmutableList.copyOf(deletedMessages.values());
  }

  public ImmutableList<ThreadKey> getMarkedThreads() {
    return ImmutableList.copyOf(markedThreads);
  }

  /**
   * Example: pending {A, B}, deleted {B, C}, summaryBundles {A}, threadBundles {} gives A its
   * summary bundle, B the empty bundle once (the second loop skips keys already pending) and C the
   * empty bundle.
   */
  public ImmutableMultimap<ThreadKey, Bundle> getPendingBundles() {
    ImmutableMultimap.Builder<ThreadKey, Bundle> bundleMultimapBuilder =
        ImmutableMultimap.builder();
    // One empty Bundle instance is shared by every fallback entry.
    final Bundle leaveThreadExtra = new Bundle();
    for (ThreadKey key : pendingNotifications.keySet()) {
      if (!summaryBundles.containsKey(key) && !threadBundles.containsKey(key)) {
        bundleMultimapBuilder.put(key, leaveThreadExtra);
      }
    }
    for (ThreadKey key : deletedMessages.keySet()) {
      if (!pendingNotifications.containsKey(key)
          && !summaryBundles.containsKey(key) && !threadBundles.containsKey(key)) {
        bundleMultimapBuilder.put(key, leaveThreadExtra);
      }
    }
    // Thread bundles are added before summary bundles, so for a thread with both, the traced
    // bundle comes first among its values.
    for (Map.Entry<ThreadKey, Bundle> entry : threadBundles.entrySet()) {
      bundleMultimapBuilder.put(entry.getKey(), entry.getValue());
    }
    for (Map.Entry<ThreadKey, Bundle> entry : summaryBundles.entrySet()) {
      bundleMultimapBuilder.put(entry.getKey(), entry.getValue());
    }
    return bundleMultimapBuilder.build();
  }

  /**
   * Flattens every thread's list; the order between threads follows HashMap iteration and is
   * unspecified.
   */
  public ImmutableList<NewMessageNotification> getAllNotifications() {
    ImmutableList.Builder<NewMessageNotification> builder = ImmutableList.builder();
    for (List<NewMessageNotification> msgs : pendingNotifications.values()) {
      builder.addAll(msgs);
    }
    return builder.build();
  }

  /**
   * Creates and stores a record on first use, so later results for the thread add to the same
   * lists.
   */
  private DeltaUiChangesCache$DeletedMessages getOrCreateDeleted(ThreadKey key) {
    DeltaUiChangesCache$DeletedMessages deletedMessages = this.deletedMessages.get(key);
    if (deletedMessages == null) {
      deletedMessages = new DeltaUiChangesCache$DeletedMessages(key);
      this.deletedMessages.put(key, deletedMessages);
    }
    return deletedMessages;
  }

  /**
   * Lazily inserts an empty list; the returned list is the stored one, which is why
   * addNotification can append to it directly.
   */
  private List<NewMessageNotification> getOrCreatePending(ThreadKey key) {
    List<NewMessageNotification> pending = pendingNotifications.get(key);
    if (pending == null) {
      pending = Lists.newArrayList();
      pendingNotifications.put(key, pending);
    }
    return pending;
  }

  private void removeDeleted(ThreadKey key) {
    deletedMessages.remove(key);
  }

  private void resetPending(ThreadKey key) {
    // Replaces the list rather than clearing it, inserting the key if it was absent.
    pendingNotifications.put(key, Lists.newArrayList());
  }

  @Override
  public void clearUserData() {
    clearAll();
  }

  /**
   * Empties all five collections but leaves this instance in its user scope.
   */
  public void clearAll() {
    deletedMessages.clear();
    pendingNotifications.clear();
    markedThreads.clear();
    summaryBundles.clear();
    threadBundles.clear();
  }

  /**
   * The cast targets a type parameter that erases to Throwable, so a checked exception passes
   * through without a throws clause; the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
