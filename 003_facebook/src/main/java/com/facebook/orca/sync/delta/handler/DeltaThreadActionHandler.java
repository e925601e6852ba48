/*
 * Turns a single-thread action delta into local state changes for the current user. getThreadKeys
 * reports the one thread the delta names. isThreadSummaryRequired asks for that thread's summary
 * only when the action value is 2. When the action value is 1, handleDelta removes the thread from
 * the database and applyResult removes it from the INBOX folder of the in-memory cache. Neither
 * step passes data to the other through the Bundle; each reads the delta again. getInstance keeps
 * one instance per user scope map, built on first request.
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
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaThreadAction;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Handles the DeltaThreadAction type of delta
 */
@UserScoped
public class DeltaThreadActionHandler extends SingleThreadDeltaHandler {

  // key of this handler's instance in the user scope map
  private static volatile Object scopeKey;

  /**
   * Collaborators set once at construction: the cache handler is used only by applyResult, the
   * database handler only by handleDelta, and the Thrift converter by the three methods that turn
   * the delta's thread key into a ThreadKey.
   */
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final ThriftModelUtil thriftModelUtil;

  @Inject
  public DeltaThreadActionHandler(
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DbInsertThreadsHandler dbInsertThreadsHandler,
      ThriftModelUtil thriftModelUtil,
      Lazy<MessageSyncAnalyticsLogger> messageSyncAnalyticsLogger) {
    // The lazy analytics logger is handed to the base class; this class never reads it itself.
    super(messageSyncAnalyticsLogger);
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public final boolean isThreadSummaryRequired(DeltaWrapper delta) {
    DeltaThreadAction deltaThreadAction = delta.getDeltaThreadAction();
    // Example: an action value of 2 returns true and a value of 1 returns false, so the delete
    // case does not ask for a summary.
    return deltaThreadAction.action == 2;
  }

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    DeltaThreadAction deltaThreadAction = delta.getDeltaThreadAction();
    ThreadKey threadKey = thriftModelUtil.toThreadKey(deltaThreadAction.threadKey);
    // A one-element set, because this delta carries exactly one thread key.
    return ImmutableSet.of(threadKey);
  }

  /**
   * Runs the database half. The threadSummary argument is not read, and any action value other
   * than 1 leaves the database unchanged.
   */
  @Override
  public final Bundle handleDelta(
      ThreadSummary threadSummary,
      DeltaWithSequenceId<DeltaWrapper> deltaBundle) {
    DeltaWrapper delta = deltaBundle.delta;
    DeltaThreadAction deltaThreadAction = delta.getDeltaThreadAction();

    // for action 1, delete the thread from the db
    if (deltaThreadAction.action == 1) {
      ThreadKey threadKey = thriftModelUtil.toThreadKey(deltaThreadAction.threadKey);
      dbInsertThreadsHandler.deleteThread(threadKey);
    }

    // An empty Bundle is returned on every path, since applyResult reads what it needs from the
    // delta.
    return new Bundle();
  }

  /**
   * Runs the cache half. processedData is not read; the action value is checked again from the
   * delta, so both halves act on the same condition.
   */
  public final void applyResult(
      Bundle processedData,
      DeltaWithSequenceId<DeltaWrapper> deltaBundle) {
    DeltaWrapper delta = deltaBundle.delta;
    DeltaThreadAction deltaThreadAction = delta.getDeltaThreadAction();

    // for action 1, delete the thread from the in memory cache
    if (deltaThreadAction.action == 1) {
      ThreadKey threadKey = thriftModelUtil.toThreadKey(deltaThreadAction.threadKey);
      cacheInsertThreadsHandler.deleteThreadFromFolder(FolderName.INBOX, threadKey);
    }
  }

  /**
   * Returns this user's shared instance and creates it inside the user scope on first use. It
   * returns null if the scope map holds UserScope.NULL_INSTANCE for this key, and it throws
   * ProvisioningException when the injector has no current Context.
   */
  public static DeltaThreadActionHandler getInstance(InjectorLike injector) {
    // Double-checked locking on the volatile field creates the map key once per process, so every
    // user scope map stores this class under the same key object.
    if (scopeKey == null) {
      synchronized (DeltaThreadActionHandler.class) {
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
    // The scope info obtained here is released by the outer finally, even when creation throws.
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = userScopeInfo.getScopeMap();
      Object instance = instances.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Enters scope set value 4 and keeps the previous value so the finally can restore it
        // whatever happens.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          // Dependencies are built with this user scope's injector, and the thread stack is exited
          // before the shared map is touched.
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          DeltaThreadActionHandler created;
          try {
            created = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(injectorThreadStack);
          }
          // Two threads may both build an instance. putIfAbsent keeps whichever was stored first
          // and returns it, so both callers end up with the same object. A null result means this
          // thread's instance was the one stored.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaThreadActionHandler) instance;
    } finally {
      userScopeInfo.release();
    }
  }

  public static Lazy<DeltaThreadActionHandler> getLazyInstance(InjectorLike injector) {
    return new Lazy_DeltaThreadActionHandler__com_facebook_orca_sync_delta_handler_DeltaThreadActionHandler__INJECTED_BY_TemplateInjector(
        injector);
  }

  /**
   * Pulls each dependency from the given injector; the logger is passed as a Lazy, so it is not
   * resolved here.
   */
  private static DeltaThreadActionHandler createInstance(InjectorLike messagesEnvelopeProviders) {
    return new DeltaThreadActionHandler(
        CacheInsertThreadsHandler.getInstance(messagesEnvelopeProviders),
        DbInsertThreadsHandler.getInstance(messagesEnvelopeProviders),
        ThriftModelUtil.getInstance(messagesEnvelopeProviders),
        MessageSyncAnalyticsLogger.getLazyInstance(messagesEnvelopeProviders));
  }
}
