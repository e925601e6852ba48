/*
 * Keeps the messages sync state and applies incoming deltas to the threads database. The last seq
 * id, next seq id, sync-in-progress flag and sync cursor are stored as thread properties through
 * DbThreadsPropertyUtil. handleDelta runs one delta in its own transaction, and handleDeltaBatch,
 * allowed only when per-batch transactions are enabled, runs a whole batch in one transaction.
 * Both go through processDelta, which calls the matching handler and moves the stored last seq id
 * forward. getInstance keeps one handler per user scope, in the same way as other user-scoped
 * classes.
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

@UserScoped
public class MessagesSyncDbHandler
    implements SyncDbHandler<PrefetchedSyncData, DeltaWrapper> {

  /**
   * Created once per class and used as this type's key in each user scope's instance map.
   */
  private static volatile Object instanceKey;

  private final DbThreadsPropertyUtil propertyUtil;
  private final ThreadsDatabaseSupplier databaseSupplier;
  private final MessagesDeltaHandlerSupplier deltaHandlerSupplier;
  /**
   * Fixed when the handler is built, so a change to the gatekeeper applies only to a newly created
   * handler.
   */
  private final Boolean areSyncPerBatchTransactionsEnabled;

  private final SequenceIdUtil sequenceIdUtil;

  private static MessagesSyncDbHandler create(InjectorLike injector) {
    return new MessagesSyncDbHandler(
        (DbThreadsPropertyUtil) DbThreadsPropertyUtil.getInstance(injector),
        (ThreadsDatabaseSupplier) injector.getInstance(ThreadsDatabaseSupplier.class),
        (MessagesDeltaHandlerSupplier) MessagesDeltaHandlerSupplier.getInstance(injector),
        (Boolean) Boolean_AreSyncPerBatchTransactionsEnabledGatekeeperAutoProvider.get(injector),
        (SequenceIdUtil) SequenceIdUtil.getInstance(injector));
  }

  public static MessagesSyncDbHandler getInstance(InjectorLike injector) {
    if (instanceKey == null) {
      synchronized (MessagesSyncDbHandler.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }

    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    // A user-scoped handler needs a context to find its scope.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(instanceKey);
      // A null instance is stored as a sentinel value.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte oldScopes = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          MessagesSyncDbHandler created;
          try {
            created = create(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // putIfAbsent keeps whichever value another thread stored first, so all callers in one
            // user scope share it.
            instance = (MessagesSyncDbHandler) instances.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (MessagesSyncDbHandler) instances.putIfAbsent(instanceKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return (MessagesSyncDbHandler) instance;
    } finally {
      // Runs in every path, including the early null return.
      scopeInfo.release();
    }
  }

  @Inject
  public MessagesSyncDbHandler(
      DbThreadsPropertyUtil propertyUtil,
      ThreadsDatabaseSupplier databaseSupplier,
      MessagesDeltaHandlerSupplier deltaHandlerSupplier,
      @AreSyncPerBatchTransactionsEnabled Boolean areSyncPerBatchTransactionsEnabled,
      SequenceIdUtil sequenceIdUtil) {
    this.propertyUtil = propertyUtil;
    this.databaseSupplier = databaseSupplier;
    this.deltaHandlerSupplier = deltaHandlerSupplier;
    this.areSyncPerBatchTransactionsEnabled = areSyncPerBatchTransactionsEnabled;
    this.sequenceIdUtil = sequenceIdUtil;
  }

  public long getLastSeqId() {
    // Returns -1 when no seq id has been stored yet.
    return propertyUtil.getLong(DbThreadProperties.LAST_SEQ_ID, -1L);
  }

  public void setLastSeqId(long seqId) {
    propertyUtil.putLong(DbThreadProperties.LAST_SEQ_ID, seqId);
  }

  public boolean isSyncInProgress() {
    return propertyUtil.getBoolean(DbThreadProperties.SYNC_IN_PROGRESS, false);
  }

  public void setSyncInProgress(boolean isSyncInProgress) {
    propertyUtil.putBoolean(DbThreadProperties.SYNC_IN_PROGRESS, isSyncInProgress);
  }

  public long getNextSeqId() {
    // Returns -1 when no next seq id has been stored yet.
    return propertyUtil.getLong(DbThreadProperties.NEXT_SEQ_ID, -1L);
  }

  public void setNextSeqId(long nextSeqId) {
    propertyUtil.putLong(DbThreadProperties.NEXT_SEQ_ID, nextSeqId);
  }

  public String getSyncCursor() {
    // Unlike the numeric getters, no default is passed here.
    return propertyUtil.getString(DbThreadProperties.SYNC_CURSOR);
  }

  @Override
  public Bundle handleDelta(PrefetchedSyncData prefetchedSyncData,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.beginTransaction();
    try {
      // processDelta also writes the new last seq id, so that write happens inside this same
      // transaction.
      Bundle result = processDelta(prefetchedSyncData, delta);
      // Reached only if processDelta returns normally; after an exception the transaction ends
      // without being marked successful.
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    }
  }

  public boolean isPerBatchTransactionsEnabled() {
    return areSyncPerBatchTransactionsEnabled;
  }

  @Override
  public ImmutableMap<Long, Bundle> handleDeltaBatch(
      PrefetchedSyncData prefetchedSyncData,
      List<DeltaWithSequenceId<DeltaWrapper>> deltas) {
    if (!areSyncPerBatchTransactionsEnabled) {
      // Callers can check isPerBatchTransactionsEnabled first to avoid this exception.
      throw new UnsupportedOperationException();
    }

    final ImmutableMap.Builder<Long, Bundle> bundles = ImmutableMap.builder();
    SQLiteDatabase db = databaseSupplier.getDatabase();
    // Read before the transaction starts so that the catch below can put it back.
    long initialLastSeqId = getLastSeqId();
    db.beginTransaction();
    try {
      for (final DeltaWithSequenceId<DeltaWrapper> delta : deltas) {
        // Every delta of the batch has to directly follow the last stored seq id.
        long lastSeqId = getLastSeqId();
        final SequenceIdUtil.SequenceIdState
            sequenceIdState = sequenceIdUtil.getSequenceIdState(delta.sequenceId, lastSeqId);
        if (sequenceIdState != SequenceIdUtil.SequenceIdState.EXPECTED) {
          // A single out-of-order delta aborts the whole batch, including deltas already processed
          // in it.
          throw new RuntimeException("Unable to process the whole batch of deltas at once.");
        }

        Bundle bundle = processDelta(prefetchedSyncData, delta);
        if (bundle != null) {
          // Deltas whose handler returns null get no entry, so the map can hold fewer entries than
          // there were deltas. Keys are sequence ids.
          bundles.put(delta.sequenceId, bundle);
        }
      }
      db.setTransactionSuccessful();

    } catch (Exception e) {
      // Restore the seq id stored before the batch.
      propertyUtil.putLong(DbThreadProperties.LAST_SEQ_ID, initialLastSeqId);

      // Rethrown unchanged, so the caller still sees the original failure.
      throw e;
    } finally {
      db.endTransaction();
    }
    return bundles.build();
  }

  private Bundle processDelta(PrefetchedSyncData prefetchedSyncData,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    Bundle result = null;
    DeltaWrapper deltaWrapper = delta.delta;
    // The seq-id jump applies only when setField is 1 and numNoOps is set and greater than 1;
    // every other delta goes to a handler.
    if (deltaWrapper.getSetField() == 1 &&
        deltaWrapper.getNoOp().numNoOps != null &&
        deltaWrapper.getNoOp().numNoOps > 1) {
      // A no-op delta covers several seq ids; skip past all of them.
      propertyUtil.putLong(
          DbThreadProperties.LAST_SEQ_ID,
          delta.sequenceId + deltaWrapper.getNoOp().numNoOps - 1);
    } else {
      // The handler is chosen from the delta itself. The seq id is stored only after the handler
      // returns, so if the handler throws, it is not advanced.
      result = deltaHandlerSupplier.getHandler(delta.delta).handle(prefetchedSyncData, delta);
      propertyUtil.putLong(
          DbThreadProperties.LAST_SEQ_ID,
          delta.sequenceId);
    }
    return result;
  }
}
