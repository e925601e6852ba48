/*
 * Handles a broadcast delta, which carries one metadata entry per target thread and so can place
 * the same message in several threads. getThreadKeys collects the thread key of every entry.
 * buildNewMessageBundle walks the entries. Threads already present in the prefetched data's
 * fetched or nonexistent sets are counted and skipped, and every other thread gets its own message
 * built and inserted through NewMessageHandlerHelper. The counts are logged, and the insert
 * results are bundled under "newMessageResults". handleNewMessageBundle later hands each result
 * back to the helper for caching and notification. getInstance keeps one handler per user scope.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.Message;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaBroadcastMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.NewMessageHandlerHelper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstractMessagesDeltaHandler;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaBroadcastMessageHandler extends AbstractMessagesDeltaHandler {

    /**
     * Key for this class's entry in each user scope's object map. It is volatile so the unlocked
     * null check sees a published key.
     */
    private static volatile Object instanceKey;
    private final ThriftModelUtil thriftModelUtil;
    private final MessageFromDeltaFactory messageFromDeltaFactory;
    private final NewMessageHandlerHelper newMessageHandlerHelper;
    /**
     * Held as a Lazy and resolved only when buildNewMessageBundle has skipped threads to report.
     */
    private final Lazy<MessageSyncAnalyticsLogger> mAnalyticsLogger;

    /**
     * The helper itself comes from its own user-scoped getInstance, so this handler and any other
     * caller in the same scope share one helper.
     */
    private static DeltaBroadcastMessageHandler createInstance(InjectorLike injectorLike) {
        return new DeltaBroadcastMessageHandler(
                ThriftModelUtil.getInstance(injectorLike),
                MessageFromDeltaFactory.getInstance(injectorLike),
                NewMessageHandlerHelper.getInstance(injectorLike),
                MessageSyncAnalyticsLogger.getLazy(injectorLike));
    }

    /**
     * Returns the instance scoped to the current user, creating it on first use.
     */
    public static DeltaBroadcastMessageHandler getInstance(InjectorLike injectorLike) {
        // Double-checked under the class lock so only one key object is ever created, even when
        // threads race on first use.
        if (instanceKey == null) {
            synchronized (DeltaBroadcastMessageHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        // Without a context no user scope can be found, so provisioning fails at once.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // Released in the finally on every exit path, including the NULL_INSTANCE return.
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(instanceKey);
            // A stored NULL_INSTANCE marker makes this return null instead of creating a handler.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // The earlier scope marker is restored in the finally, even if creation throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    // Dependencies are created inside this user's scope, which is exited before
                    // the map is updated.
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    DeltaBroadcastMessageHandler created;
                    try {
                        created = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(threadStack);
                    }
                    // A racing thread's stored handler wins via putIfAbsent. A null return means
                    // this handler was the one stored.
                    instance = scopedObjects.putIfAbsent(instanceKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (DeltaBroadcastMessageHandler) instance;
        } finally {
            scopeInfo.release();
        }
    }

    @Inject
    public DeltaBroadcastMessageHandler(ThriftModelUtil thriftModelUtil,
                                        MessageFromDeltaFactory messageFromDeltaFactory,
                                        NewMessageHandlerHelper newMessageHandlerHelper,
                                        Lazy<MessageSyncAnalyticsLogger> analyticsLoggerLazy) {
        this.thriftModelUtil = thriftModelUtil;
        this.messageFromDeltaFactory = messageFromDeltaFactory;
        this.newMessageHandlerHelper = newMessageHandlerHelper;
        this.mAnalyticsLogger = analyticsLoggerLazy;
    }

    @Override
    public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
        DeltaBroadcastMessage deltaBroadcastMsg = deltaWrapper.getDeltaBroadcastMessage();
        List<MessageMetadata> messageMetadatas = deltaBroadcastMsg.messageMetadatas;
        // Duplicate thread keys collapse into one element, and an empty metadata list gives an
        // empty set.
        ImmutableSet.Builder<ThreadKey> builder = ImmutableSet.builder();
        for (MessageMetadata messageMetadata : messageMetadatas) {
            builder.add(thriftModelUtil.convertThreadKey(messageMetadata.threadKey));
        }
        return builder.build();
    }

    @Override
    public final boolean shouldHandle(DeltaWrapper deltaWrapper) {
        // Every broadcast delta is accepted. Per-thread skipping happens later in
        // handleNewMessageInDb.
        return true;
    }

    @Override
    public final Bundle buildNewMessageBundle(PrefetchedSyncData prefetchedSyncData,
            DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
        DeltaWrapper deltaWrapper = deltaWithSequenceId.delta;
        DeltaBroadcastMessage deltaBroadcastMsg = deltaWrapper.getDeltaBroadcastMessage();
        List<MessageMetadata> messageMetadatas = deltaBroadcastMsg.messageMetadatas;

        // Only results for threads that were neither fetched nor nonexistent are collected. An
        // entry can still be null if the DB insert returned null.
        ArrayList<NewMessageResult> newMessageResults = Lists.newArrayList();
        int fetchedNewThreadCount = 0;
        int errorFetchingNewThreadCount = 0;
        for (MessageMetadata metadata : messageMetadatas) {
            DeltaBroadcastMessageHandler$HandleNewMessageInDBResult insertResult = this
                    .handleNewMessageInDb(metadata, prefetchedSyncData, deltaBroadcastMsg,
                            deltaWithSequenceId.sequenceId);
            // For example, entries for threads A (in fetchedThreadKeys), B (in
            // nonexistentThreadKeys) and C (in neither) give fetchedNewThreadCount 1,
            // errorFetchingNewThreadCount 1, and one result for C.
            switch (insertResult.status) {
                case THREAD_NONEXISTENT:
                    ++errorFetchingNewThreadCount;
                    break;
                case THREAD_FETCHED:
                    ++fetchedNewThreadCount;
                    break;
                case NOT_PASSED:
                    newMessageResults.add(insertResult.newMessageResult);
                    break;
            }
        }
        // Logging happens only when at least one thread was skipped, so the lazy logger is not
        // resolved for an ordinary broadcast.
        if ((fetchedNewThreadCount != 0) || (errorFetchingNewThreadCount != 0)) {
            mAnalyticsLogger.get().logNewThreadFetches(fetchedNewThreadCount, errorFetchingNewThreadCount);
        }
        Bundle newMessageResultBundle = new Bundle();
        // The key must match the one read in handleNewMessageBundle.
        newMessageResultBundle.putParcelableArrayList("newMessageResults", newMessageResults);
        return newMessageResultBundle;
    }

    private DeltaBroadcastMessageHandler$HandleNewMessageInDBResult handleNewMessageInDb(
                                                            MessageMetadata messageMetadata,
                                                            PrefetchedSyncData prefetchedSyncData,
                                                            DeltaBroadcastMessage deltaBroadcastMsg,
                                                            long sequenceId) {
        ThreadKey threadKey = thriftModelUtil.convertThreadKey(messageMetadata.threadKey);
        // The summary is looked up before the skip checks. When a check returns early it is
        // unused.
        ThreadSummary threadSummary = prefetchedSyncData.getThreadSummary(threadKey);

        // The fetched set is checked first, so a key present in both sets counts as fetched rather
        // than nonexistent.
        if (prefetchedSyncData.fetchedThreadKeys.contains(threadKey)) {
            return DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.threadFetched();
        } else if (prefetchedSyncData.nonexistentThreadKeys.contains(threadKey)) {
            return DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.threadNonexistent();
        }

        // Each thread gets its own message built from the shared broadcast delta, its own metadata
        // entry and that thread's summary.
        Message newMessage = messageFromDeltaFactory.createFromBroadcastMessage(deltaBroadcastMsg,
                messageMetadata, threadSummary);
        // Every thread's message is inserted with the same sequence id, the one belonging to the
        // whole broadcast delta.
        return DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.withResult(
                newMessageHandlerHelper.insertNewMessage(newMessage, sequenceId));
    }

    public static Lazy<DeltaBroadcastMessageHandler> getLazy(InjectorLike injectorLike) {
        return new Lazy_DeltaBroadcastMessageHandler__com_facebook_orca_sync_delta_handler_DeltaBroadcastMessageHandler__INJECTED_BY_TemplateInjector(injectorLike);
    }

    public final void handleNewMessageBundle(Bundle newMessageResultBundle,
                                             DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {

        List<NewMessageResult> insertedNewMessageResultList =
                newMessageResultBundle.getParcelableArrayList("newMessageResults");
        // A missing or empty list means every thread was skipped or nothing was bundled, so
        // nothing is cached or notified.
        if (insertedNewMessageResultList != null && !insertedNewMessageResultList.isEmpty()) {
            for (NewMessageResult newMessageResult : insertedNewMessageResultList) {
                // Each result is handled with the broadcast's shared sequence id. Null entries are
                // ignored inside handleNewMessage.
                newMessageHandlerHelper.handleNewMessage(newMessageResult, deltaWithSequenceId.sequenceId);
            }
        }
    }
}
