/*
 * Reacts to a delta that moves one thread to a folder. If the new folder value is anything but 1,
 * handleDelta deletes the thread from the database and applyResult deletes it from the INBOX
 * folder of the in-memory cache. A value of 1 leaves both untouched. getThreadKeys reports the
 * single thread named, and no summary is ever requested. getInstance shares one instance per user
 * scope map, created on first request.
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
import com.facebook.messaging.sync.model.thrift.DeltaThreadFolder;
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
 * Handles the DeltaThreadFolder type of delta
 */
@UserScoped
public class DeltaThreadFolderHandler extends AbstractMessagesDeltaHandler {

  // key of this handler's instance in the user scope map
  private static volatile Object scopeKey;

  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final ThriftModelUtil thriftModelUtil;

  @Inject
  public DeltaThreadFolderHandler(
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DbInsertThreadsHandler dbInsertThreadsHandler,
      ThriftModelUtil thriftModelUtil) {
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public final boolean isThreadSummaryRequired(DeltaWrapper delta) {
    // Never asks for a summary; the decision rests on the folder value alone.
    return false;
  }

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    DeltaThreadFolder deltaThreadFolder = delta.getDeltaThreadFolder();
    ThreadKey threadKey = thriftModelUtil.toThreadKey(deltaThreadFolder.threadKey);
    // Single-element set built from the delta's one thread key.
    return ImmutableSet.of(threadKey);
  }

  /**
   * Database half; prefetchedSyncData is not read. Example: a folder value of 1 skips the branch,
   * while a value of 3 reaches deleteThread.
   */
  @Override
  public final Bundle handleDelta(
      PrefetchedSyncData prefetchedSyncData,
      DeltaWithSequenceId<DeltaWrapper> deltaBundle) {
    DeltaWrapper delta = deltaBundle.delta;
    DeltaThreadFolder deltaThreadFolder = delta.getDeltaThreadFolder();

    // delete the thread from the db unless its new folder is 1
    if (deltaThreadFolder.folder != 1) {
      ThreadKey threadKey = thriftModelUtil.toThreadKey(deltaThreadFolder.threadKey);
      dbInsertThreadsHandler.deleteThread(threadKey);
    }

    // Returned empty on every path; applyResult repeats the folder test itself.
    return new Bundle();
  }

  /**
   * Cache half. It uses the same folder test as handleDelta, so for a given delta both the
   * database and the cache either keep the thread or drop it.
   */
  public final void applyResult(
      Bundle processedData,
      DeltaWithSequenceId<DeltaWrapper> deltaBundle) {
    DeltaWrapper delta = deltaBundle.delta;
    DeltaThreadFolder deltaThreadFolder = delta.getDeltaThreadFolder();

    // delete the thread from the in memory cache unless its new folder is 1
    if (deltaThreadFolder.folder != 1) {
      ThreadKey threadKey = thriftModelUtil.toThreadKey(deltaThreadFolder.threadKey);
      // The thread is removed only from the cache's INBOX folder, whichever folder the delta
      // names.
      cacheInsertThreadsHandler.deleteThreadFromFolder(FolderName.INBOX, threadKey);
    }
  }

  /**
   * Per-user instance lookup: it returns null when NULL_INSTANCE is stored and throws
   * ProvisioningException when there is no current Context.
   */
  public static DeltaThreadFolderHandler getInstance(InjectorLike injector) {
    // The key is made once per process with double-checked locking on the volatile field.
    if (scopeKey == null) {
      synchronized (DeltaThreadFolderHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a Context the user scope info cannot be looked up, so provisioning stops here.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = userScopeInfo.getScopeMap();
      // The entry is looked up by this class's scopeKey; null means no instance has been built for
      // this user yet.
      Object instance = instances.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          // Creation runs inside the user scope so that createInstance receives that scope's
          // current injector.
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          DeltaThreadFolderHandler created;
          try {
            created = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(injectorThreadStack);
          }
          // A thread that loses a creation race gets the winner's instance back from putIfAbsent,
          // and its own copy is dropped.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaThreadFolderHandler) instance;
    } finally {
      // Release runs on every exit path, matching the earlier getScopeInfo.
      userScopeInfo.release();
    }
  }

  public static Lazy<DeltaThreadFolderHandler> getLazyInstance(InjectorLike injector) {
    return new Lazy_DeltaThreadFolderHandler__com_facebook_orca_sync_delta_handler_DeltaThreadFolderHandler__INJECTED_BY_TemplateInjector(
        injector);
  }

  /**
   * Builds the handler from the collaborators supplied by the given injector.
   */
  private static DeltaThreadFolderHandler createInstance(InjectorLike messagesEnvelopeProviders) {
    return new DeltaThreadFolderHandler(
        CacheInsertThreadsHandler.getInstance(messagesEnvelopeProviders),
        DbInsertThreadsHandler.getInstance(messagesEnvelopeProviders),
        ThriftModelUtil.getInstance(messagesEnvelopeProviders));
  }
}
