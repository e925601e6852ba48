/*
 * Connects the messages queue to the sync framework. isSyncEnabled reads an injected Boolean
 * provider, getPrefKeys lists two gatekeeper preference keys, and getQueueType and
 * getRefreshAction name the queue and the refresh action string. requestSync and
 * requestRefreshConnection both start an "ensure_sync" operation through the
 * BlueServiceOperationFactory. requestRefreshConnection keeps the returned future in
 * pendingSyncFuture, so refresh requests made while it is still running are dropped. One
 * process-wide instance is built by getInstance inside singleton scope.
 */
package com.facebook.orca.sync;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.annotations.IsMessengerSyncEnabled;
import com.facebook.orca.app.Boolean_IsMessengerSyncEnabledMethodAutoProvider;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.SyncInitializationHandler;
import com.facebook.sync.connection.SyncConnectionHandler;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Tells whether messages sync is enabled and requests the sync connection for the messages queue.
 */
@Singleton
public class MessagesSyncInitializationHandler implements SyncInitializationHandler {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile MessagesSyncInitializationHandler instance;

    private final BlueServiceOperationFactory operationFactory;
    private final Provider<Boolean> isMessengerSyncEnabled;
    private final SyncOperationParamsUtil syncOperationParamsUtil;

    /**
     * Non-null only while a refresh started by requestRefreshConnection is running; its completion
     * listener resets it to null.
     */
    ListenableFuture<OperationResult> pendingSyncFuture;

    /**
     * The canonical class name and the suffix are joined with no separator between them.
     */
    public static final String REFRESH_CONNECTION_ACTION =
            MessagesSyncInitializationHandler.class.getCanonicalName() + "REQUEST_REFRESH_CONNECTION";

    /**
     * Resolves each dependency from the injector it is given; getInstance passes the application
     * injector, not the caller's.
     */
    private static MessagesSyncInitializationHandler createInstance(InjectorLike injector) {
        return new MessagesSyncInitializationHandler(
                (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector),
                Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(injector),
                (SyncOperationParamsUtil) SyncOperationParamsUtil.getInstance(injector));
    }

    /**
     * Returns the singleton, creating it in singleton scope on first use when an injector is given.
     */
    public static MessagesSyncInitializationHandler getInstance(@Nullable InjectorLike injector) {
        // Unsynchronized first check, so calls after creation take no lock.
        if (instance == null) {
            synchronized (MessagesSyncInitializationHandler.class) {
                // With a null injector and no instance yet, nothing is built and null is returned;
                // a later call that has an injector creates the instance.
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // enterSingletonScope returns the previous scope bits, and the outer finally
                    // restores them even if construction throws.
                    byte previousScopes = scopeSet.enterSingletonScope();
                    try {
                        // The stack returned here is popped in the inner finally, so a failing
                        // createInstance does not leave the singleton scope entered on this
                        // thread.
                        InjectorThreadStack stack =
                                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public MessagesSyncInitializationHandler(
            BlueServiceOperationFactory operationFactory,
            @IsMessengerSyncEnabled Provider<Boolean> isMessengerSyncEnabled,
            SyncOperationParamsUtil syncOperationParamsUtil) {
        this.operationFactory = operationFactory;
        this.isMessengerSyncEnabled = isMessengerSyncEnabled;
        this.syncOperationParamsUtil = syncOperationParamsUtil;
    }

    @Override
    public final boolean isSyncEnabled() {
        // The Boolean is unboxed, so a null from the provider would throw a NullPointerException
        // here.
        return isMessengerSyncEnabled.get();
    }

    @Override
    public final IrisQueueTypes getQueueType() {
        return IrisQueueTypes.MESSAGES_QUEUE_TYPE;
    }

    @Override
    public final ImmutableList<PrefKey> getPrefKeys() {
        // Returns a fresh immutable list of the same two keys, in the same order, on every call.
        return ImmutableList.of(
                GkPrefKeys.forGatekeeper("messenger_messages_sync_v2_android"),
                GkPrefKeys.forGatekeeper("messenger_messages_sync_v3_android"));
    }

    @Override
    @Nullable
    public final String getRefreshAction() {
        // Always returns the constant, even though the method is marked @Nullable.
        return REFRESH_CONNECTION_ACTION;
    }

    @Override
    public final void requestSync(boolean startSync) {
        Bundle params;
        // When startSync is true, the params ask for REFRESH_CONNECTION freshness; when false, an
        // empty Bundle is sent and no freshness is set.
        if (startSync) {
            params = syncOperationParamsUtil.createParams(
                    SyncConnectionHandler.ConnectionFreshness.REFRESH_CONNECTION);
        } else {
            params = new Bundle();
        }
        // The future is not kept, so repeated calls can start overlapping operations, unlike
        // requestRefreshConnection.
        operationFactory.newInstance("ensure_sync", params).prepare().start();
    }

    @Override
    public final void requestRefreshConnection() {
        // A refresh that is still running absorbs this request; no second operation is started.
        if (pendingSyncFuture != null) {
            return;
        }
        Bundle params = syncOperationParamsUtil.createParams(SyncConnectionHandler.ConnectionFreshness.REFRESH_CONNECTION);
        pendingSyncFuture = (ListenableFuture<OperationResult>) operationFactory.newInstance("ensure_sync", params).prepare().start();
        // With directExecutor, the listener runs on the thread that completes the future. If the
        // future is already done, it runs here at once and clears the field before this method
        // returns.
        pendingSyncFuture.addListener(new Runnable() {
            @Override
            public void run() {
                pendingSyncFuture = null;
            }
        }, MoreExecutors.directExecutor());
    }
}
