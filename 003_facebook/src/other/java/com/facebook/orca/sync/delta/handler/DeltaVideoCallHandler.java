/*
 * Records video call deltas as messages. getThreadKeys reports the delta's single thread, and
 * shouldHandle accepts every delta. buildNewMessageBundle builds a video call message from the
 * delta and the given summary, inserts it into the database and packs the result into a Bundle
 * under "newMessageResult". applyBundle reads that result back, inserts the message into the
 * cache, updates the cached thread and marks the thread in DeltaUiChangesCache. getInstance keeps
 * one instance per user scope, stored under scopeKey.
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
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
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
public class DeltaVideoCallHandler extends SingleThreadDeltaHandler {
    // Key of this handler's instance in the user scope's instance map
    private static volatile Object scopeKey;
    /**
     * All collaborators come from the injector through createInstance; the analytics logger goes
     * to the base class instead of a field.
     */
    private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
    private final Clock clock;
    private final DbInsertThreadsHandler dbInsertThreadsHandler;
    private final MessageFromDeltaFactory messageFromDeltaFactory;
    private final DeltaUiChangesCache deltaUiChangesCache;
    private final ThriftModelUtil thriftModelUtil;

    /**
     * Resolves each dependency from the injector given by getInstance, which is the current user
     * scope's injector; the logger stays Lazy.
     */
    private static DeltaVideoCallHandler createInstance(InjectorLike injector) {
        return new DeltaVideoCallHandler((CacheInsertThreadsHandler) CacheInsertThreadsHandler.getInstance(injector),
                (Clock) SystemClockMethodAutoProvider.getInstance(injector),
                (DbInsertThreadsHandler) DbInsertThreadsHandler.getInstance(injector),
                (MessageFromDeltaFactory) MessageFromDeltaFactory.getInstance(injector),
                (DeltaUiChangesCache) DeltaUiChangesCache.getInstance(injector),
                (ThriftModelUtil) ThriftModelUtil.getInstance(injector),
                MessageSyncAnalyticsLogger.getLazy(injector));
    }

    // Returns the instance bound to the current user scope, creating it on first use.
    public static DeltaVideoCallHandler getInstance(InjectorLike injector) {
        // The key object is created once, with a second check under the class lock so that racing
        // threads share one key.
        if (scopeKey == null) {
            synchronized (DeltaVideoCallHandler.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        // The context is taken from the injector's scope-aware injector; a null context means no
        // user scope can be looked up.
        Context context = injector.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap instances = scopeInfo.getScopedInstances();
            Object instance = instances.get(scopeKey);
            // The scope's null-instance marker means none is provided, so null is returned instead
            // of building one.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // The previous scope value returned here is restored in the finally block after
                // construction.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack stack = userScope.enterScope(scopeInfo);
                    DeltaVideoCallHandler handler;
                    try {
                        handler = createInstance(stack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(stack);
                    }
                    // If another thread stored a handler first, putIfAbsent returns it and it is
                    // used; the handler built here is dropped.
                    instance = (DeltaVideoCallHandler) instances.putIfAbsent(scopeKey, handler);
                    if (instance == null) {
                        instance = handler;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (DeltaVideoCallHandler) instance;
        } finally {
            // Runs on every exit path, including the early null return.
            scopeInfo.release();
        }
    }

    @Inject
    public DeltaVideoCallHandler(CacheInsertThreadsHandler cacheInsertThreadsHandler, Clock clock,
            DbInsertThreadsHandler dbInsertThreadsHandler,
            MessageFromDeltaFactory messageFromDeltaFactory,
            DeltaUiChangesCache deltaUiChangesCache,
            ThriftModelUtil thriftModelUtil, Lazy<MessageSyncAnalyticsLogger> messageSyncAnalyticsLoggerProvider) {
        // The lazy analytics logger is handed to SingleThreadDeltaHandler.
        super(messageSyncAnalyticsLoggerProvider);
        this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
        this.clock = clock;
        this.dbInsertThreadsHandler = dbInsertThreadsHandler;
        this.messageFromDeltaFactory = messageFromDeltaFactory;
        this.deltaUiChangesCache = deltaUiChangesCache;
        this.thriftModelUtil = thriftModelUtil;
    }

    @Override
    public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
        // Always one thread key, converted from the thrift key in the video call's message
        // metadata.
        return ImmutableSet.of(this.thriftModelUtil.toThreadKey(deltaWrapper.getDeltaVideoCall().messageMetadata.threadKey));
    }

    @Override
    public final boolean shouldHandle(DeltaWrapper deltaWrapper) {
        // Every delta is accepted, with no filtering here.
        return true;
    }

    @Override
    public final Bundle buildNewMessageBundle(ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
        DeltaWrapper deltaWrapper = (DeltaWrapper) deltaWithSequenceId.delta;
        // The message is built with FROM_SERVER freshness, null collection and summary, and the
        // current clock time, then stored with the delta's sequence id; the bundle carries the
        // database's returned result.
        NewMessageResult newMessageResult = this.dbInsertThreadsHandler.insertNewMessage(new NewMessageResult(DataFreshnessResult.FROM_SERVER,
                this.messageFromDeltaFactory.createVideoCallMessage(deltaWrapper.getDeltaVideoCall(), threadSummary), null, null, this.clock.now()), deltaWithSequenceId.sequenceId);
        Bundle bundle = new Bundle();
        // This key must match the one read in applyBundle.
        bundle.putParcelable("newMessageResult", newMessageResult);
        return bundle;
    }

    public final void applyBundle(Bundle bundle, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
        NewMessageResult newMessageResult = (NewMessageResult) bundle.getParcelable("newMessageResult");
        // A bundle without the key yields null, and all cache work is skipped.
        if (newMessageResult != null) {
            this.cacheInsertThreadsHandler.insertNewMessage(newMessageResult, deltaWithSequenceId.sequenceId);
            // The cached thread is updated with the summary and messages collection from the
            // database result, after the message itself is inserted.
            this.cacheInsertThreadsHandler.updateCachedThread(newMessageResult.getThreadSummary(), newMessageResult.getMessagesCollection());
            this.deltaUiChangesCache.ensureThread(newMessageResult.getMessage().threadKey);
        }
    }

    /**
     * Returns a Lazy bound to the injector instead of resolving the handler immediately.
     */
    public static Lazy<DeltaVideoCallHandler> getLazy(InjectorLike injector) {
        return new Lazy_DeltaVideoCallHandler__com_facebook_orca_sync_delta_handler_DeltaVideoCallHandler__INJECTED_BY_TemplateInjector(injector);
    }
}
