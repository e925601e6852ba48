/*
 * Inserts an incoming message in two phases that callers run in order. insertNewMessage wraps the
 * message in a server-fresh NewMessageResult stamped with the clock's current time and passes it
 * to the database insert handler. The result, which may be null, is then passed to
 * handleNewMessage. That method caches the message at its sequence id and queues an MQTT-sourced
 * notification for the message's thread in the UI changes cache. getInstance keeps one helper per
 * user scope, and the helper holds no mutable state beyond its injected collaborators.
 */
package com.facebook.orca.sync.delta;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.messages.Message;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.notify.NewMessageNotification;
import com.facebook.orca.notify.NewMessageNotificationFactory;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.push.PushProperty;
import com.facebook.push.PushSource;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Helper class that handles steps needed to insert an incoming message into the DB, cache, and UI.
 */
@UserScoped
public class NewMessageHandlerHelper {
    /**
     * Key for this class's entry in each user scope's object map. It is volatile so the unlocked
     * null test in getInstance sees a key once another thread has published it.
     */
    private static volatile Object instanceKey;
    private final DbInsertThreadsHandler dbInsertThreadsHandler;
    private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
    private final Clock clock;
    private final NewMessageNotificationFactory newMessageNotificationFactory;
    private final DeltaUiChangesCache deltaUiChangesCache;

    /**
     * getInstance calls this with the injector of the entered user scope, so every dependency
     * resolves inside that scope.
     */
    private static NewMessageHandlerHelper createInstance(InjectorLike injectorLike) {
        return new NewMessageHandlerHelper(
                DbInsertThreadsHandler.getInstance(injectorLike),
                CacheInsertThreadsHandler.getInstance(injectorLike),
                (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike),
                NewMessageNotificationFactory.getInstance(injectorLike),
                DeltaUiChangesCache.getInstance(injectorLike));
    }

    /**
     * Returns the instance scoped to the current user, creating it on first use.
     */
    public static NewMessageHandlerHelper getInstance(InjectorLike injectorLike) {
        // Double-checked under the class lock so only one key object is ever made. A second key
        // would give the same user two separate map entries and two helpers.
        if (instanceKey == null) {
            synchronized (NewMessageHandlerHelper.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        // With no context there is no user scope to look up, so provisioning fails at once instead
        // of building an unscoped helper.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // The scope info is released in the finally at the end on every path, including the early
        // null return and any exception from creation.
        UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(instanceKey);
            // A stored NULL_INSTANCE marker means this scope holds null for the key, so null is
            // returned rather than a new helper.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // The previous scope marker is saved and restored in the finally, so the caller's
                // scope state is put back even if creation throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    // Entering the user scope makes createInstance resolve dependencies for this
                    // user. The scope is exited right after, before the map is touched.
                    InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
                    NewMessageHandlerHelper created;
                    try {
                        created = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(threadStack);
                    }
                    // putIfAbsent settles races. If another thread stored a helper after the get
                    // above, that helper is returned and this one is dropped. A null return means
                    // this helper was stored.
                    instance = scopedObjects.putIfAbsent(instanceKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (NewMessageHandlerHelper) instance;
        } finally {
            scopeInfo.release();
        }
    }

    @Inject
    public NewMessageHandlerHelper(
            DbInsertThreadsHandler dbInsertThreadsHandler,
            CacheInsertThreadsHandler cacheInsertThreadsHandler,
            Clock clock,
            NewMessageNotificationFactory newMessageNotificationFactory,
            DeltaUiChangesCache deltaUiChangesCache) {
        this.dbInsertThreadsHandler = dbInsertThreadsHandler;
        this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
        this.clock = clock;
        this.newMessageNotificationFactory = newMessageNotificationFactory;
        this.deltaUiChangesCache = deltaUiChangesCache;
    }

    /**
     * Handles insertion of the new message into the DB.
     * @param message the message to insert
     * @param sequenceId the sequence ID corresponding to the message
     * @return the result of inserting the new message into the DB
     */
    @Nullable
    public final NewMessageResult insertNewMessage(Message message, long sequenceId) {
        // The result is marked FROM_SERVER and timestamped at insert time, with its two optional
        // fields left null. What the DB handler returns, possibly null, is what handleNewMessage
        // expects next.
        NewMessageResult newMessageResult = new NewMessageResult(DataFreshnessResult.FROM_SERVER,
                message, null, null, clock.now());
        return dbInsertThreadsHandler.insertNewMessage(newMessageResult, sequenceId);
    }

    /**
     * Handles insertion of the new message into the cache, and UI
     * @param insertedNewMessageResult the result of a previous db insert
     * @param sequenceId seqId for this new message
     */
    public final void handleNewMessage(@Nullable NewMessageResult insertedNewMessageResult,
                                       long sequenceId) {
        // A null insert result skips both the cache write and the notification, so nothing reaches
        // the UI for that message.
        if (insertedNewMessageResult != null) {
            cacheInsertThreadsHandler.cacheNewMessageAt(insertedNewMessageResult, sequenceId);
            Message message = insertedNewMessageResult.getMessage();
            // Every notification built here is tagged with the MQTT push source, whatever path
            // delivered the delta.
            NewMessageNotification notification = newMessageNotificationFactory.create(
                    message, new PushProperty(PushSource.MQTT));
            // The notification is queued under the message's own thread key.
            deltaUiChangesCache.addNotification(message.threadKey, notification);
        }
    }
}
