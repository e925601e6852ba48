/*
 * Applies a thread mute-settings delta to shared preferences instead of storing a message.
 * handleDelta converts the delta's thread key, loads the thread from the database and, if it is
 * found, writes the delta's expiry time under that thread's mute key. It returns an empty Bundle
 * either way, and processDeltaResult does nothing with it. The handler reports no thread keys and
 * says the delta is not single-thread. getInstance hands out one handler per user scope, with the
 * same caching and race handling as the other handlers.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaThreadMuteSettings;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.database.DbFetchThreadHandler;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.MessagesDeltaHandler;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaThreadMuteSettingsHandler implements MessagesDeltaHandler {
    /**
     * Identity key for this class's entry in each user scope's object map; it is created lazily in
     * getInstance.
     */
    private static volatile Object instanceKey;
    private final DbFetchThreadHandler dbFetchThreadHandler;
    private final FbSharedPreferences sharedPreferences;
    private final ThriftModelUtil thriftModelUtil;

    private static DeltaThreadMuteSettingsHandler createInstance(InjectorLike injector) {
        return new DeltaThreadMuteSettingsHandler((DbFetchThreadHandler) DbFetchThreadHandler.getInstance(injector), (FbSharedPreferences) injector.getInstance(FbSharedPreferences.class), (ThriftModelUtil) ThriftModelUtil.getInstance(injector));
    }

    public static Lazy<DeltaThreadMuteSettingsHandler> getLazyInstance(InjectorLike injector) {
        return new Lazy_DeltaThreadMuteSettingsHandler__com_facebook_orca_sync_delta_handler_DeltaThreadMuteSettingsHandler__INJECTED_BY_TemplateInjector(injector);
    }

    @Override
    public ImmutableSet<com.facebook.messaging.model.threads.ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
        // Always empty: the delta names no threads up front, and its thread key is read only
        // inside handleDelta.
        return ImmutableSet.of();
    }

    @Override
    public boolean isSingleThreadDelta(DeltaWrapper deltaWrapper) {
        // Always false. handleDelta receives PrefetchedSyncData instead of a ThreadSummary and
        // does not read it.
        return false;
    }

    @Inject
    public DeltaThreadMuteSettingsHandler(DbFetchThreadHandler dbFetchThreadHandler, FbSharedPreferences sharedPreferences, ThriftModelUtil thriftModelUtil) {
        this.dbFetchThreadHandler = dbFetchThreadHandler;
        this.sharedPreferences = sharedPreferences;
        this.thriftModelUtil = thriftModelUtil;
    }

    @Override
    public Bundle handleDelta(PrefetchedSyncData prefetchData, DeltaWithSequenceId<DeltaWrapper> deltaWithId) {
        DeltaThreadMuteSettings settings = deltaWithId.delta.getDeltaThreadMuteSettings();
        // The thrift thread key is converted with ThriftModelUtil before the database lookup; only
        // the summary of the fetched result is used.
        ThreadSummary ts = this.dbFetchThreadHandler.fetchThread(this.thriftModelUtil.toThreadKey(settings.threadKey), 0).threadSummary;
        // When the thread is unknown locally (null summary), no preference is written and the
        // delta has no effect, though an empty bundle is still returned.
        if (ts != null) {
            // The delta's expiry time is unboxed to a long and stored under a key built from the
            // thread id. commit is called on the edit before handleDelta returns.
            this.sharedPreferences.edit().putLong(MessagesPrefKeys.threadMuteKey(ts.threadId), settings.expireTime.longValue()).commit();
        }
        return new Bundle();
    }

    /**
     * Empty, because all work for this delta happens in handleDelta and the bundle it returns
     * carries nothing to apply.
     */
    public void processDeltaResult(Bundle bundle, DeltaWithSequenceId<DeltaWrapper> deltaWithId) {
    }

    public static DeltaThreadMuteSettingsHandler getInstance(InjectorLike injector) {
        // Double-checked locking on the volatile key, so it is created once even under concurrent
        // first calls.
        if (instanceKey == null) {
            synchronized (DeltaThreadMuteSettingsHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) injector.getInstance(UserScope.class);
        Context context = injector.getInjectorThreadStack().getCurrentInjector().getContext();
        // Without a Context from the current injector there is no user scope to look in, so
        // provisioning fails.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // One instance is kept per user scope; UserScope.NULL_INSTANCE marks a provision that gave null
        UserScopeInfo info = userScope.getScopeInfo(context);
        try {
            ConcurrentMap scopedObjects = info.getScopedObjects();
            DeltaThreadMuteSettingsHandler instance = (DeltaThreadMuteSettingsHandler) scopedObjects.get(instanceKey);
            // NULL_INSTANCE records that an earlier creation returned null; null is returned
            // without rebuilding.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(info);
                    DeltaThreadMuteSettingsHandler created;
                    try {
                        // Created inside the user scope; the finally exits that scope even if
                        // construction throws.
                        created = createInstance(injector);
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    if (created == null) {
                        instance = (DeltaThreadMuteSettingsHandler) scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
                    } else {
                        // If another thread stored an instance first, putIfAbsent returns it and
                        // that object is used instead of the one just created.
                        instance = (DeltaThreadMuteSettingsHandler) scopedObjects.putIfAbsent(instanceKey, created);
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
            // The scope info is released on every path, including the early null return.
            info.release();
        }
    }
}
