/*
 * Collects the UI-facing results of applying deltas for one user: new-message notifications per
 * thread, threads marked pending, prebuilt summary bundles (regular and alternate), and per-thread
 * message and attachment deletions. Callers record changes through addNotification,
 * handleDeleteResult, putSummary, putAlternateSummary and the thread-marking methods. They then
 * read the aggregate through getThreadBundles, getNewNotifications, getPendingThreadKeys and
 * getDeletedMessages, and reset everything with clear. A new notification for a thread discards
 * any summary bundle stored for it, so the order of calls decides which bundles survive.
 */
package com.facebook.orca.sync.delta;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.ThreadKey;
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

import javax.inject.Inject;

/**
 * A utility class to aggregate new messages and thread summary changes received by deltas.
 */
@UserScoped
public class DeltaUiChangesCache implements IHaveUserData {

  // key under which the instance is stored in the user scope
  private static volatile Object scopeKey;

  /**
   * Accumulates deleted message ids and attachment ids for one thread across several delete
   * results; the getters return copies, so ids added later do not show up in lists already handed
   * out.
   */
  public static final class DeletedMessages {
    public final ThreadKey threadKey;
    private final List<String> deletedMessageIds;
    private final List<String> deletedAttachmentIds;

    DeletedMessages(ThreadKey threadKey) {
      this.deletedMessageIds = Lists.newArrayList();
      this.deletedAttachmentIds = Lists.newArrayList();
      this.threadKey = threadKey;
    }

    public ImmutableList<String> getDeletedMessageIds() {
      return ImmutableList.copyOf(deletedMessageIds);
    }

    public ImmutableList<String> getDeletedAttachmentIds() {
      return ImmutableList.copyOf(deletedAttachmentIds);
    }

    /**
     * Appends without de-duplication, so an id reported by two delete results appears twice.
     */
    final void addDeleteResult(DeleteMessagesResult deleteResult) {
      deletedMessageIds.addAll(deleteResult.getDeletedMessageIds());
      deletedAttachmentIds.addAll(deleteResult.getDeletedAttachmentIds().asList());
    }
  }

  private final MessagesBroadcaster messagesBroadcaster;

  /**
   * A key here, even one mapped to an empty list, is enough to make the thread appear in
   * getThreadBundles.
   */
  private final Map<ThreadKey, List<NewMessageNotification>> notificationsByThread = Maps.newHashMap();

  private final Set<ThreadKey> pendingThreadKeys = Sets.newHashSet();

  /**
   * Built by the broadcaster in putSummary; discarded for a thread as soon as a notification for
   * it arrives.
   */
  private final Map<ThreadKey, Bundle> summaryBundles = Maps.newHashMap();

  private final Map<ThreadKey, Bundle> alternateSummaryBundles = Maps.newHashMap();

  private final Map<ThreadKey, DeletedMessages> deletedMessagesByThread = Maps.newHashMap();

  private static DeltaUiChangesCache createInstance(InjectorLike injectorlike) {
    return new DeltaUiChangesCache((MessagesBroadcaster) MessagesBroadcaster.getInstance(injectorlike));
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static DeltaUiChangesCache getInstance(InjectorLike injectorlike) {
    // Double-checked lazy creation of the per-class key; volatile makes the published object
    // visible to other threads.
    if (scopeKey == null) {
      synchronized (DeltaUiChangesCache.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injectorlike.getInstance(UserScope.class);
    Context context = injectorlike.getInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // The sentinel records that construction once yielded null, so null is returned without
      // trying to build again.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous scope value is kept so the finally block can restore it after construction.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaUiChangesCache created;
          try {
            created = createInstance(injectorlike);
          } finally {
            userScope.exitScope(threadStack);
          }
          // putIfAbsent settles a race: if another thread stored an instance first, that stored
          // value is returned and used instead of the one built here.
          if (created == null) {
            instance = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaUiChangesCache) instance;
    } finally {
      // Runs on every path, including the early null return.
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaUiChangesCache(MessagesBroadcaster messagesBroadcaster) {
    this.messagesBroadcaster = messagesBroadcaster;
  }

  /**
   * Because the summaries are removed afterwards, the thread falls back to an empty bundle in
   * getThreadBundles unless putSummary is called again later.
   */
  public void addNotification(ThreadKey threadKey, NewMessageNotification notification) {
    getOrCreateNotifications(threadKey).add(notification);

    // invalidate and remove any related summary bundles
    summaryBundles.remove(threadKey);
    alternateSummaryBundles.remove(threadKey);
  }

  public void handleDeleteResult(DeleteMessagesResult deleteResult) {
    // A whole-thread deletion drops earlier per-message deletions for that thread and records
    // nothing new.
    if (deleteResult.isThreadDeleted()) {
      // drop the tracked deletions for the thread
      removeDeletedMessages(deleteResult.getThread().threadKey);
    } else {
      // track the individual message deletions
      getOrCreateDeletedMessages(deleteResult.getThread().threadKey).addDeleteResult(deleteResult);
    }
  }

  public void putSummary(ThreadSummary threadSummary, long participantsWriteTimeMs) {
    summaryBundles.put(threadSummary.threadKey,
      messagesBroadcaster.buildSummaryBundle(threadSummary, participantsWriteTimeMs));
  }

  public void putAlternateSummary(
      ThreadSummary threadSummary, long participantsWriteTimeMs) {
    alternateSummaryBundles.put(threadSummary.threadKey,
      messagesBroadcaster.buildAlternateSummaryBundle(threadSummary, participantsWriteTimeMs));
  }

  /**
   * Ensures the thread has a notification entry, so that it is included in
   * {@link #getThreadBundles()} even without a notification.
   */
  public void touchThread(ThreadKey threadKey) {
    getOrCreateNotifications(threadKey);
  }

  /**
   * Marks the thread as pending and clears any notifications collected for it.
   */
  public void markThreadPending(ThreadKey threadKey) {
    pendingThreadKeys.add(threadKey);
    // The reset stores a fresh empty list, so the thread keeps its entry and still yields a
    // bundle.
    resetNotifications(threadKey);
  }

  public void clearPendingThread(ThreadKey threadKey) {
     getOrCreateNotifications(threadKey); // keep an entry so the thread still appears in the
     // thread bundles.
     pendingThreadKeys.remove(threadKey);
  }

  public ImmutableList<DeletedMessages> getDeletedMessages() {
    return ImmutableList.copyOf(deletedMessagesByThread.values());
  }

  public ImmutableList<ThreadKey> getPendingThreadKeys() {
    return ImmutableList.copyOf(pendingThreadKeys);
  }

  /**
   * Example: thread A has only a notification, so it gets (A, empty bundle); thread B has both an
   * alternate and a regular summary, so it gets two entries, alternate first; thread C has only
   * deletions, so it gets (C, empty bundle). A thread that is only pending and has no other entry
   * is left out.
   */
  public ImmutableMultimap<ThreadKey, Bundle> getThreadBundles() {
    ImmutableMultimap.Builder<ThreadKey, Bundle> builder =
        ImmutableMultimap.builder();

    // create an empty bundle for any thread that has a change event but no summary
    Bundle emptyBundle = new Bundle();
    for (ThreadKey threadKey : notificationsByThread.keySet()) {
      if (!summaryBundles.containsKey(threadKey) && !alternateSummaryBundles.containsKey(threadKey)) {
        builder.put(threadKey, emptyBundle);
      }
    }
    for (ThreadKey threadKey : deletedMessagesByThread.keySet()) {
      if (!notificationsByThread.containsKey(threadKey)
          && !summaryBundles.containsKey(threadKey) && !alternateSummaryBundles.containsKey(threadKey)) {
        builder.put(threadKey, emptyBundle);
      }
    }

    for (Map.Entry<ThreadKey, Bundle> entry : alternateSummaryBundles.entrySet()) {
      builder.put(entry.getKey(), entry.getValue());
    }

    for (Map.Entry<ThreadKey, Bundle> entry : summaryBundles.entrySet()) {
      builder.put(entry.getKey(), entry.getValue());
    }
    return builder.build();
  }

  public ImmutableList<NewMessageNotification> getNewNotifications() {
    ImmutableList.Builder<NewMessageNotification> builder = ImmutableList.builder();
    // Threads follow hash-map iteration order; arrival order is kept only within each thread's
    // list.
    for (List<NewMessageNotification> notifications : notificationsByThread.values()) {
      builder.addAll(notifications);
    }
    return builder.build();
  }

  @Override
  public void clearUserData() {
    clear();
  }

  /**
   * Empties the collected state only; the instance stays registered in its user scope.
   */
  public void clear() {
    deletedMessagesByThread.clear();
    notificationsByThread.clear();
    pendingThreadKeys.clear();
    summaryBundles.clear();
    alternateSummaryBundles.clear();
  }

  /**
   * Creates and stores the per-thread holder on first use, so later results for that thread append
   * to the same lists.
   */
  private DeletedMessages getOrCreateDeletedMessages(ThreadKey threadKey) {
    DeletedMessages messageIds = deletedMessagesByThread.get(threadKey);
    if (messageIds == null) {
      messageIds = new DeletedMessages(threadKey);
      deletedMessagesByThread.put(threadKey, messageIds);
    }
    return messageIds;
  }

  private List<NewMessageNotification> getOrCreateNotifications(ThreadKey threadKey) {
     List<NewMessageNotification> notificationList = notificationsByThread.get(threadKey);
     if (notificationList == null) {
       notificationList = Lists.newArrayList();
       notificationsByThread.put(threadKey, notificationList);
     }
     return notificationList;
  }

  private void removeDeletedMessages(ThreadKey threadKey) {
     deletedMessagesByThread.remove(threadKey);
  }

  private void resetNotifications(ThreadKey threadKey) {
    // Replaces any existing list, or creates the entry if none existed.
    notificationsByThread.put(threadKey, Lists.newArrayList());
  }

}
