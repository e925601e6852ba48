/*
 * Supplies one handler per user scope for payment pin-code deltas. getInstance finds or builds the
 * instance in the user scope's object map, building it with the broadcaster and pin insert handler
 * resolved inside that scope. For each delta, createBundle reads the pin id, writes the pin,
 * announces the change, and returns a bundle whose only entry is null.
 */
package com.facebook.messaging.payment.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.PaymentsBroadcaster;
import com.facebook.messaging.payment.database.handler.DbInsertPaymentPinHandler;
import com.facebook.messaging.payment.model.PaymentPin;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPinCode;
import com.facebook.sync.delta.DeltaWithSequenceId;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Handles a pin code delta. All work happens in createBundle: it stores the pin and broadcasts.
 * applyResult does nothing.
 */
@UserScoped
public class DeltaPinCodeHandler extends PaymentsDeltaHandler {
    // Key of the user-scoped instance in the scope's object map
    private static volatile Object scopeKey;
    /**
     * Both are set once by the constructor and used only by createBundle.
     */
    private PaymentsBroadcaster broadcaster;
    private DbInsertPaymentPinHandler pinInsertHandler;

    /**
     * Each dependency is resolved through the injector that is current inside the entered user
     * scope.
     */
    private static DeltaPinCodeHandler createInstance(InjectorLike injector) {
        return new DeltaPinCodeHandler(
                PaymentsBroadcaster.getInstance(injector),
                DbInsertPaymentPinHandler.getInstance(injector));
    }

    public static DeltaPinCodeHandler getInstance(InjectorLike injector) {
        // The key is made once per class, using double-checked locking on the volatile field. It
        // identifies this handler in each scope's map.
        if (scopeKey == null) {
            synchronized (DeltaPinCodeHandler.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
        Context context = injector.getInjector().getScopeAwareInjector().getContext();
        // Without a context there is no user scope to enter, so a ProvisioningException is thrown
        // instead.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.enterScope(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(scopeKey);
            // A NULL_INSTANCE marker means the scope holds no handler, so null is returned.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // Scope id 4 is held only while the handler is built. The prior id is restored in
                // finally even if construction throws.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack injectorStack = userScope.enterScope(scopeInfo);
                    DeltaPinCodeHandler created;
                    try {
                        created = createInstance(injectorStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(injectorStack);
                    }
                    // On a race, putIfAbsent returns the instance stored first and the new one is
                    // dropped, so the scope keeps one handler.
                    instance = (DeltaPinCodeHandler) scopedObjects.putIfAbsent(scopeKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (DeltaPinCodeHandler) instance;
        } finally {
            // Leaves the user scope on every exit path, including the null return.
            scopeInfo.release();
        }
    }

    @Inject
    public DeltaPinCodeHandler(
            PaymentsBroadcaster broadcaster,
            DbInsertPaymentPinHandler pinInsertHandler) {
        this.broadcaster = broadcaster;
        this.pinInsertHandler = pinInsertHandler;
    }

    @Override
    protected final Bundle createBundle(DeltaWithSequenceId<DeltaPaymentWrapper> deltaThrift) {
        DeltaPinCode deltaPinCode = deltaThrift.delta.getDeltaPinCode();
        // A null pin id yields PaymentPin.EMPTY rather than a pin built from null. Any non-null id
        // is wrapped in a new PaymentPin.
        PaymentPin paymentPin = deltaPinCode.pinFbId != null
                ? new PaymentPin(deltaPinCode.pinFbId)
                : PaymentPin.EMPTY;
        pinInsertHandler.insertPaymentPin(paymentPin);
        // Sent only after the insert call returns, so if the insert throws, no broadcast goes out.
        this.broadcaster.broadcastPaymentPinUpdated();

        final Bundle extras = new Bundle();
        // The key holds null, so readers of newPaymentsResult get null from this bundle.
        extras.putParcelable("newPaymentsResult", null);
        return extras;
    }

    /**
     * Has nothing left to do, because the pin was already written and broadcast while the bundle
     * was built.
     */
    public final void applyResult(
            Bundle result, DeltaWithSequenceId<DeltaPaymentWrapper> deltaThrift) {}

    public static Lazy<DeltaPinCodeHandler> getLazy(InjectorLike injector) {
        return new Lazy_DeltaPinCodeHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPinCodeHandler__INJECTED_BY_TemplateInjector(injector);
    }
}
