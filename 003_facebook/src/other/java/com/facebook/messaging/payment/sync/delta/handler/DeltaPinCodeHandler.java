/*
 * Handles a payments sync delta that carries a pin code. It turns the delta's optional pin id into
 * a PaymentPin, stores it through the pin database handler and then broadcasts that the pin
 * changed. One instance is kept per user: getInstance looks it up in the user scope's instance map
 * and builds it on a miss, and getLazy hands out a wrapper that defers that lookup until first
 * use. applyResult does nothing, so all the work happens in handleDelta.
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

@UserScoped
public class DeltaPinCodeHandler extends PaymentsDeltaHandler {
    /**
     * Identity key into each user's instance map. It is created once, on the first getInstance,
     * with double-checked locking on the class.
     */
    private static volatile Object instanceKey;
    private DbInsertPaymentPinHandler dbInsertPaymentPinHandler;
    private PaymentsBroadcaster paymentsBroadcaster;

    private static DeltaPinCodeHandler createInstance(InjectorLike injectorLike) {
        return new DeltaPinCodeHandler((PaymentsBroadcaster) PaymentsBroadcaster.getInstance(injectorLike),
                (DbInsertPaymentPinHandler) DbInsertPaymentPinHandler.getInstance(injectorLike));
    }

    // One instance per user, kept in the user scope's instance map.
    public static DeltaPinCodeHandler getInstance(InjectorLike injectorLike) {
        if (instanceKey == null) {
            synchronized (DeltaPinCodeHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        // A context is required to find the user's scope info; without one the call fails with
        // ProvisioningException.
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap instanceMap = userScopeInfo.getInstanceMap();
            Object instance = instanceMap.get(instanceKey);
            // The marker stands for a stored null instance.
            if (instance == UserScope.NULL_VALUE) {
                return null;
            }
            if (instance == null) {
                // The handler and its dependencies are built with scope byte 4 and the user's
                // scope entered, and each is undone in a finally block even if construction fails.
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
                    DeltaPinCodeHandler handler;
                    try {
                        handler = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(injectorThreadStack);
                    }
                    // If another thread stored a handler first, putIfAbsent returns that one and
                    // it wins. The handler just built is dropped, so each user map keeps a single
                    // instance.
                    instance = (DeltaPinCodeHandler) instanceMap.putIfAbsent(instanceKey, handler);
                    if (instance == null) {
                        instance = handler;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (DeltaPinCodeHandler) instance;
        } finally {
            // Runs on every path after getScopeInfo, including the early null return and any
            // exception.
            userScopeInfo.release();
        }
    }

    @Inject
    public DeltaPinCodeHandler(PaymentsBroadcaster paymentsBroadcaster, DbInsertPaymentPinHandler dbInsertPaymentPinHandler) {
        this.paymentsBroadcaster = paymentsBroadcaster;
        this.dbInsertPaymentPinHandler = dbInsertPaymentPinHandler;
    }

    @Override // com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler
    protected final Bundle handleDelta(DeltaWithSequenceId<DeltaPaymentWrapper> deltaWithSequenceId) {
        DeltaPinCode deltaPinCode = deltaWithSequenceId.delta.getDeltaPinCode();
        // A null pinFbId maps to PaymentPin.EMPTY, so a delta without an id still writes and
        // broadcasts. Otherwise the boxed id is unboxed into a new pin.
        PaymentPin paymentPin = deltaPinCode.pinFbId == null ? PaymentPin.EMPTY : new PaymentPin(deltaPinCode.pinFbId.longValue());
        dbInsertPaymentPinHandler.insertPin(paymentPin);
        // Listeners are told only after insertPin returns; if it throws, no broadcast is sent.
        paymentsBroadcaster.notifyPaymentPinChanged();
        Bundle bundle = new Bundle();
        // The result key is always present but holds null.
        bundle.putParcelable("newPaymentsResult", null);
        return bundle;
    }

    public final void applyResult(Bundle bundle, DeltaWithSequenceId<DeltaPaymentWrapper> deltaWithSequenceId) {
    }

    public static Lazy<DeltaPinCodeHandler> getLazy(InjectorLike injectorLike) {
        return new Lazy_DeltaPinCodeHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaPinCodeHandler__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
