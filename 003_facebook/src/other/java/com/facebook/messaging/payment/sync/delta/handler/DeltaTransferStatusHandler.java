/*
 * Handles a payments sync delta that reports a new transfer status. handleDelta reads the transfer
 * id, status code and timestamp. If the transaction is in the local cache, it writes a copy with
 * the new status and times; otherwise it asks the web fetcher to load that transaction. In both
 * cases it broadcasts the status change. Instances are per user, fetched from the user scope's
 * instance map by getInstance or deferred through getLazy. applyResult is empty, and the bundle
 * from handleDelta only carries a null result.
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
import com.facebook.messaging.payment.database.handler.CacheFetchPaymentTransactionsHandler;
import com.facebook.messaging.payment.database.handler.DbInsertPaymentTransactionsHandler;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.facebook.messaging.payment.model.PaymentTransaction.TransferStatus;
import com.facebook.messaging.payment.sync.connection.PaymentsSyncWebFetcher;
import com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.messaging.paymentsync.model.thrift.DeltaTransferStatus;
import com.facebook.sync.delta.DeltaWithSequenceId;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@UserScoped
public class DeltaTransferStatusHandler extends PaymentsDeltaHandler {
    /**
     * Key shared by all users' instance maps for this class, set once under the class lock.
     */
    private static volatile Object instanceKey;
    private CacheFetchPaymentTransactionsHandler cacheFetchPaymentTransactionsHandler;
    private DbInsertPaymentTransactionsHandler dbInsertPaymentTransactionsHandler;
    private PaymentsBroadcaster paymentsBroadcaster;
    private PaymentsSyncWebFetcher paymentsSyncWebFetcher;

    private static DeltaTransferStatusHandler createInstance(InjectorLike injectorLike) {
        return new DeltaTransferStatusHandler((PaymentsBroadcaster) PaymentsBroadcaster.getInstance(injectorLike),
                (PaymentsSyncWebFetcher) PaymentsSyncWebFetcher.getInstance(injectorLike),
                (CacheFetchPaymentTransactionsHandler) CacheFetchPaymentTransactionsHandler.getInstance(injectorLike),
                (DbInsertPaymentTransactionsHandler) DbInsertPaymentTransactionsHandler.getInstance(injectorLike));
    }

    // One instance per user, kept in the user scope's instance map.
    public static DeltaTransferStatusHandler getInstance(InjectorLike injectorLike) {
        // Double-checked: the volatile read skips the lock once the key exists.
        if (instanceKey == null) {
            synchronized (DeltaTransferStatusHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        // Fails with ProvisioningException when no context is in scope, since user scope info is
        // looked up by context.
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
                // Scope byte 4 and the user's scope are entered just for building the handler, and
                // both are restored in finally blocks.
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
                    DeltaTransferStatusHandler handler;
                    try {
                        handler = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(injectorThreadStack);
                    }
                    // putIfAbsent settles a race between threads building the same user's handler:
                    // the first stored instance is returned to all of them.
                    instance = (DeltaTransferStatusHandler) instanceMap.putIfAbsent(instanceKey, handler);
                    if (instance == null) {
                        instance = handler;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (DeltaTransferStatusHandler) instance;
        } finally {
            userScopeInfo.release();
        }
    }

    @Inject
    public DeltaTransferStatusHandler(PaymentsBroadcaster paymentsBroadcaster, PaymentsSyncWebFetcher paymentsSyncWebFetcher, CacheFetchPaymentTransactionsHandler cacheFetchPaymentTransactionsHandler, DbInsertPaymentTransactionsHandler dbInsertPaymentTransactionsHandler) {
        this.paymentsBroadcaster = paymentsBroadcaster;
        this.paymentsSyncWebFetcher = paymentsSyncWebFetcher;
        this.cacheFetchPaymentTransactionsHandler = cacheFetchPaymentTransactionsHandler;
        this.dbInsertPaymentTransactionsHandler = dbInsertPaymentTransactionsHandler;
    }

    /**
     * Builds a copy with the new status. For COMPLETED, the completed time and the time field
     * after it both become the delta's timestamp in seconds. For any other status, the old
     * completed time is kept and only the later field is replaced. Example: COMPLETED with 1700500
     * ms gives "1700" for both fields.
     */
    private static PaymentTransaction withNewStatus(PaymentTransaction paymentTransaction, TransferStatus transferStatus, Long l) {
        return transferStatus == TransferStatus.COMPLETED ? new PaymentTransaction(paymentTransaction.getId(), paymentTransaction.getSender(), paymentTransaction.getReceiver(), paymentTransaction.getCreationTime(), transferStatus, toSecondsString(l), toSecondsString(l), paymentTransaction.getAmount()) : new PaymentTransaction(paymentTransaction.getId(), paymentTransaction.getSender(), paymentTransaction.getReceiver(), paymentTransaction.getCreationTime(), transferStatus, paymentTransaction.getCompletedTime(), toSecondsString(l), paymentTransaction.getAmount());
    }

    @Override // com.facebook.messaging.payment.sync.delta.handlerbase.PaymentsDeltaHandler
    protected final Bundle handleDelta(DeltaWithSequenceId<DeltaPaymentWrapper> deltaWithSequenceId) {
        DeltaTransferStatus deltaTransferStatus = deltaWithSequenceId.delta.getDeltaTransferStatus();
        long transferFbId = deltaTransferStatus.transferFbId;
        // The raw newStatus int is converted once, and the same converted value is both stored and
        // broadcast.
        TransferStatus transferStatus = TransferStatus.fromInt(deltaTransferStatus.newStatus);
        // Any exception from the lookup, write, fetch or broadcast is rethrown, so the delta
        // returns no result bundle.
        try {
            PaymentTransaction transaction = this.cacheFetchPaymentTransactionsHandler.getTransaction(transferFbId);
            // A cache miss writes nothing locally. The transaction is requested by its id in
            // decimal string form (42 becomes "42"), and the status from this delta is not applied
            // to it here.
            if (transaction == null) {
                this.paymentsSyncWebFetcher.fetchTransaction(String.valueOf(transferFbId));
            } else {
                // timestampMs may be null; toSecondsString then passes null on for the time fields
                // it sets.
                this.dbInsertPaymentTransactionsHandler.insertTransaction(withNewStatus(transaction, transferStatus, deltaTransferStatus.timestampMs));
            }
            // Sent on both a cache hit and a miss, after the write or the fetch request returns.
            this.paymentsBroadcaster.notifyTransferStatusChanged(transferStatus, transferFbId);
        } catch (Exception e) {
            // Wrapping in RuntimeException lets checked exceptions leave handleDelta, which
            // declares none.
            throw new RuntimeException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("newPaymentsResult", null);
        return bundle;
    }

    public final void applyResult(Bundle bundle, DeltaWithSequenceId<DeltaPaymentWrapper> deltaWithSequenceId) {
    }

    /**
     * Converts milliseconds to whole seconds as a decimal string, truncating toward zero: 1999
     * gives "1" and 999 gives "0". Null stays null.
     */
    private static String toSecondsString(Long l) {
        if (l == null) {
            return null;
        }
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(l.longValue()));
    }

    public static Lazy<DeltaTransferStatusHandler> getLazy(InjectorLike injectorLike) {
        return new Lazy_DeltaTransferStatusHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaTransferStatusHandler__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
