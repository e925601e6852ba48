/*
 * Collects, per thread, the UI effects of applying sync deltas so they can be read out together
 * afterwards: queued new-message notifications, blocked threads, per-message deletions and thread
 * bundles built by the broadcaster. Writers fill plain hash maps keyed by ThreadKey, readers get
 * immutable copies, and clear empties every map, also when user data is cleared. getThreadBundles
 * merges these maps so that every thread touched by a notification or a deletion yields a bundle,
 * at worst an empty one. getInstance keeps one instance per user scope.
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
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.notify.NewMessageNotification;
import com.facebook.orca.service.model.DeleteMessagesResult;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaUiChangesCache implements IHaveUserData {
    /**
     * A key with an empty list still counts: ensureThread, unblockThread and blockThread leave one
     * so the thread still gets at least an empty bundle in getThreadBundles.
     */
    private final Map<ThreadKey, List<NewMessageNotification>> pendingNotifications = Maps.newHashMap();
    private final Set<ThreadKey> blockedThreads = Sets.newHashSet();
    private final Map<ThreadKey, Bundle> summaryBundles = Maps.newHashMap();
    private final Map<ThreadKey, Bundle> nodeBundles = Maps.newHashMap();

    private final MessagesBroadcaster broadcaster;
    private final Map<ThreadKey, DeltaUiChangesCache$DeletedMessages> deletedMessages = Maps.newHashMap();

    public final void addNotification(ThreadKey threadKey, NewMessageNotification notification) {
        getOrCreateNotifications(threadKey).add(notification);

        // A new notification drops any stored bundles for the thread, so getThreadBundles falls
        // back to the empty bundle until a bundle is put again.
        this.summaryBundles.remove(threadKey);
        this.nodeBundles.remove(threadKey);
    }

    public final void applyDeletion(DeleteMessagesResult deleteResult) {
        // A whole-thread deletion discards the per-message deletions gathered so far, so nothing
        // is recorded for the thread and it drops out of getDeletedMessages.
        if (deleteResult.isThreadDeleted()) {
            removeDeletedMessages(deleteResult.getThread().threadKey);
        } else {
            DeltaUiChangesCache$DeletedMessages deleted = getOrCreateDeletedMessages(deleteResult.getThread().threadKey);
            deleted.addDeletions(deleteResult);
        }
    }

    /**
     * Replaces any earlier summary bundle for the thread; the broadcaster builds the bundle at put
     * time.
     */
    public final void putSummaryBundle(ThreadSummary thread, long timestamp) {
        this.summaryBundles.put(thread.threadKey, this.broadcaster.buildThreadBundle(thread, timestamp));
    }

    public final void putNodeBundle(ThreadSummary thread, long timestamp, FbTraceNode node) {
        this.nodeBundles.put(thread.threadKey, MessagesBroadcaster.buildTracedThreadBundle(thread, timestamp, node));
    }

    public final void ensureThread(ThreadKey threadKey) {
        getOrCreateNotifications(threadKey);
    }

    /**
     * Blocking replaces queued notifications with an empty list rather than removing the key, so
     * the thread still gets a bundle.
     */
    public final void blockThread(ThreadKey threadKey) {
        this.blockedThreads.add(threadKey);
        resetNotifications(threadKey);
    }

    /**
     * The key is created before unblocking, so an unblocked thread with no notifications still
     * appears in getThreadBundles.
     */
    public final void unblockThread(ThreadKey threadKey) {
        getOrCreateNotifications(threadKey);
        this.blockedThreads.remove(threadKey);
    }

    /**
     * Order follows the hash map, not the order in which deletions arrived.
     */
    public final ImmutableList<DeltaUiChangesCache$DeletedMessages> getDeletedMessages() {
        return ImmutableList.copyOf(this.deletedMessages.values());
    }

    public final ImmutableList<ThreadKey> getBlockedThreads() {
        return ImmutableList.copyOf(this.blockedThreads);
    }

    public final ImmutableMap<ThreadKey, Bundle> getThreadBundles() {
        Map<ThreadKey, Bundle> threadBundles = Maps.newHashMap();
        // One shared empty instance serves as the default for every key.
        Bundle emptyBundle = new Bundle();

        for (ThreadKey key : this.pendingNotifications.keySet()) {
            threadBundles.put(key, emptyBundle);
        }

        for (ThreadKey key : this.deletedMessages.keySet()) {
            threadBundles.put(key, emptyBundle);
        }

        // Order matters: empty defaults go in first, node bundles override them, and then the loop
        // below lets summary bundles override node bundles.
        threadBundles.putAll(this.nodeBundles);

        // A summary bundle wins unless a node bundle with a newer sequence id exists.
        for (Map.Entry<ThreadKey, Bundle> e : this.summaryBundles.entrySet()) {
            ThreadKey key = e.getKey();
            Bundle summaryBundle = e.getValue();
            Bundle nodeBundle = this.nodeBundles.get(key);
            // Example: node 7 with summary 5 keeps the node bundle, while node 5 with summary 5
            // takes the summary; getLong gives 0 when sequence_id is absent, so a bundle without
            // it loses to a positive id.
            if (nodeBundle == null || nodeBundle.getLong("sequence_id") <= summaryBundle.getLong("sequence_id")) {
                threadBundles.put(key, summaryBundle);
            }
        }

        return ImmutableMap.copyOf(threadBundles);
    }

    /**
     * Flattens the per-thread lists; threads come in hash-map order, and notifications within a
     * thread come in the order they were added.
     */
    public final ImmutableList<NewMessageNotification> getPendingNotifications() {
        ImmutableList.Builder<NewMessageNotification> notifications = ImmutableList.builder();

        for (List<NewMessageNotification> threadNotifications : this.pendingNotifications.values()) {
            notifications.addAll(threadNotifications);
        }

        return notifications.build();
    }

    /**
     * IHaveUserData hook; drops every cached entry exactly as clear does.
     */
    public final void clearUserData() {
        this.clear();
    }

    public final void clear() {
        this.deletedMessages.clear();
        this.pendingNotifications.clear();
        this.blockedThreads.clear();
        this.summaryBundles.clear();
        this.nodeBundles.clear();
    }

    private DeltaUiChangesCache$DeletedMessages getOrCreateDeletedMessages(ThreadKey threadKey) {
        DeltaUiChangesCache$DeletedMessages deletedMessages = this.deletedMessages.get(threadKey);
        if (deletedMessages == null) {
            // The byte argument only serves to reach the package-visible constructor.
            deletedMessages = new DeltaUiChangesCache$DeletedMessages(threadKey, (byte) 0);
            this.deletedMessages.put(threadKey, deletedMessages);
        }

        return deletedMessages;
    }

    private List<NewMessageNotification> getOrCreateNotifications(ThreadKey threadKey) {
        List<NewMessageNotification> notifications = this.pendingNotifications.get(threadKey);
        if (notifications == null) {
            notifications = Lists.newArrayList();
            this.pendingNotifications.put(threadKey, notifications);
        }

        return notifications;
    }

    private void removeDeletedMessages(ThreadKey threadKey) {
        this.deletedMessages.remove(threadKey);
    }

    private void resetNotifications(ThreadKey threadKey) {
        // Putting a new list instead of removing the key keeps the thread listed in
        // pendingNotifications.
        this.pendingNotifications.put(threadKey, Lists.newArrayList());
    }

    @Inject
    public DeltaUiChangesCache(MessagesBroadcaster broadcaster) {
        this.broadcaster = broadcaster;
    }

    /**
     * Builds an instance with its broadcaster resolved from the given injector.
     */
    private static DeltaUiChangesCache newInstance(InjectorLike injectorLike) {
        return new DeltaUiChangesCache((MessagesBroadcaster) MessagesBroadcaster.getInstance(injectorLike));
    }

    // Key of this class's instance in the per-user scoped object map.
    private static volatile Object scopeKey;

    /**
     * Returns this user's single instance and creates it on first use. The key object is made
     * lazily under a class lock with a volatile double check, so all threads share one key. The
     * calling thread must have an injector context, else ProvisioningException is thrown. The
     * instance is built inside the user scope and stored with putIfAbsent, and the scope info is
     * released on every path.
     */
    public static DeltaUiChangesCache getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (DeltaUiChangesCache.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }

        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }

        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(scopeKey);
            // The marker stands for a user scope that holds no instance.
            if (instance == UserScope.NULL_OBJECT) {
                // Callers get null here and must handle it.
                return null;
            }

            if (instance == null) {
                // The previous scope value is saved so the finally block restores it even if
                // creation fails.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    DeltaUiChangesCache created;
                    try {
                        created = newInstance(threadStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(threadStack);
                    }
                    // If another thread stored an instance first, putIfAbsent returns that one and
                    // the instance just created is dropped.
                    instance = scopedObjects.putIfAbsent(scopeKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }

            return (DeltaUiChangesCache) instance;
        } finally {
            scopeInfo.release();
        }
    }
}
