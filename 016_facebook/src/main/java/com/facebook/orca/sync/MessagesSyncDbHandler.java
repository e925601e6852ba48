/*
 * Applies messages sync deltas to the local threads database and keeps the sync cursor there: the
 * server sequence id, the local sequence id, the initial-sync flag and the sync token are all
 * properties read and written through DbThreadsPropertyUtil. handleDelta runs each delta in one
 * database transaction. A run of more than one no-op only moves the stored sequence id forward.
 * Any other delta goes to the handler that MessagesDeltaHandlerSupplier picks, and the delta's own
 * sequence id is then stored. getInstance builds at most one stored instance per user scope, on
 * first request.
 */
package com.facebook.orca.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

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
import com.facebook.orca.sync.delta.MessagesDeltaHandlerSupplier;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class MessagesSyncDbHandler implements SyncDbHandler<PrefetchedSyncData, DeltaWrapper> {
  // Key of this class's instance in the user scope's object map.
  private static volatile Object scopeKey;
  private final DbThreadsPropertyUtil dbThreadsPropertyUtil;
  private final ThreadsDatabaseSupplier threadsDatabaseSupplier;
  private final MessagesDeltaHandlerSupplier deltaHandlerSupplier;

  /**
   * Called only from getInstance while the user scope is entered, so dependencies resolved here
   * come from that same scope.
   */
  private static MessagesSyncDbHandler create(InjectorLike injector) {
    return new MessagesSyncDbHandler(DbThreadsPropertyUtil.getInstance(injector),
        injector.getInstance(ThreadsDatabaseSupplier.class),
        MessagesDeltaHandlerSupplier.getInstance(injector));
  }

  /**
   * Returns the instance of the current user scope, creating and storing it there when missing.
   */
  public static MessagesSyncDbHandler getInstance(InjectorLike injector) {
    // Double-checked creation of the key. The volatile field lets other threads see the key once
    // it is set, and only the key's identity is used for lookups.
    if (scopeKey == null) {
      synchronized (MessagesSyncDbHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injector.getInstance(UserScope.class);
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    // The thread's context decides which user's scope is used, so there is no way to proceed
    // without it.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object existing = scopedObjects.get(scopeKey);
      // NULL_VALUE marks an earlier creation that produced null, so null is returned without
      // calling create again.
      if (existing == UserScope.NULL_VALUE) {
        return null;
      }
      if (existing != null) {
        return (MessagesSyncDbHandler) existing;
      }
      // The previous scope flags are saved and restored in the finally block, so the change is
      // undone even if create throws.
      byte previousScopes = scopeSet.enterScope((byte) 4);
      try {
        InjectorThreadStack stack = userScope.enterScope(scopeInfo);
        MessagesSyncDbHandler created;
        try {
          created = create(injector);
        } finally {
          userScope.exitScope(stack);
        }
        // putIfAbsent settles races between threads: if another thread stored an instance first,
        // that instance is returned and the one built here is dropped, so every caller in the
        // scope gets the same object.
        Object previous = created == null
            ? scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_VALUE)
            : scopedObjects.putIfAbsent(scopeKey, created);
        return previous == null ? created : (MessagesSyncDbHandler) previous;
      } finally {
        scopeSet.exitScope(previousScopes);
      }
    } finally {
      // This is the outermost finally, so the scope info is released on every path, including the
      // early returns above.
      scopeInfo.release();
    }
  }

  @Inject
  public MessagesSyncDbHandler(
      final DbThreadsPropertyUtil dbThreadsPropertyUtil,
      final ThreadsDatabaseSupplier threadsDatabaseSupplier,
      final MessagesDeltaHandlerSupplier deltaHandlerSupplier) {
    this.dbThreadsPropertyUtil = dbThreadsPropertyUtil;
    this.threadsDatabaseSupplier = threadsDatabaseSupplier;
    this.deltaHandlerSupplier = deltaHandlerSupplier;
  }

  public long getSequenceId() {
    // Returns -1 until a sequence id has been stored.
    return dbThreadsPropertyUtil.getLong(DbThreadProperties.SEQUENCE_ID, -1L);
  }

  public void setSequenceId(long sequenceId) {
    dbThreadsPropertyUtil.putLong(DbThreadProperties.SEQUENCE_ID, sequenceId);
  }

  public boolean isInitialSyncDone() {
    return dbThreadsPropertyUtil.getBoolean(DbThreadProperties.INITIAL_SYNC_DONE, false);
  }

  public void setInitialSyncDone(boolean value) {
    dbThreadsPropertyUtil.putBoolean(DbThreadProperties.INITIAL_SYNC_DONE, value);
  }

  public long getLocalSequenceId() {
    // Returns -1 until a local sequence id has been stored.
    return dbThreadsPropertyUtil.getLong(DbThreadProperties.LOCAL_SEQUENCE_ID, -1L);
  }

  public void setLocalSequenceId(long localSequenceId) {
    dbThreadsPropertyUtil.putLong(DbThreadProperties.LOCAL_SEQUENCE_ID, localSequenceId);
  }

  public String getSyncToken() {
    return dbThreadsPropertyUtil.getString(DbThreadProperties.SYNC_TOKEN);
  }

  @Override
  public Bundle handleDelta(PrefetchedSyncData fetchData, DeltaWithSequenceId<DeltaWrapper> delta) {
    DeltaWrapper deltaWrapper = delta.delta;
    Bundle result;
    SQLiteDatabase db = threadsDatabaseSupplier.getDatabase();

    // The delta's writes and the new sequence id commit together. If applyDelta throws,
    // setTransactionSuccessful is skipped, endTransaction rolls everything back and the stored
    // sequence id stays as it was.
    db.beginTransaction();
    try {
      // Checking if the delta is a NOP or not
      if (deltaWrapper.getSetField() == 1 &&
          deltaWrapper.getDeltaNoOp().numNoOps != null &&
          deltaWrapper.getDeltaNoOp().numNoOps > 1) {

        // Skip the sequence IDs covered by the no-op run.
        dbThreadsPropertyUtil.putLong(
            DbThreadProperties.SEQUENCE_ID, delta.sequenceId + deltaWrapper.getDeltaNoOp().numNoOps - 1);
        // A skipped no-op run yields no result bundle.
        result = null;
      } else {
        result = applyDelta(fetchData, delta);
        // Store the sequence ID of the applied delta
        dbThreadsPropertyUtil.putLong(DbThreadProperties.SEQUENCE_ID, delta.sequenceId);
      }

      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    return result;
  }

  private Bundle applyDelta(PrefetchedSyncData fetchData,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    // The handler is chosen for each delta from its wrapped payload, and it gets the prefetched
    // data passed in by the caller.
    return deltaHandlerSupplier.getHandler(delta.delta).handleDelta(fetchData, delta);
  }
}
