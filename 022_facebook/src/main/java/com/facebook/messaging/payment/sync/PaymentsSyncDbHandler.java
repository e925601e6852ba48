/*
 * Applies payments sync deltas to the payments database one at a time and keeps the sync
 * bookkeeping values (sequence id, full-sync-pending flag, last fetch time, sync token) in a
 * property utility. getInstance keeps one instance per user: it looks itself up in that user's
 * scope map under a static key object and builds the instance only on a miss. Each delta goes to a
 * handler the supplier picks from the delta's payload. The handler's writes and the new sequence
 * id are committed together in one database transaction.
 */
package com.facebook.messaging.payment.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.payment.database.DbPaymentsProperties;
import com.facebook.messaging.payment.database.DbPaymentsPropertyUtil;
import com.facebook.messaging.payment.database.PaymentsDatabaseSupplier;
import com.facebook.messaging.payment.sync.delta.PaymentsDeltaHandlerSupplier;
import com.facebook.messaging.payment.sync.delta.PaymentsPrefetchedSyncData;
import com.facebook.messaging.paymentsync.model.thrift.DeltaPaymentWrapper;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class PaymentsSyncDbHandler implements SyncDbHandler<PaymentsPrefetchedSyncData, DeltaPaymentWrapper> {
    /**
     * Identity key for this class's entry in every user's scope map. It is created once and is
     * volatile, so the object published by one thread is seen by the others.
     */
    private static volatile Object sScopeKey = null;
    private final PaymentsDeltaHandlerSupplier mDeltaHandlerSupplier;
    private final DbPaymentsPropertyUtil mPropertyUtil;
    private final PaymentsDatabaseSupplier mPaymentsDatabaseSupplier;

    private static PaymentsSyncDbHandler createInstance(InjectorLike injector) {
        return new PaymentsSyncDbHandler(PaymentsDeltaHandlerSupplier.getInstance(injector), DbPaymentsPropertyUtil.getInstance(injector), injector.getInstance(PaymentsDatabaseSupplier.class));
    }

    public static PaymentsSyncDbHandler getInstance(InjectorLike injector) {
        // Double-checked locking makes sure only one key object is ever created, so all users'
        // maps use the same key for this class.
        if (sScopeKey == null) {
            synchronized (PaymentsSyncDbHandler.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.provideUserScope(injector);
        // The user scope is resolved from the Android context on the injector thread stack.
        // Without a context, no user's map can be chosen, so the call fails instead of guessing.
        Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // The scope info acquired here is released in the outer finally block on every return
        // path, including the early null return.
        UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap userScopeMap = userScopeInfo.getScopeMap();
            Object userScopeAwareObject = userScopeMap.get(sScopeKey);
            // The sentinel marks an instance that was provided as null for this user
            if (userScopeAwareObject == UserScope.NULL_OBJECT) {
                return null;
            }
            if (userScopeAwareObject == null) {
                // Creation runs inside the entered scope set and the user's scope, and each is
                // exited in its own finally block. This lets the new instance's dependencies
                // resolve against this user even if the constructor throws.
                byte enteredSet = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
                    PaymentsSyncDbHandler created;
                    try {
                        created = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        userScope.exitScope(injectorThreadStack);
                    }
                    // A null result is stored as the NULL_OBJECT sentinel so later calls return
                    // null without building again. putIfAbsent returns the value another thread
                    // may have stored first, and that value wins over ours.
                    if (created == null) {
                        userScopeAwareObject = (PaymentsSyncDbHandler) userScopeMap.putIfAbsent(sScopeKey, UserScope.NULL_OBJECT);
                    } else {
                        userScopeAwareObject = (PaymentsSyncDbHandler) userScopeMap.putIfAbsent(sScopeKey, created);
                    }
                    // A null from putIfAbsent means our value was stored, so the instance just
                    // created is the one returned.
                    if (userScopeAwareObject == null) {
                        userScopeAwareObject = created;
                    }
                } finally {
                    scopeSet.exitScope(enteredSet);
                }
            }
            return (PaymentsSyncDbHandler) userScopeAwareObject;
        } finally {
            userScopeInfo.release();
        }
    }

    @Inject
    public PaymentsSyncDbHandler(PaymentsDeltaHandlerSupplier deltaHandlerSupplier, DbPaymentsPropertyUtil propertyUtil, PaymentsDatabaseSupplier databaseSupplier) {
        this.mDeltaHandlerSupplier = deltaHandlerSupplier;
        this.mPropertyUtil = propertyUtil;
        this.mPaymentsDatabaseSupplier = databaseSupplier;
    }

    public long getSequenceId() {
        // Sequence id of the last delta committed by handleDelta; -1 is the fallback passed in
        // when nothing is stored.
        return this.mPropertyUtil.getLong(DbPaymentsProperties.SEQUENCE_ID, -1L);
    }

    public void setSequenceId(long sequenceId) {
        this.mPropertyUtil.putLong(DbPaymentsProperties.SEQUENCE_ID, sequenceId);
    }

    public boolean isFullSyncPending() {
        // false is the fallback when the flag was never written.
        return this.mPropertyUtil.getBoolean(DbPaymentsProperties.FULL_SYNC_PENDING, false);
    }

    public void setFullSyncPending(boolean isSyncPending) {
        this.mPropertyUtil.putBoolean(DbPaymentsProperties.FULL_SYNC_PENDING, isSyncPending);
    }

    public long getLastFetchTime() {
        // -1 is the fallback when no fetch time is stored.
        return this.mPropertyUtil.getLong(DbPaymentsProperties.LAST_FETCH_TIME, -1L);
    }

    public void setLastFetchTime(long fetchTime) {
        this.mPropertyUtil.putLong(DbPaymentsProperties.LAST_FETCH_TIME, fetchTime);
    }

    public String getSyncToken() {
        return this.mPropertyUtil.getString(DbPaymentsProperties.SYNC_TOKEN);
    }

    /**
     * Batching is off, so deltas must go through handleDelta; handleDeltas always throws.
     */
    public boolean isBatchSupported() {
        return false;
    }

    @Override
    public Bundle handleDelta(PaymentsPrefetchedSyncData prefetchedSyncData, DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
        SQLiteDatabase db = this.mPaymentsDatabaseSupplier.getDatabase();
        db.beginTransaction();
        try {
            Bundle bundle = dispatchDelta(prefetchedSyncData, delta);
            // The sequence id is written inside the transaction, so it moves forward only when the
            // delta's own writes commit.
            this.mPropertyUtil.putLong(DbPaymentsProperties.SEQUENCE_ID, delta.sequenceId);
            db.setTransactionSuccessful();
            return bundle;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public ImmutableMap<Long, Bundle> handleDeltas(PaymentsPrefetchedSyncData prefetchedSyncData, List<DeltaWithSequenceId<DeltaPaymentWrapper>> list) {
        throw new UnsupportedOperationException();
    }

    private Bundle dispatchDelta(PaymentsPrefetchedSyncData prefetchedSyncData, DeltaWithSequenceId<DeltaPaymentWrapper> delta) {
        // The handler is chosen from the wrapped payload (delta.delta), and its Bundle is returned
        // unchanged to handleDelta.
        return this.mDeltaHandlerSupplier.getHandler(delta.delta).handleDelta(prefetchedSyncData, delta);
    }
}
