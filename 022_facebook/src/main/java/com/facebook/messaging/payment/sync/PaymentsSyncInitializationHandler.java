/*
 * Connects the payments queue to the generic sync framework as an application-wide singleton.
 * isSyncEnabled reads the injected protocol-enabled Boolean provider on each call. startSync
 * launches an ENSURE_PAYMENTS_SYNC service operation with an empty Bundle and does not wait for
 * its result. getPrefKeys returns two preference keys: the payments sync gatekeeper override key
 * and the p2p_android_settings gatekeeper key.
 */
package com.facebook.messaging.payment.sync;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.payment.config.Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider;
import com.facebook.messaging.payment.config.IsP2pPaymentsSyncProtocolEnabled;
import com.facebook.messaging.payment.sync.service.PaymentsSyncOperationTypes;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.SyncInitializationHandler;
import com.facebook.sync.model.IrisQueueTypes;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class PaymentsSyncInitializationHandler implements SyncInitializationHandler {
    /**
     * Guarded by the class lock in getInstance; it stays null until a call passes a non-null
     * injector.
     */
    private static PaymentsSyncInitializationHandler sInstance = null;
    private final Provider<Boolean> mProtocolEnabledProvider;
    private final BlueServiceOperationFactory mServiceOperationFactory;

    private static PaymentsSyncInitializationHandler createInstance(InjectorLike injector) {
        return new PaymentsSyncInitializationHandler(Boolean_IsP2pPaymentsSyncProtocolEnabledMethodAutoProvider.createIsP2pPaymentsSyncProtocolEnabledProvider(injector), (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector));
    }

    public static PaymentsSyncInitializationHandler getInstance(@Nullable InjectorLike injector) {
        synchronized (PaymentsSyncInitializationHandler.class) {
            // A null injector with no instance yet returns null. Once the instance exists, any
            // injector passed in later is ignored.
            if (sInstance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte enteredSet = scopeSet.enterSingletonScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadStack = scope.enterScope();
                    try {
                        // The instance is built from the application injector inside the singleton
                        // scope, so its dependencies are application-wide no matter which injector
                        // the caller holds.
                        sInstance = createInstance(injector.getApplicationInjector());
                    } finally {
                        scope.exitScope(injectorThreadStack);
                    }
                } finally {
                    scopeSet.exitScope(enteredSet);
                }
            }
        }
        return sInstance;
    }

    @Inject
    public PaymentsSyncInitializationHandler(@IsP2pPaymentsSyncProtocolEnabled Provider<Boolean> protocolEnabledProvider, BlueServiceOperationFactory serviceOperationFactory) {
        this.mProtocolEnabledProvider = protocolEnabledProvider;
        this.mServiceOperationFactory = serviceOperationFactory;
    }

    public boolean isSyncEnabled() {
        // The provider is read on every call rather than cached, so a change in the enabled value
        // is seen without rebuilding this singleton.
        return this.mProtocolEnabledProvider.get().booleanValue();
    }

    public IrisQueueTypes getQueueType() {
        return IrisQueueTypes.PAYMENTS_QUEUE_TYPE;
    }

    /**
     * Does nothing, even when the framework asks for a connection refresh.
     */
    public void requestConnectionRefresh() {
    }

    public ImmutableList<PrefKey> getPrefKeys() {
        return ImmutableList.of(PaymentsSyncPrefKeys.gkOverrideOffMsKey, GkPrefKeys.forGatekeeper("p2p_android_settings"));
    }

    public void startSync() {
        // Marked fire-and-forget and started at once, so this method returns without handling the
        // operation's result.
        this.mServiceOperationFactory.newInstance(PaymentsSyncOperationTypes.ENSURE_PAYMENTS_SYNC, new Bundle()).setFireAndForget(true).start();
    }

    @Nullable
    public String getActionName() {
        // This queue has no refresh action, so this always returns null.
        return null;
    }
}
