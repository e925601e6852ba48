/*
 * Stores Messages sync progress and applies sync deltas to the threads database. The last sequence
 * id, max sequence id, initial-sync flag and sync token are thread properties read and written
 * through DbThreadsPropertyUtil. Deltas come in one at a time through processSingleDelta, or as a
 * list through processDeltaBatch when per-batch transactions are enabled. Both paths run inside a
 * SQLite transaction and go through applyDelta, which either skips a run of no-ops or calls a
 * handler, and then advances LAST_SEQUENCE_ID. getInstance provides one handler per user scope.
 */
package com.facebook.orca.sync;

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
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.database.DbThreadProperties;
import com.facebook.orca.database.DbThreadsPropertyUtil;
import com.facebook.orca.database.ThreadsDatabaseSupplier;
import com.facebook.orca.sync.annotations.AreSyncPerBatchTransactionsEnabled;
import com.facebook.orca.sync.delta.MessagesDeltaHandlerSupplier;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.facebook.sync.util.SequenceIdUtil;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * MessagesSyncDbHandler handles interactions with the sync threads database.
 */
@UserScoped
public class MessagesSyncDbHandler implements SyncDbHandler<PrefetchedSyncData> {
    /**
     * Key for this handler in each user scope's instance map; it is created once by double-checked
     * locking in getInstance.
     */
    private static volatile Object instanceKey;
    private final DbThreadsPropertyUtil dbThreadsPropertyUtil;
    private final ThreadsDatabaseSupplier threadsDatabaseSupplier;
    private final MessagesDeltaHandlerSupplier deltaHandlerSupplier;
    /**
     * Gatekeeper value read once when the handler is created; it fixes, for the life of this
     * instance, whether processDeltaBatch may be used.
     */
    private final Boolean perBatchTransactionsEnabled;
    private final SequenceIdUtil sequenceIdUtil;

    private static MessagesSyncDbHandler createInstance(InjectorLike injector) {
        return new MessagesSyncDbHandler((DbThreadsPropertyUtil) DbThreadsPropertyUtil.getInstance(injector),
                (ThreadsDatabaseSupplier) injector.getInstance(ThreadsDatabaseSupplier.class),
                (MessagesDeltaHandlerSupplier) MessagesDeltaHandlerSupplier.getInstance(injector),
                (Boolean) Boolean_AreSyncPerBatchTransactionsEnabledGatekeeperAutoProvider.getEnabled(injector),
                (SequenceIdUtil) SequenceIdUtil.getInstance(injector));
    }

    /**
     * Returns the instance for the current user scope, creating it on first use.
     */
    public static MessagesSyncDbHandler getInstance(InjectorLike injector) {
        if (instanceKey == null) {
            synchronized (MessagesSyncDbHandler.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
        Context context = injector.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        // The scope info entered here is released in the outer finally on every path.
        UserScopeInfo scopeInfo = userScope.enterScope(context);
        try {
            ConcurrentMap instances = scopeInfo.getInstanceMap();
            Object instance = instances.get(instanceKey);
            // The NULL_INSTANCE sentinel means the scope holds an explicit null for this type, so
            // null is returned and nothing is built.
            if (instance == UserScope.NULL_INSTANCE) {
                return null;
            }
            if (instance == null) {
                byte previousScopes = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack stack = userScope.enterScope(scopeInfo);
                    MessagesSyncDbHandler created;
                    try {
                        created = createInstance(stack.getCurrentInjector());
                    } finally {
                        UserScope.exitScope(stack);
                    }
                    // If another thread stored a handler first, putIfAbsent returns it and the one
                    // just built is dropped, so each scope shares one handler.
                    instance = instances.putIfAbsent(instanceKey, created);
                    if (instance == null) {
                        instance = created;
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return (MessagesSyncDbHandler) instance;
        } finally {
            scopeInfo.release();
        }
    }

    @Inject
    public MessagesSyncDbHandler(
            DbThreadsPropertyUtil dbThreadsPropertyUtil,
            ThreadsDatabaseSupplier threadsDatabaseSupplier,
            MessagesDeltaHandlerSupplier deltaHandlerSupplier,
            @AreSyncPerBatchTransactionsEnabled Boolean perBatchTransactionsEnabled,
            SequenceIdUtil sequenceIdUtil) {
        this.dbThreadsPropertyUtil = dbThreadsPropertyUtil;
        this.threadsDatabaseSupplier = threadsDatabaseSupplier;
        this.deltaHandlerSupplier = deltaHandlerSupplier;
        this.perBatchTransactionsEnabled = perBatchTransactionsEnabled;
        this.sequenceIdUtil = sequenceIdUtil;
    }

    @Override
    public final long getLastSyncSequenceId() {
        // Returns -1 while no sequence id has been stored yet, for example before any delta has
        // been applied.
        return dbThreadsPropertyUtil.getLong(
                DbThreadProperties.LAST_SEQUENCE_ID,
                -1L);
    }

    @Override
    public final void setLastSyncSequenceId(long sequenceId) {
        dbThreadsPropertyUtil.putLong(DbThreadProperties.LAST_SEQUENCE_ID, sequenceId);
    }

    @Override
    public final boolean isInitialSyncDone() {
        // A missing flag reads as false, so a fresh database counts as not yet having finished
        // initial sync.
        return dbThreadsPropertyUtil.getBoolean(DbThreadProperties.INITIAL_SYNC_DONE, false);
    }

    @Override
    public final void setInitialSyncDone(boolean initialSyncDone) {
        dbThreadsPropertyUtil.putBoolean(DbThreadProperties.INITIAL_SYNC_DONE, initialSyncDone);
    }

    @Override
    public final long getMaxSequenceId() {
        // Like the last sequence id, this reads -1 until a value has been stored.
        return dbThreadsPropertyUtil.getLong(
                DbThreadProperties.MAX_SEQUENCE_ID,
                -1L);
    }

    @Override
    public final void setMaxSequenceId(long maxSequenceId) {
        dbThreadsPropertyUtil.putLong(DbThreadProperties.MAX_SEQUENCE_ID, maxSequenceId);
    }

    @Override
    public final String getSyncToken() {
        // The token is read straight from the thread properties, with no default supplied here.
        return  dbThreadsPropertyUtil.getString(DbThreadProperties.SYNC_TOKEN);
    }

    /**
     * Applies a single delta in its own transaction.
     *
     * @return the params produced by the delta handler, or null
     */
    @Override
    public final Bundle processSingleDelta(
            PrefetchedSyncData prefetched, DeltaWithSequenceId<DeltaWrapper> delta) {
        Bundle fetchDeltaOperationParams = null;
        SQLiteDatabase db = threadsDatabaseSupplier.getDatabase();
        // If applyDelta throws, setTransactionSuccessful is skipped, so endTransaction rolls back
        // the handler's writes together with the LAST_SEQUENCE_ID update, and the exception
        // propagates.
        db.beginTransaction();
        try {
            fetchDeltaOperationParams = applyDelta(prefetched, delta);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return fetchDeltaOperationParams;
    }

    @Override
    public final boolean isPerBatchTransactionsEnabled() {
        // Callers check this before choosing processDeltaBatch, because that method throws
        // UnsupportedOperationException when this is false.
        return perBatchTransactionsEnabled;
    }

    /**
     * Applies a list of deltas in one transaction.
     *
     * @return the non-null params produced by the delta handlers, keyed by sequence id
     */
    @Override
    public final ImmutableMap<Long, Bundle> processDeltaBatch(
            PrefetchedSyncData prefetched, List<DeltaWithSequenceId<DeltaWrapper>> deltas) {
        if (!perBatchTransactionsEnabled) {
            throw new UnsupportedOperationException();
        }

        // The map collects handler output keyed by sequence id; it is built only after the
        // transaction ends.
        ImmutableMap.Builder<Long, Bundle> mapBuilder = ImmutableMap.builder();

        SQLiteDatabase db = threadsDatabaseSupplier.getDatabase();

        // Remember the last sequence id so it can be restored if the batch fails.
        long lastSeqId = getLastSyncSequenceId();

        // One transaction covers the whole list, so the batch is committed or rolled back as a
        // unit.
        db.beginTransaction();
        try {
            // The sequence check below rereads LAST_SEQUENCE_ID on each pass, and applyDelta
            // advances it. Each delta is therefore checked against the one before it, or against
            // the end of a skipped no-op run. Any state other than EXPECTED aborts the entire
            // batch.
            for (DeltaWithSequenceId<DeltaWrapper> delta : deltas) {
                Bundle operationParams;

                // sanity check to make sure there is no hole in the delta sequence
                if (sequenceIdUtil.getSequenceIdState(
                        delta.sequenceId, getLastSyncSequenceId()) != SequenceIdUtil.SequenceIdState.EXPECTED) {
                    throw new RuntimeException("Unable to process the whole batch of deltas at once.");
                }
                operationParams = applyDelta(prefetched, delta);
                // Deltas whose handler returns null are left out, so the map can have fewer
                // entries than there are deltas; ImmutableMap.Builder.build throws if the same
                // sequence id is put twice.
                if (operationParams != null) {
                    mapBuilder.put(delta.sequenceId, operationParams);
                }
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Writes back the id remembered before the batch and rethrows the same exception; the
            // finally then ends the transaction without marking it successful.
            dbThreadsPropertyUtil.putLong(DbThreadProperties.LAST_SEQUENCE_ID, lastSeqId);
            throw e;
        } finally {
            db.endTransaction();
        }

        return mapBuilder.build();
    }

    /**
     * Applies one delta without opening a transaction of its own, so callers must already hold
     * one. It returns the handler's Bundle, or null when a no-op run is skipped.
     */
    private Bundle applyDelta(PrefetchedSyncData prefetched, DeltaWithSequenceId<DeltaWrapper> delta) {
        Bundle operationParams = null;
        DeltaWrapper deltaWrapper = delta.delta;
        // Example: a wrapper with set field 1 and numNoOps 3 at sequence id 10 stores 12 as the
        // last id, so ids 10 to 12 count as consumed. A null or 1 count falls through to the
        // handler path like any other delta.
        if (deltaWrapper.getSetField() == 1 &&
                deltaWrapper.getDeltaNoOp().numNoOps != null &&
                deltaWrapper.getDeltaNoOp().numNoOps.intValue() > 1) {
            // A no-op delta covers several sequence ids; skip past all of them.
            dbThreadsPropertyUtil.putLong(
                    DbThreadProperties.LAST_SEQUENCE_ID,
                    delta.sequenceId + deltaWrapper.getDeltaNoOp().numNoOps.intValue() - 1);
        } else {
            // The supplier picks a handler from the delta's contents, and that handler's Bundle is
            // returned to the caller unchanged.
            operationParams = deltaHandlerSupplier.getHandler(delta.delta).handleDelta(prefetched, delta);

            // Stored only after the handler returns, so a handler exception leaves the last
            // sequence id as it was.
            dbThreadsPropertyUtil.putLong(DbThreadProperties.LAST_SEQUENCE_ID, delta.sequenceId);
        }

        return operationParams;
    }
}
