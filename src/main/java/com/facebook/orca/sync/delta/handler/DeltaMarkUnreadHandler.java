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
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstractMessagesDeltaHandler;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Marks the threads of a sync delta unread in the database and then in the threads cache.
 */
@UserScoped
public class DeltaMarkUnreadHandler extends AbstractMessagesDeltaHandler {
  private static final String THREAD_SUMMARIES = "threadSummaries";

  // key under which the user-scoped instance is stored
  private static volatile Object scopeKey;

  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final ThriftModelUtil thriftModelUtil;

  private static DeltaMarkUnreadHandler createInstance(InjectorLike injector) {
    return new DeltaMarkUnreadHandler(
        CacheInsertThreadsHandler.getInstance(injector),
        DbInsertThreadsHandler.getInstance(injector),
        ThriftModelUtil.getInstance(injector));
  }

  public static DeltaMarkUnreadHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (DeltaMarkUnreadHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaMarkUnreadHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          instance = scopedObjects.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaMarkUnreadHandler) instance;
    } finally {
      scopeInfo.release();
    }
  }

  public static Lazy<DeltaMarkUnreadHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaMarkUnreadHandler__com_facebook_orca_sync_delta_handler_DeltaMarkUnreadHandler__INJECTED_BY_TemplateInjector(injector);
  }

  @Inject
  public DeltaMarkUnreadHandler(
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DbInsertThreadsHandler dbInsertThreadsHandler,
      ThriftModelUtil thriftModelUtil) {
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    return ImmutableSet.copyOf(thriftModelUtil.toThreadKeys(deltaWrapper.getDeltaMarkUnread().threadKeys));
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    return false;
  }

  /**
   * Threads with no stored summary are skipped; the stored ones are handed on to applyResult.
   */
  @Override
  public Bundle handleDelta(
      PrefetchedSyncData prefetchedData, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    ArrayList<ThreadSummary> updated = new ArrayList<ThreadSummary>();
    for (ThreadKey threadKey : getThreadKeys(deltaWithSequenceId.delta)) {
      ThreadSummary threadSummary = dbInsertThreadsHandler.markThreadRead(
          threadKey, false, 0L);
      if (threadSummary != null) {
        updated.add(threadSummary);
      }
    }
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(THREAD_SUMMARIES, updated);
    return bundle;
  }

  @Override
  public void applyResult(
      Bundle handleDeltaResult, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    ArrayList<ThreadSummary> updated = handleDeltaResult.getParcelableArrayList(THREAD_SUMMARIES);
    if (updated != null) {
      for (ThreadSummary threadSummary : updated) {
        cacheInsertThreadsHandler.updateThreadSummary(threadSummary);
      }
    }
  }
}
