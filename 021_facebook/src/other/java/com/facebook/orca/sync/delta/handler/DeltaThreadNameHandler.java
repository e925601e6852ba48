/*
 * Turns a thread-rename delta into a stored rename message plus a renamed thread. handleDelta
 * calls buildNewMessageResult, which inserts the message and then updates the thread name in the
 * database. It packs the combined result into a Bundle under "newMessageResult".
 * processDeltaResult reads that key back and updates the message cache, the cached thread summary
 * and the UI change cache. getThreadKeys and isSingleThreadDelta mark the delta as touching only
 * the one thread in its message metadata. getInstance hands out one handler per user scope.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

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
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaThreadName;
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

@UserScoped
public class DeltaThreadNameHandler extends SingleThreadDeltaHandler {
    /**
     * Identity key for this class's entry in each user scope's object map; it is created lazily in
     * getInstance.
     */
    private static volatile Object instanceKey;
    private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
    private final Clock clock;
    private final DbInsertThreadsHandler dbInsertThreadsHandler;
    private final MessageFromDeltaFactory messageFromDeltaFactory;
    private final DeltaUiChangesCache uiChangesCache;
    private final ThriftModelUtil thriftModelUtil;

    private static DeltaThreadNameHandler createInstance(InjectorLike injector) {
        // The argument order follows this constructor's own signature; the analytics logger still
        // goes last, to the superclass.
        return new DeltaThreadNameHandler((DbInsertThreadsHandler) DbInsertThreadsHandler.getInstance(injector), (MessageFromDeltaFactory) MessageFromDeltaFactory.getInstance(injector), (CacheInsertThreadsHandler) CacheInsertThreadsHandler.getInstance(injector), (DeltaUiChangesCache) DeltaUiChangesCache.getInstance(injector), (ThriftModelUtil) ThriftModelUtil.getInstance(injector), (Clock) SystemClockMethodAutoProvider.getInstance(injector), (MessageSyncAnalyticsLogger) MessageSyncAnalyticsLogger.getInstance(injector));
    }

    public static Lazy<DeltaThreadNameHandler> getLazyInstance(InjectorLike injector) {
        return new Lazy_DeltaThreadNameHandler__com_facebook_orca_sync_delta_handler_DeltaThreadNameHandler__INJECTED_BY_TemplateInjector(injector);
    }

    @Override
    public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
        // Always one element: the thread from the delta's message metadata, converted by
        // ThriftModelUtil.
        return ImmutableSet.of(this.thriftModelUtil.toThreadKey(delta.getDeltaThreadName().messageMetadata.threadKey));
    }

    @Override
    public boolean isSingleThreadDelta(DeltaWrapper deltaWrapper) {
        // Always true, matching the single key getThreadKeys returns.
        return true;
    }

    @Inject
    public DeltaThreadNameHandler(DbInsertThreadsHandler dbWorker, MessageFromDeltaFactory messageFromDeltaFactory, CacheInsertThreadsHandler cacheInsertThreadsHandler, DeltaUiChangesCache uiChangesCache, ThriftModelUtil thriftModelUtil, Clock clock, MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
        super(messageSyncAnalyticsLogger);
        this.dbInsertThreadsHandler = dbWorker;
        this.messageFromDeltaFactory = messageFromDeltaFactory;
        this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
        this.uiChangesCache = uiChangesCache;
        this.clock = clock;
        this.thriftModelUtil = thriftModelUtil;
    }

    @Override
    public Bundle handleDelta(ThreadSummary thread, DeltaWithSequenceId<DeltaWrapper> deltaWithId) {
        Bundle resultBundle = new Bundle();
        // The delta's sequence id is passed along as the insert position, and the result is stored
        // under the key processDeltaResult reads.
        resultBundle.putParcelable("newMessageResult", buildNewMessageResult(thread, deltaWithId.delta.getDeltaThreadName(), deltaWithId.sequenceId));
        return resultBundle;
    }

    public void processDeltaResult(Bundle resultBundle, DeltaWithSequenceId<DeltaWrapper> deltaWithId) {
        NewMessageResult newMessageResult = (NewMessageResult) resultBundle.getParcelable("newMessageResult");
        // A missing or null result skips every cache and UI update.
        if (newMessageResult != null) {
            // Caches the message at the same sequence id used for the database insert.
            this.cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, deltaWithId.sequenceId);
            // This summary is the one returned by updateThreadName, so the cached thread picks up
            // the new name.
            this.cacheInsertThreadsHandler.refreshThreadSummary(newMessageResult.getThreadSummary(), newMessageResult.getClientTimeMs());
            // Records the renamed thread in the UI change cache once the cache holds both the
            // message and the summary.
            this.uiChangesCache.touchThread(newMessageResult.getMessage().threadKey);
        }
    }

    private NewMessageResult buildNewMessageResult(ThreadSummary thread, DeltaThreadName delta, long minSequenceId) {
        // The rename message is built from the delta and the current thread, marked FROM_SERVER,
        // stamped with the clock's current time and inserted at the given sequence id.
        NewMessageResult newMessage = this.dbInsertThreadsHandler.insertNewMessage(new NewMessageResult(DataFreshnessResult.FROM_SERVER, this.messageFromDeltaFactory.createThreadNameMessage(delta, thread), null, null, this.clock.now()), minSequenceId);
        // The name change is written as a separate step after the insert. Its returned summary is
        // the one the result carries forward.
        ThreadSummary newThreadSummary = this.dbInsertThreadsHandler.updateThreadName(thread.threadKey, delta.name);
        // Keeps freshness, message, message list and client time from the insert but swaps in the
        // renamed summary. Without the swap, processDeltaResult would refresh the cache with the
        // summary returned by the insert instead of the one from updateThreadName.
        return new NewMessageResult(newMessage.getFreshness(), newMessage.getMessage(), newMessage.getMessages(), newThreadSummary, newMessage.getClientTimeMs());
    }

    public static DeltaThreadNameHandler getInstance(InjectorLike injector) {
        // Double-checked locking on the volatile key, so it is created once even under concurrent
        // first calls.
        if (instanceKey == null) {
            synchronized (DeltaThreadNameHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) injector.getInstance(UserScope.class);
        Context context = injector.getInjectorThreadStack().getCurrentInjector().getContext();
        // A missing Context means there is no user scope to consult, so provisioning fails with
        // ProvisioningException.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // One instance is kept per user scope; UserScope.NULL_INSTANCE marks a provision that gave null
        UserScopeInfo info = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = info.getScopedObjects();
            DeltaThreadNameHandler instance = (DeltaThreadNameHandler) scopedObjects.get(instanceKey);
            // NULL_INSTANCE means a previous creation returned null; that result is kept and null
            // is returned.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(info);
                    DeltaThreadNameHandler created;
                    try {
                        created = createInstance(injector);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        instance = (DeltaThreadNameHandler) scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
                    } else {
                        // putIfAbsent keeps the first stored handler; a thread that loses the race
                        // returns the winner's object and drops its own.
                        instance = (DeltaThreadNameHandler) scopedObjects.putIfAbsent(instanceKey, created);
                    }
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return instance;
        } finally {
            // Released on every path, including the early null return and exceptions from
            // creation.
            info.release();
        }
    }
}
