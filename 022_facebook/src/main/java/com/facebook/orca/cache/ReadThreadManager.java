/*
 * Marks message threads read or unread for the current user. Each path first writes the new read
 * timestamp into ThreadsCache, then starts a MARK_THREAD service operation carrying a
 * MarkThreadParams parcel under "markThreadParams", then broadcasts that the thread changed.
 * markThreadRead and markThreadUnread work from a ThreadSummary the caller already holds.
 * markThreadReadById and markThreadReadByKey look the summary up in ThreadsCache. getInstance
 * keeps one instance per user scope.
 */
package com.facebook.orca.cache;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.MarkThreadParams;
import com.facebook.orca.service.model.MarkThreadParams$Mark;
import com.facebook.orca.service.model.MarkThreadParams$MarkThreadParamsBuilder;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class ReadThreadManager {
    private final MessagesBroadcaster messagesBroadcaster;
    private final BlueServiceOperationFactory operationFactory;
    private final ThreadsCache threadsCache;

    @Inject
    public ReadThreadManager(MessagesBroadcaster messagesBroadcaster, BlueServiceOperationFactory blueServiceOperationFactory, ThreadsCache threadsCache) {
        this.messagesBroadcaster = messagesBroadcaster;
        this.operationFactory = blueServiceOperationFactory;
        this.threadsCache = threadsCache;
    }

    public void markThreadRead(ThreadSummary thread) {
        // Uses the thread's last activity time as the read timestamp, with state true and the
        // thread's own read-receipt flag.
        markThreadWithParams(thread, thread.lastActivityTimestampMs, true);
    }

    public void markThreadUnread(ThreadSummary thread) {
        // Passes timestamp 0 and state false; the key, id and read-receipt flag still come from
        // the summary, as in markThreadRead.
        markThreadWithParams(thread, 0, false);
    }

    private void markThreadWithParams(ThreadSummary thread, long timestamp, boolean syncToWeb) {
        // The cache is written before the broadcast, so a receiver that reads ThreadsCache when
        // the thread-changed event arrives already sees the new timestamp.
        this.threadsCache.updateReadTimestamp(thread.threadKey, timestamp);
        MarkThreadParams params = new MarkThreadParams$MarkThreadParamsBuilder().setThreadKey(thread.threadKey).setThreadId(thread.threadId).setMark(MarkThreadParams$Mark.READ).setState(syncToWeb).setTimestamp(timestamp).setShouldSendReadReceipt(thread.shouldSendReadReceipt).build();
        Bundle operationParams = new Bundle();
        operationParams.putParcelable("markThreadParams", params);
        // The operation is started and this method does not look at its result.
        this.operationFactory.newInstance(OperationTypes.MARK_THREAD, operationParams).start();
        this.messagesBroadcaster.broadcastThreadChanged(thread.threadKey);
    }

    public void markThreadReadById(String threadId, long lastMessageTimestampMillis) {
        ThreadSummary thread = this.threadsCache.getThreadSummaryById(threadId);
        // Resolves the id to a key through ThreadsCache and hands off, so this path also fires and
        // forgets and sends no read receipt.
        markThreadReadByKey(thread.threadKey, lastMessageTimestampMillis);
    }

    public void markThreadReadByKey(ThreadKey threadKey, long lastReadMessageTimestamp) {
        this.threadsCache.updateReadTimestamp(threadKey, lastReadMessageTimestamp);
        // The summary is read after the timestamp update, and only its thread id goes into the
        // params.
        ThreadSummary thread = this.threadsCache.getThreadSummary(threadKey);
        // Unlike markThreadWithParams, state is always true and read receipts are always off,
        // whatever the thread's own flag says.
        MarkThreadParams params = new MarkThreadParams$MarkThreadParamsBuilder().setThreadKey(threadKey).setThreadId(thread.threadId).setMark(MarkThreadParams$Mark.READ).setState(true).setTimestamp(lastReadMessageTimestamp).setShouldSendReadReceipt(false).build();
        Bundle operationParams = new Bundle();
        operationParams.putParcelable("markThreadParams", params);
        // Only this path sets setFireAndForget(true); markThreadWithParams starts its operation
        // without it.
        this.operationFactory.newInstance(OperationTypes.MARK_THREAD, operationParams).setFireAndForget(true).start();
        this.messagesBroadcaster.broadcastThreadChanged(threadKey);
    }

    private static ReadThreadManager create(InjectorLike injectorLike) {
        return new ReadThreadManager(MessagesBroadcaster.getInstance(injectorLike), (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injectorLike), ThreadsCache.getInstance(injectorLike));
    }

    /**
     * Key for this class's instance in each user scope's object map. It is created once through
     * the double-checked block below and is volatile so other threads see it.
     */
    private static volatile Object userScopeKey;

    // Returns the instance held in the current user's scope, creating it on first use.
    public static ReadThreadManager getInstance(InjectorLike injectorLike) {
        ReadThreadManager instance;
        if (userScopeKey == null) {
            synchronized (ReadThreadManager.class) {
                if (userScopeKey == null) {
                    userScopeKey = new Object();
                }
            }
        }
        ScopeSet $ul_scopeSet = ScopeSet.get();
        UserScope $ul_userScope = UserScopeMethodAutoProvider.provideUserScope(injectorLike);
        // Without a context there is no user scope to look in, so the call fails with
        // ProvisioningException instead of creating an unscoped instance.
        Context $ul_context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if ($ul_context != null) {
            UserScopeInfo $ul_userScopeInfo = $ul_userScope.getScopeInfo($ul_context);
            try {
                ConcurrentMap<Object, Object> $ul_userScopeScopedObjects = $ul_userScopeInfo.getScopedObjects();
                Object $ul_obj = $ul_userScopeScopedObjects.get(userScopeKey);
                if ($ul_obj != UserScope.NULL_INSTANCE) {
                    if ($ul_obj == null) {
                        // The scope set is entered before create runs and restored to the returned
                        // sequence number in finally, even if creation throws.
                        byte $ul_initialScopeSeqNum = $ul_scopeSet.enterScope((byte) 4);
                        try {
                            InjectorThreadStack $ul_injectorThreadStack = $ul_userScope.enterScope($ul_userScopeInfo);
                            ReadThreadManager $ul_obj2;
                            try {
                                $ul_obj2 = create($ul_injectorThreadStack.getCurrentInjector());
                            } finally {
                                $ul_userScope.exitScope($ul_injectorThreadStack);
                            }
                            if ($ul_obj2 == null) {
                                // If two threads race to create, putIfAbsent keeps whichever
                                // stored first and returns it; a null return means this thread's
                                // object was stored.
                                instance = (ReadThreadManager) $ul_userScopeScopedObjects.putIfAbsent(userScopeKey, UserScope.NULL_INSTANCE);
                            } else {
                                instance = (ReadThreadManager) $ul_userScopeScopedObjects.putIfAbsent(userScopeKey, $ul_obj2);
                            }
                            if (instance == null) {
                                instance = $ul_obj2;
                            }
                        } finally {
                            $ul_scopeSet.exitScope($ul_initialScopeSeqNum);
                        }
                    } else {
                        instance = (ReadThreadManager) $ul_obj;
                    }
                    return instance;
                }
                instance = null;
                return instance;
            } finally {
                $ul_userScopeInfo.release();
            }
        } else {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
    }

    /**
     * Builds a Lazy over the injector, for callers that resolve the manager later.
     */
    public static Lazy<ReadThreadManager> getLazy(InjectorLike injector) {
        return new Lazy_ReadThreadManager__com_facebook_orca_cache_ReadThreadManager__INJECTED_BY_TemplateInjector(injector);
    }
}
