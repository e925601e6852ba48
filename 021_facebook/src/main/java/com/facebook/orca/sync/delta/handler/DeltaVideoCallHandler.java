/*
 * Turns a video-call sync delta into a stored thread message, then pushes that message to the
 * in-memory cache and the UI. handleDelta does the database write and packs the resulting
 * NewMessageResult into a Bundle under "newMessageResult". applyResult later reads that same key
 * back, so the two methods must agree on it. getThreadKeys names the one thread the delta touches,
 * taken from its message metadata. getInstance hands out one handler per user scope and builds it
 * through createInstance on first request.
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
import com.facebook.messaging.model.threadkey.ThreadKey;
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
    /**
     * Identity key for this class's entry in each user scope's object map; it holds no data and is
     * created lazily in getInstance.
     */
    private static volatile Object instanceKey;
    private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
    private final Clock clock;
    private final DbInsertThreadsHandler dbInsertThreadsHandler;
    private final MessageFromDeltaFactory messageFromDeltaFactory;
    private final DeltaUiChangesCache uiChangesCache;
    private final ThriftModelUtil thriftModelUtil;

    private static DeltaVideoCallHandler createInstance(InjectorLike injector) {
        // Collaborators are pulled from the injector in constructor order; the analytics logger
        // goes last and is handed only to the superclass.
        return new DeltaVideoCallHandler(CacheInsertThreadsHandler.getInstance(injector), (Clock) SystemClockMethodAutoProvider.getInstance(injector), DbInsertThreadsHandler.getInstance(injector), MessageFromDeltaFactory.getInstance(injector), DeltaUiChangesCache.getInstance(injector), ThriftModelUtil.getInstance(injector), MessageSyncAnalyticsLogger.getInstance(injector));
    }

    public static Lazy<DeltaVideoCallHandler> getLazyInstance(InjectorLike injector) {
        return new Lazy_DeltaVideoCallHandler__com_facebook_orca_sync_delta_handler_DeltaVideoCallHandler__INJECTED_BY_TemplateInjector(injector);
    }

    @Override
    public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
        // Always a one-element set, because the delta concerns only the thread named in its
        // message metadata.
        return ImmutableSet.of(this.thriftModelUtil.toThreadKey(delta.getDeltaVideoCall().messageMetadata.threadKey));
    }

    @Override
    public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
        // Always true for video-call deltas; handleDelta passes the thread summary it receives to
        // the message factory.
        return true;
    }

    @Inject
    public DeltaVideoCallHandler(CacheInsertThreadsHandler cacheInsertThreadsHandler, Clock clock, DbInsertThreadsHandler dbWorker, MessageFromDeltaFactory messageFromDeltaFactory, DeltaUiChangesCache uiChangesCache, ThriftModelUtil thriftModelUtil, MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
        super(messageSyncAnalyticsLogger);
        this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
        this.clock = clock;
        this.dbInsertThreadsHandler = dbWorker;
        this.messageFromDeltaFactory = messageFromDeltaFactory;
        this.uiChangesCache = uiChangesCache;
        this.thriftModelUtil = thriftModelUtil;
    }

    @Override
    public Bundle handleDelta(ThreadSummary thread, DeltaWithSequenceId<DeltaWrapper> deltaWithId) {
        Bundle resultBundle = new Bundle();
        // The message is built from the video-call delta and the thread, marked FROM_SERVER and
        // stamped with the clock's current time. The two nulls leave the message list and thread
        // summary empty. It is then inserted with the delta's sequence id, and the result is
        // stored under the key applyResult reads.
        resultBundle.putParcelable("newMessageResult", this.dbInsertThreadsHandler.insertNewMessage(new NewMessageResult(DataFreshnessResult.FROM_SERVER, this.messageFromDeltaFactory.fromVideoCallDelta(deltaWithId.delta.getDeltaVideoCall(), thread), null, null, this.clock.now()), deltaWithId.sequenceId));
        return resultBundle;
    }

    public void applyResult(Bundle resultBundle, DeltaWithSequenceId<DeltaWrapper> deltaWithId) {
        NewMessageResult newMessageResult = (NewMessageResult) resultBundle.getParcelable("newMessageResult");
        // A bundle without the key, or with a null value, leaves the cache and the UI untouched.
        if (newMessageResult != null) {
            // Caches the message at the same sequence id that handleDelta gave the database
            // insert.
            this.cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, deltaWithId.sequenceId);
            this.cacheInsertThreadsHandler.refreshThreadSummary(newMessageResult.getThreadSummary(), newMessageResult.getClientTimeMs());
            // Records the message's thread in the UI change cache after the cache writes.
            this.uiChangesCache.markThread(newMessageResult.getMessage().threadKey);
        }
    }

    public static DeltaVideoCallHandler getInstance(InjectorLike injector) {
        // Double-checked locking on a volatile field, so the key is created once even when several
        // threads arrive together. After that, the unsynchronized check skips the lock.
        if (instanceKey == null) {
            synchronized (DeltaVideoCallHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = injector.getInstance(UserScope.class);
        Context context = injector.getInjectorThreadStack().getCurrentInjector().getContext();
        // The current injector's Context is needed to find the user scope; without one,
        // provisioning fails with ProvisioningException.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // One instance is kept per user scope; UserScope.NULL_INSTANCE marks a provision that gave null
        UserScopeInfo info = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = info.getScopedObjects();
            DeltaVideoCallHandler instance = (DeltaVideoCallHandler) scopedObjects.get(instanceKey);
            // A stored NULL_INSTANCE means an earlier creation returned null, so null is returned
            // without trying again.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // The previous scope value is saved here and restored in the outer finally, even
                // if creation throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(info);
                    DeltaVideoCallHandler created;
                    try {
                        // Creation runs between userScope.enterScope and exitScope; the finally
                        // restores the thread stack even when createInstance throws.
                        created = createInstance(injector);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        instance = (DeltaVideoCallHandler) scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
                    } else {
                        // putIfAbsent settles races. If threads A and B both found no instance,
                        // A's insert returns null and A keeps its own object. B's insert returns
                        // A's object, so both return the same handler and B's is dropped.
                        instance = (DeltaVideoCallHandler) scopedObjects.putIfAbsent(instanceKey, created);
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
            // Released on every path, including the early null return and any exception.
            info.release();
        }
    }
}
