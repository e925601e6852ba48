/*
 * Supplies one handler per user scope for payment transfer-status deltas. buildResult looks the
 * transfer up in the local database. When found, it writes a copy with the new status and
 * timestamps and puts that copy in the bundle; when not found, it asks the web fetcher for the
 * transfer and returns an empty bundle. applyResult then caches any bundled transaction and
 * broadcasts its status and id. getInstance finds or builds the instance in the user scope's
 * object map.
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
import com.facebook.messaging.payment.cache.PaymentTransactionCache;
import com.facebook.messaging.payment.database.handler.DbFetchPaymentTransactionHandler;
import com.facebook.messaging.payment.database.handler.DbInsertPaymentTransactionsHandler;
import com.facebook.messaging.payment.model.PaymentTransaction;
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
    // Key of the user-scoped instance in the scope's object map
    private static volatile Object scopeKey;
    /**
     * Used only by applyResult, after buildResult has already done the database write.
     */
    private final PaymentsBroadcaster broadcaster;
    private final PaymentTransactionCache transactionCache;

    /**
     * Used only by buildResult. The database fetch decides between a local update and a web fetch.
     */
    private final PaymentsSyncWebFetcher webFetcher;
    private final DbFetchPaymentTransactionHandler fetchHandler;
    private final DbInsertPaymentTransactionsHandler insertHandler;

    /**
     * Each of the five dependencies is resolved through the injector current inside the entered
     * user scope.
     */
    private static DeltaTransferStatusHandler createInstance(InjectorLike injector) {
        return new DeltaTransferStatusHandler(
                (PaymentsBroadcaster) PaymentsBroadcaster.getInstance(injector),
                (PaymentTransactionCache) PaymentTransactionCache.getInstance(injector),
                (PaymentsSyncWebFetcher) PaymentsSyncWebFetcher.getInstance(injector),
                (DbFetchPaymentTransactionHandler) DbFetchPaymentTransactionHandler.getInstance(injector),
                (DbInsertPaymentTransactionsHandler) DbInsertPaymentTransactionsHandler.getInstance(injector));
    }

    public static DeltaTransferStatusHandler getInstance(InjectorLike injector) {
        // Double-checked locking on the volatile field makes the map key once per class.
        if (scopeKey == null) {
            synchronized (DeltaTransferStatusHandler.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injector.getInjector().getScopeAwareInjector().getContext();
        // Without a context no user scope can be entered, so provisioning fails.
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo scopeInfo = userScope.enterScope(context);
        try {
            ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(scopeKey);
            // A NULL_INSTANCE marker means the scope holds no handler, and null is returned.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                // Scope id 4 is held only while building. The prior id is restored in finally.
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack injectorStack = userScope.enterInjectorStack(scopeInfo);
                    DeltaTransferStatusHandler created;
                    try {
                        created = createInstance(injectorStack.getCurrentInjector());
                    } finally {
                        UserScope.exitInjectorStack(injectorStack);
                    }
                    // If another thread stored a handler first, that one is returned and the new
                    // one is dropped.
                    instance = (DeltaTransferStatusHandler) scopedObjects.putIfAbsent(scopeKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (DeltaTransferStatusHandler) instance;
        } finally {
            // Leaves the user scope on every exit, including the null return and thrown
            // exceptions.
            scopeInfo.exitScope();
        }
    }

    @Inject
    public DeltaTransferStatusHandler(
            PaymentsBroadcaster broadcaster,
            PaymentTransactionCache transactionCache,
            PaymentsSyncWebFetcher webFetcher,
            DbFetchPaymentTransactionHandler fetchHandler,
            DbInsertPaymentTransactionsHandler insertHandler) {
        this.broadcaster = broadcaster;
        this.transactionCache = transactionCache;
        this.webFetcher = webFetcher;
        this.fetchHandler = fetchHandler;
        this.insertHandler = insertHandler;
    }

    @Override
    protected final Bundle buildResult(DeltaWithSequenceId<DeltaPaymentWrapper> deltaThrift) {
        DeltaTransferStatus deltaTransferStatus = deltaThrift.mDelta.getDeltaTransferStatus();
        long transferId = deltaTransferStatus.transferFbId;
        // The raw status integer is mapped to the enum before use. Of the possible values,
        // withTransferStatus treats only COMPLETED differently.
        PaymentTransaction.TransferStatus status = PaymentTransaction.TransferStatus.fromInt(
                deltaTransferStatus.newStatus);

        Bundle bundle = new Bundle();
        try {
            // Both branches run inside one try, so any exception from the database or the web
            // fetch is rethrown unchecked and no bundle is returned.
            PaymentTransaction transaction = fetchHandler.fetchTransaction(transferId);
            if (transaction == null) {
                // Whatever the web fetch returns is not used here. The bundle stays empty, so
                // applyResult has nothing to apply.
                webFetcher.fetchTransaction(String.valueOf(transferId));
            } else {
                PaymentTransaction updatedTransaction = withTransferStatus(
                        transaction,
                        status,
                        deltaTransferStatus.timestampMs);
                // The updated copy is written to the database before it goes into the bundle, so
                // applyResult only caches and announces a transaction that is already stored.
                insertHandler.insertTransaction(updatedTransaction);
                bundle.putParcelable(
                        "newPaymentTransaction",
                        updatedTransaction);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The bundle is empty when the transaction was not found locally.
        return bundle;
    }

    /**
     * Relies on buildResult having run first. The cache update and broadcast happen only when its
     * bundle holds a transaction.
     */
    public final void applyResult(
            Bundle result, DeltaWithSequenceId<DeltaPaymentWrapper> deltaThrift) {
        PaymentTransaction parcelabe =
                (PaymentTransaction) result.getParcelable("newPaymentTransaction");
        if (parcelabe != null) {
            transactionCache.putTransaction(parcelabe);
            // The id string is parsed to a long for the broadcast, so it must be a decimal number;
            // otherwise Long.parseLong throws NumberFormatException.
            broadcaster.broadcastTransactionUpdated(parcelabe.getTransferStatus(), Long.parseLong(parcelabe.getId()));
        }
    }

    /**
     * Builds a new transaction that keeps the id, sender, receiver, creation time and amount. For
     * COMPLETED, the timestamp in seconds fills both the completed-time slot and the next
     * argument. For any other status, the old completed time is kept and only the next argument
     * takes the timestamp. For example, COMPLETED with 5999 ms puts "5" in both slots.
     */
    private static PaymentTransaction withTransferStatus(
            PaymentTransaction paymentTransaction,
            PaymentTransaction.TransferStatus transferStatus,
            Long timeStamp) {
        return transferStatus == PaymentTransaction.TransferStatus.COMPLETED
                ? new PaymentTransaction(
                paymentTransaction.getId(),
                paymentTransaction.getSender(),
                paymentTransaction.getReceiver(),
                paymentTransaction.getCreationTime(),
                transferStatus,
                toSecondsString(timeStamp),
                toSecondsString(timeStamp),
                paymentTransaction.getAmount())
                : new PaymentTransaction(
                        paymentTransaction.getId(),
                        paymentTransaction.getSender(),
                        paymentTransaction.getReceiver(),
                        paymentTransaction.getCreationTime(),
                        transferStatus,
                        paymentTransaction.getCompletedTime(),
                        toSecondsString(timeStamp),
                        paymentTransaction.getAmount());
    }

    public static Lazy<DeltaTransferStatusHandler> getLazy(InjectorLike injector) {
        return new Lazy_DeltaTransferStatusHandler__com_facebook_messaging_payment_sync_delta_handler_DeltaTransferStatusHandler__INJECTED_BY_TemplateInjector(injector);
    }

    /**
     * Converts milliseconds to whole seconds, truncating, and returns the result as a string; null
     * passes through as null. For example, 61000 gives "61".
     */
    private static String toSecondsString(Long timeStampMs) {
        return timeStampMs == null ? null : String.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeStampMs));
    }
}
