/*
 * Applies a thread rename delta in two phases. handleDelta receives the thread's current summary,
 * builds a message from the delta, inserts it into the database, writes the new name to the thread
 * row and returns the combined result in a Bundle under "newMessageResult". applyResult later
 * reads that same key back to update the in-memory cache with the message and renamed summary and
 * to flag the thread for the UI. getThreadKeys names the single thread taken from the delta's
 * message metadata.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaThreadName;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.DeltaUiChangesCache;
import com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Delta handler for name changes.
 */
@UserScoped
public class DeltaThreadNameHandler extends SingleThreadDeltaHandler {
  // key under which the user-scoped instance is stored
  private static volatile Object scopeKey;

  /**
   * Database writer used for both the name-change message and the thread's new name.
   */
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  /**
   * Touched only in applyResult, after the database writes in handleDelta.
   */
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;
  /**
   * Supplies the client time stamped on the result and reused when the cached summary is stored.
   */
  private final Clock clock;

  /**
   * The analytics logger is not kept in a field; the constructor hands it to the superclass.
   */
  private static DeltaThreadNameHandler createInstance(InjectorLike injector) {
    return new DeltaThreadNameHandler(
        DbInsertThreadsHandler.getInstance(injector),
        MessageFromDeltaFactory.getInstance(injector),
        CacheInsertThreadsHandler.getInstance(injector),
        DeltaUiChangesCache.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        MessageSyncAnalyticsLogger.getInstance(injector));
  }

  /**
   * One instance per user, created inside the user scope and stored in the scope's map with
   * putIfAbsent so concurrent first calls agree on one object.
   */
  public static DeltaThreadNameHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (DeltaThreadNameHandler.class) {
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
      // The sentinel marks a creation that yielded null; callers get null instead of a new
      // attempt.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaThreadNameHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            instance = (DeltaThreadNameHandler) scopedObjects.putIfAbsent(
                scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (DeltaThreadNameHandler) scopedObjects.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          // Restores the previous scope even when construction throws.
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaThreadNameHandler) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaThreadNameHandler(
      DbInsertThreadsHandler dbInsertThreadsHandler,
      MessageFromDeltaFactory messageFromDeltaFactory,
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DeltaUiChangesCache deltaUiChangesCache,
      ThriftModelUtil thriftModelUtil,
      Clock clock,
      MessageSyncAnalyticsLogger syncAnalyticsLogger) {
    super(syncAnalyticsLogger);
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.clock = clock;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    DeltaThreadName threadNameDelta = deltaWrapper.getDeltaThreadName();
    // Exactly one thread per rename delta, taken from its message metadata.
    return ImmutableSet.of(thriftModelUtil.toThreadKey(
        threadNameDelta.messageMetadata.threadKey));
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    // createNewMessageResult reads the summary's threadId, so this handler needs the summary
    // supplied.
    return true;
  }

  @Override
  public Bundle handleDelta(
      ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {

    NewMessageResult newMessageResult = createNewMessageResult(
        threadSummary,
        deltaWithSequenceId.delta.getDeltaThreadName(),
        deltaWithSequenceId.sequenceId);

    Bundle bundle = new Bundle();
    // The key must match the one applyResult reads back.
    bundle.putParcelable("newMessageResult", newMessageResult);
    return bundle;
  }

  @Override
  public void applyResult(
      final Bundle handleDeltaResult, DeltaWithSequenceId<DeltaWrapper> delta) {
    // Null if the bundle has no entry under the key, in which case nothing is cached.
    NewMessageResult newMessageResult = handleDeltaResult.getParcelable("newMessageResult");
    if (newMessageResult != null) {
      // update the ThreadSummary in the cache
      cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, delta.sequenceId);
      // The stored summary is the one returned by updateThreadName, so the cache shows the new
      // name.
      cacheInsertThreadsHandler.storeThreadSummary(
          newMessageResult.getThreadSummary(), newMessageResult.getClientTimeMs());
      // Marks the message's thread in the UI changes cache, after the cache already holds the
      // renamed summary.
      deltaUiChangesCache.markThread(newMessageResult.getMessage().threadKey);
    }
  }

  /**
   * Builds the result in three steps: a FROM_SERVER result with the new message and no message
   * list or summary, then the database insert keyed by the delta's sequence id, then the name
   * update that yields the fresh summary. Order matters because the final result takes its message
   * fields from the insert and its summary from the rename.
   */
  private NewMessageResult createNewMessageResult(
      ThreadSummary threadSummary,
      DeltaThreadName threadNameDelta,
      long deltaSequenceId) {

    // create a new NewMessageResult
    NewMessageResult newMessageResult = new NewMessageResult(
        DataFreshnessResult.FROM_SERVER,
        messageFromDeltaFactory.fromThreadNameDelta(threadNameDelta, threadSummary),
        null,
        null, /* ThreadSummary */
        clock.now());

    // insert the NewMessageResult into the database
    newMessageResult = dbInsertThreadsHandler.insertNewMessage(
        newMessageResult,
        deltaSequenceId);

    // update the ThreadSummary in the database
    ThreadSummary newThreadSummary =
        dbInsertThreadsHandler.updateThreadName(threadSummary.threadId, threadNameDelta.name);
    // Only the summary changes; freshness, message, message list and client time are copied from
    // the inserted result.
    return new NewMessageResult(
        newMessageResult.getFreshness(),
        newMessageResult.getMessage(),
        newMessageResult.getMessages(),
        newThreadSummary,
        newMessageResult.getClientTimeMs());
  }

  /**
   * Returns a Lazy wrapper bound to the injector, for callers that resolve the handler later.
   */
  public static Lazy<DeltaThreadNameHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaThreadNameHandler__com_facebook_orca_sync_delta_handler_DeltaThreadNameHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
