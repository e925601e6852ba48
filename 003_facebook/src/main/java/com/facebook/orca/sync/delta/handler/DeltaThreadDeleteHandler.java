/*
 * Applies a delta that deletes several threads at once for the current user. getThreadKeys
 * converts the delta's key list into a set, and isThreadSummaryRequired always answers false.
 * handleDelta removes every listed thread from the database, and applyResult removes each one from
 * the INBOX folder of the in-memory cache. Each removal step converts the key list from the delta
 * again rather than sharing the empty Bundle. getInstance provides one instance per user scope
 * map, using the same lazy, race-tolerant lookup as the other delta handlers in this package.
 */
package com.facebook.orca.sync.delta.handler;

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
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.sync.model.thrift.DeltaThreadDelete;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstractMessagesDeltaHandler;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Handles the DeltaThreadDelete type of delta
 */
@UserScoped
public class DeltaThreadDeleteHandler extends AbstractMessagesDeltaHandler {

  // key of this handler's instance in the user scope map
  private static volatile Object scopeKey;

  /**
   * Database, cache and Thrift conversion collaborators, set once in the constructor.
   */
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final ThriftModelUtil thriftModelUtil;

  @Inject
  public DeltaThreadDeleteHandler(
      DbInsertThreadsHandler dbInsertThreadsHandler,
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      ThriftModelUtil thriftModelUtil) {
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public final boolean isThreadSummaryRequired(DeltaWrapper delta) {
    // A summary is never requested for this delta, whatever keys it lists.
    return false;
  }

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    DeltaThreadDelete deltaThreadDelete = delta.getDeltaThreadDelete();
    // copyOf collapses duplicate keys, so a list naming the same thread twice yields one key, and
    // an empty list yields an empty set.
    return ImmutableSet.copyOf(thriftModelUtil.toThreadKeys(deltaThreadDelete.threadKeys));
  }

  @Override
  public final Bundle handleDelta(
      PrefetchedSyncData prefetchedSyncData,
      DeltaWithSequenceId<DeltaWrapper> deltaBundle) {
    DeltaWrapper delta = deltaBundle.delta;
    DeltaThreadDelete deltaThreadDelete = delta.getDeltaThreadDelete();

    // delete the threads from the db
    for (ThreadKey threadKey : thriftModelUtil.toThreadKeys(deltaThreadDelete.threadKeys)) {
      // This iterates the converted list, not the deduplicated set, so deleteThread runs once per
      // listed entry and a repeated key is passed twice. An empty list changes nothing.
      dbInsertThreadsHandler.deleteThread(threadKey);
    }

    // Empty on every path; applyResult reads the delta instead.
    return new Bundle();
  }

  /**
   * Cache half of the delete, driven by the same key list as handleDelta; processedData is not
   * read.
   */
  public final void applyResult(
      Bundle processedData,
      DeltaWithSequenceId<DeltaWrapper> deltaBundle) {
    DeltaWrapper delta = deltaBundle.delta;
    DeltaThreadDelete deltaThreadDelete = delta.getDeltaThreadDelete();

    // delete the threads from the in memory cache
    for (ThreadKey threadKey : thriftModelUtil.toThreadKeys(deltaThreadDelete.threadKeys)) {
      // For each key, only the INBOX folder entry is cleared.
      cacheInsertThreadsHandler.deleteThreadFromFolder(FolderName.INBOX, threadKey);
    }
  }

  /**
   * Same contract as the other handlers: it returns the user's shared instance, returns null for a
   * stored NULL_INSTANCE, and throws ProvisioningException when there is no Context.
   */
  public static DeltaThreadDeleteHandler getInstance(InjectorLike injector) {
    // Creates the process-wide key object once under the class lock; volatile makes the new
    // reference visible to other threads.
    if (scopeKey == null) {
      synchronized (DeltaThreadDeleteHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = userScopeInfo.getScopeMap();
      Object instance = instances.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous scope-set value is restored in the finally, even if creation fails.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          DeltaThreadDeleteHandler created;
          try {
            created = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            // Exits the user scope before touching the shared map, so putIfAbsent runs outside it.
            UserScope.exitScope(injectorThreadStack);
          }
          // If another thread stored an instance first, putIfAbsent returns that one and this
          // thread's copy is discarded.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaThreadDeleteHandler) instance;
    } finally {
      // Release pairs with getScopeInfo and runs on every exit, including the null return and
      // exceptions.
      userScopeInfo.release();
    }
  }

  public static Lazy<DeltaThreadDeleteHandler> getLazyInstance(InjectorLike injector) {
    return new Lazy_DeltaThreadDeleteHandler__com_facebook_orca_sync_delta_handler_DeltaThreadDeleteHandler__INJECTED_BY_TemplateInjector(
        injector);
  }

  /**
   * Resolves the three collaborators from the injector of the user scope that getInstance entered.
   */
  private static DeltaThreadDeleteHandler createInstance(InjectorLike messagesEnvelopeProviders) {
    return new DeltaThreadDeleteHandler(
        DbInsertThreadsHandler.getInstance(messagesEnvelopeProviders),
        CacheInsertThreadsHandler.getInstance(messagesEnvelopeProviders),
        ThriftModelUtil.getInstance(messagesEnvelopeProviders));
  }
}
