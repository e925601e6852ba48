/*
 * Turns an admin text message delta into a stored message in two phases. buildNewMessageBundle
 * builds the message from the delta and the given thread summary, inserts it into the database at
 * the delta's sequence id, and packs the insert result into a Bundle under "newMessageResult".
 * handleNewMessageBundle reads that result back, caches it at the same sequence id and makes sure
 * its thread is tracked in the UI changes cache. getThreadKeys reports the single thread the delta
 * names, and shouldHandle accepts every delta. getInstance keeps one handler per user scope, and
 * getLazy defers creation.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.Message;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaAdminTextMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.DeltaUiChangesCache;
import com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Handler for admin text messages
 */
@UserScoped
public class DeltaAdminTextMessageHandler extends SingleThreadDeltaHandler {

    /**
     * Key for this class's entry in each user scope's object map. It is volatile so the unlocked
     * null check in getInstance sees a published key.
     */
    private static volatile Object instanceKey;
    private final DbInsertThreadsHandler dbInsertThreadsHandler;
    private final MessageFromDeltaFactory messageFromDeltaFactory;
    private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
    private final DeltaUiChangesCache deltaUiChangesCache;
    private final Clock clock;
    private final ThriftModelUtil thriftModelUtil;

    /**
     * The analytics logger is passed as a Lazy, so it is only created if something calls get on
     * it.
     */
    private static DeltaAdminTextMessageHandler createInstance(InjectorLike injectorLike) {
        return new DeltaAdminTextMessageHandler(
                DbInsertThreadsHandler.getInstance(injectorLike),
                MessageFromDeltaFactory.getInstance(injectorLike),
                CacheInsertThreadsHandler.getInstance(injectorLike),
                DeltaUiChangesCache.getInstance(injectorLike),
                (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike),
                ThriftModelUtil.getInstance(injectorLike),
                MessageSyncAnalyticsLogger.getLazy(injectorLike));
    }

    /**
     * Returns the instance scoped to the current user, creating it on first use.
     */
    public static DeltaAdminTextMessageHandler getInstance(InjectorLike injectorLike) {
        // Double-checked locking makes sure only one key object ever exists. A second key would
        // split one user's handler across two map entries.
        if (instanceKey == null) {
            synchronized (DeltaAdminTextMessageHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        // There is no user scope to resolve without a context, so provisioning fails immediately.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // Released in the finally below on every exit, including the NULL_INSTANCE return and any
        // exception.
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(instanceKey);
            // The NULL_INSTANCE marker means null is stored for this key in this scope, so null is
            // returned without building a handler.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // The prior scope marker is restored in the finally, even when createInstance
                // throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    // Dependencies are created inside this user's scope, and the scope is left
                    // before the shared map is updated.
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    DeltaAdminTextMessageHandler created;
                    try {
                        created = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(threadStack);
                    }
                    // If another thread stored a handler after the get above, putIfAbsent returns
                    // it and that one wins. A null return means this handler was stored.
                    instance = scopedObjects.putIfAbsent(instanceKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (DeltaAdminTextMessageHandler) instance;
        } finally {
            scopeInfo.release();
        }
    }

    @Inject
    public DeltaAdminTextMessageHandler(DbInsertThreadsHandler dbInsertThreadsHandler,
                                        MessageFromDeltaFactory messageFromDeltaFactory,
                                        CacheInsertThreadsHandler cacheInsertThreadsHandler,
                                        DeltaUiChangesCache deltaUiChangesCache,
                                        Clock clock,
                                        ThriftModelUtil thriftModelUtil,
                                        Lazy<MessageSyncAnalyticsLogger> analyticsLoggerLazy) {
        // The lazy analytics logger goes only to the superclass. This class keeps no reference to
        // it.
        super(analyticsLoggerLazy);
        this.dbInsertThreadsHandler = dbInsertThreadsHandler;
        this.messageFromDeltaFactory = messageFromDeltaFactory;
        this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
        this.deltaUiChangesCache = deltaUiChangesCache;
        this.clock = clock;
        this.thriftModelUtil = thriftModelUtil;
    }

    @Override
    public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
        // The admin delta carries one metadata block, so the returned set always holds exactly one
        // thread key.
        DeltaAdminTextMessage deltaAdminTextMessage = deltaWrapper.getDeltaAdminTextMessage();
        return ImmutableSet.of(
                thriftModelUtil.convertThreadKey(deltaAdminTextMessage.messageMetadata.threadKey));
    }

    @Override
    public final boolean shouldHandle(DeltaWrapper deltaWrapper) {
        // No admin text delta is filtered out here.
        return true;
    }

    @Override
    public final Bundle buildNewMessageBundle(ThreadSummary thread,
            DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
        DeltaWrapper deltaWrapper = deltaWithSequenceId.delta;
        DeltaAdminTextMessage adminTextMsg = deltaWrapper.getDeltaAdminTextMessage();
        // The message is built from the delta together with the thread summary that the caller
        // already resolved.
        Message message = messageFromDeltaFactory.createFromAdminTextMessage(adminTextMsg, thread);
        // Marked FROM_SERVER and stamped with the current clock time. The two optional fields stay
        // null.
        NewMessageResult result = new NewMessageResult(DataFreshnessResult.FROM_SERVER, message, null,
                null, clock.now());
        // The delta's sequence id is passed to the insert so the stored message is tied to its
        // place in the sync stream.
        NewMessageResult insertedNewMessageResult = dbInsertThreadsHandler.insertNewMessage(result,
                                                                             deltaWithSequenceId.sequenceId);
        Bundle newMessageResultBundle = new Bundle();
        // The key must match the one read in handleNewMessageBundle. A mismatch would make every
        // message skip caching.
        newMessageResultBundle.putParcelable("newMessageResult", insertedNewMessageResult);
        return newMessageResultBundle;
    }

    public final void handleNewMessageBundle(Bundle newMessageResultBundle,
                                             DeltaWithSequenceId deltaWithSequenceId) {
        NewMessageResult insertedNewMessageResult =
            (NewMessageResult) newMessageResultBundle.getParcelable("newMessageResult");
        // A missing or null result, for example when the DB insert returned null, means nothing is
        // cached and no thread is ensured.
        if (insertedNewMessageResult != null) {
            // This calls cacheNewMessage, not the cacheNewMessageAt variant used by
            // NewMessageHandlerHelper.
            cacheInsertThreadsHandler.cacheNewMessage(insertedNewMessageResult,
                                        deltaWithSequenceId.sequenceId);
            ThreadKey threadKey = insertedNewMessageResult.getMessage().threadKey;
            // Admin texts only ensure the thread exists in the UI changes cache. Unlike
            // NewMessageHandlerHelper, no notification is queued here.
            deltaUiChangesCache.ensureThread(threadKey);
        }
    }

    /**
     * Returns a deferred handle, so the handler is only resolved when the Lazy is first used.
     */
    public static Lazy<DeltaAdminTextMessageHandler> getLazy(InjectorLike injectorLike) {
        return new Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
