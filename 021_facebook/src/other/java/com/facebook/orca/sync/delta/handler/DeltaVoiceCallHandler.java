/*
 * Turns a voice-call sync delta into a new message in one thread and records it in both the
 * database and the cache. getInstance supplies one handler per user scope, caching it in that
 * scope's object map under a static key and building it through createInstance. getThreadKeys
 * names the single thread the delta touches. applyToDatabase builds and inserts the message and
 * packs the result into a Bundle. applyToCache unpacks that Bundle to update the cache and touch
 * the thread in the UI changes cache.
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
import com.facebook.messaging.sync.model.thrift.DeltaVoiceCall;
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
public class DeltaVoiceCallHandler extends SingleThreadDeltaHandler {
    /**
     * Identity key for this class's entry in each user scope's object map; it is created once,
     * lazily, under the class lock.
     */
    private static volatile Object scopeKey;
    private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
    private final Clock clock;
    private final DbInsertThreadsHandler dbInsertThreadsHandler;
    private final MessageFromDeltaFactory messageFromDeltaFactory;
    private final DeltaUiChangesCache deltaUiChangesCache;
    private final ThriftModelUtil thriftModelUtil;

    public static DeltaVoiceCallHandler getInstance(InjectorLike injectorLike) {
        if (scopeKey == null) {
            synchronized (DeltaVoiceCallHandler.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) injectorLike.getInstance(UserScope.class);
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        // Without a Context there is no user scope to look up, so provisioning fails with an
        // exception instead of returning a handler.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = userScopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(scopeKey);
            // A null instance is cached as the user scope's sentinel value
            if (instance == UserScope.NULL_VALUE) {
                return null;
            }
            if (instance == null) {
                // Enter the user scope while the instance is created
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
                    DeltaVoiceCallHandler createdInstance;
                    try {
                        createdInstance = createInstance(injectorLike);
                    } finally {
                        userScope.exitScope(injectorThreadStack);
                    }
                    // A null result is stored as the sentinel, so later lookups return null
                    // without rebuilding.
                    if (createdInstance == null) {
                        instance = scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_VALUE);
                    } else {
                        instance = scopedObjects.putIfAbsent(scopeKey, createdInstance);
                    }
                    // putIfAbsent returns the value another thread stored first, if any. That
                    // winner is returned and this thread's object is dropped, so every caller in
                    // the scope shares one handler. Null means this thread's insert won.
                    if (instance == null) {
                        instance = createdInstance;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (DeltaVoiceCallHandler) instance;
        } finally {
            // Pairs with getScopeInfo and runs on every path, including the null return and
            // exceptions.
            userScopeInfo.release();
        }
    }

    /**
     * Resolves each dependency from the same injector; the analytics logger goes only to the
     * superclass constructor and is not kept in a field.
     */
    private static DeltaVoiceCallHandler createInstance(InjectorLike injectorLike) {
        return new DeltaVoiceCallHandler(CacheInsertThreadsHandler.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike), DbInsertThreadsHandler.getInstance(injectorLike), MessageFromDeltaFactory.getInstance(injectorLike), DeltaUiChangesCache.getInstance(injectorLike), ThriftModelUtil.getInstance(injectorLike), MessageSyncAnalyticsLogger.getInstance(injectorLike));
    }

    @Inject
    public DeltaVoiceCallHandler(CacheInsertThreadsHandler cacheInsertThreadsHandler, Clock clock, DbInsertThreadsHandler dbInsertThreadsHandler, MessageFromDeltaFactory messageFromDeltaFactory, DeltaUiChangesCache deltaUiChangesCache, ThriftModelUtil thriftModelUtil, MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
        super(messageSyncAnalyticsLogger);
        this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
        this.clock = clock;
        this.dbInsertThreadsHandler = dbInsertThreadsHandler;
        this.messageFromDeltaFactory = messageFromDeltaFactory;
        this.deltaUiChangesCache = deltaUiChangesCache;
        this.thriftModelUtil = thriftModelUtil;
    }

    @Override // com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler
    public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
        DeltaVoiceCall deltaVoiceCall = deltaWrapper.getDeltaVoiceCall();
        return ImmutableSet.of(this.thriftModelUtil.getThreadKey(deltaVoiceCall.messageMetadata.threadKey));
    }

    @Override // com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler
    public boolean shouldHandle(DeltaWrapper deltaWrapper) {
        return true;
    }

    @Override // com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler
    public Bundle applyToDatabase(ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
        DeltaVoiceCall deltaVoiceCall = deltaWithSequenceId.delta.getDeltaVoiceCall();
        NewMessageResult insertedResult = this.dbInsertThreadsHandler.insertNewMessage(new NewMessageResult(DataFreshnessResult.FROM_SERVER, this.messageFromDeltaFactory.createMessage(deltaVoiceCall, threadSummary), null, null, this.clock.now()), deltaWithSequenceId.sequenceId);
        Bundle bundle = new Bundle();
        // applyToCache reads this same key, so the two strings must stay in step.
        bundle.putParcelable("newMessageResult", insertedResult);
        return bundle;
    }

    /**
     * Reads the result that applyToDatabase stored and does nothing if the key is missing or null.
     * Otherwise it caches the message at the same sequence id and touches its thread in the UI
     * changes cache.
     */
    public void applyToCache(Bundle bundle, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
        NewMessageResult newMessageResult = (NewMessageResult) bundle.getParcelable("newMessageResult");
        if (newMessageResult != null) {
            this.cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, deltaWithSequenceId.sequenceId);
            this.deltaUiChangesCache.touchThread(newMessageResult.getMessage().threadKey);
        }
    }

    /**
     * Hands the injector to a Lazy wrapper instead of resolving the handler now.
     */
    public static Lazy<DeltaVoiceCallHandler> getLazy(InjectorLike injectorLike) {
        return new Lazy_DeltaVoiceCallHandler__com_facebook_orca_sync_delta_handler_DeltaVoiceCallHandler__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
