/*
 * Turns one admin text delta into a stored message, then pushes that message into the in-memory
 * cache and marks its thread as pending in the UI changes cache. getThreadKeys reports the single
 * thread the delta targets, and isThreadSummaryRequired returning true signals that handleDelta
 * needs that thread's summary. handleDelta builds the message, writes it through the database
 * handler and returns a Bundle under "newMessageResult". applyResult reads that same key back, so
 * the two methods must agree on it. getInstance keeps one handler per user scope map and creates
 * it on the first request.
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
import com.facebook.messaging.sync.model.thrift.DeltaAdminTextMessage;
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
 * Delta handler for admin text messages
 */
@UserScoped
public class DeltaAdminTextMessageHandler extends SingleThreadDeltaHandler {
  // Key of this handler's instance in the user scope map
  private static volatile Object scopeKey;
  /**
   * Database writer whose returned result, not the one built in handleDelta, is what ends up in
   * the Bundle.
   */
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final Clock clock;
  private final ThriftModelUtil thriftModelUtil;

  /**
   * Fetches each dependency from the given injector; getInstance calls this only after entering
   * the user scope, so the lookups resolve against that scope's injector.
   */
  private static DeltaAdminTextMessageHandler createInstance(InjectorLike injector) {
    return new DeltaAdminTextMessageHandler(
        DbInsertThreadsHandler.getInstance(injector),
        MessageFromDeltaFactory.getInstance(injector),
        CacheInsertThreadsHandler.getInstance(injector),
        DeltaUiChangesCache.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        MessageSyncAnalyticsLogger.getInstance(injector));
  }

  /**
   * Creates scopeKey at most once with double-checked locking, and volatile makes the new Object
   * visible to other threads; every call then uses this key to find the handler in the current
   * user's scope map.
   */
  public static DeltaAdminTextMessageHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (DeltaAdminTextMessageHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    // The user scope is looked up per Context, so there is nothing to resolve against without one.
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    // The finally releases userScopeInfo whether the lookup returns, creates a handler or throws.
    try {
      ConcurrentMap scopeMap = userScopeInfo.getScopeMap();
      Object instance = scopeMap.get(scopeKey);
      // A stored marker means the provider produced null before
      if (instance == UserScope.NULL_MARKER) {
        return null;
      }
      if (instance == null) {
        // enterScope returns the previous scope value, which the outer finally restores even if
        // creation throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          DeltaAdminTextMessageHandler created;
          try {
            created = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            // Leaves the user scope right after construction, before the map is touched, including
            // when createInstance throws.
            userScope.exitScope(injectorThreadStack);
          }
          if (created == null) {
            // putIfAbsent settles races: if two threads both saw null and both built a handler,
            // the second call returns the first thread's handler, so both callers get the same
            // object and the extra one is dropped.
            instance = scopeMap.putIfAbsent(scopeKey, UserScope.NULL_MARKER);
          } else {
            instance = scopeMap.putIfAbsent(scopeKey, created);
          }
          // A null from putIfAbsent means this thread's value was stored, so the freshly created
          // handler, or null when the marker was stored, is returned.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaAdminTextMessageHandler) instance;
    } finally {
      userScopeInfo.release();
    }
  }

  @Inject
  public DeltaAdminTextMessageHandler(
      DbInsertThreadsHandler dbInsertThreadsHandler,
      MessageFromDeltaFactory messageFromDeltaFactory,
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DeltaUiChangesCache deltaUiChangesCache,
      Clock clock,
      ThriftModelUtil thriftModelUtil,
      MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
    super(messageSyncAnalyticsLogger);
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.clock = clock;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    DeltaAdminTextMessage adminTextMessage = deltaWrapper.getDeltaAdminTextMessage();
    // Only one metadata entry is read, so the set always holds exactly one key.
    ThreadKey threadKey = thriftModelUtil.toThreadKey(adminTextMessage.messageMetadata.threadKey);
    return ImmutableSet.of(threadKey);
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    return true;
  }

  @Override
  public Bundle handleDelta(ThreadSummary threadSummary,
      DeltaWithSequenceId<DeltaWrapper> deltaWithSeqId) {
    DeltaAdminTextMessage adminTextMessage = deltaWithSeqId.delta.getDeltaAdminTextMessage();
    // The result is tagged FROM_SERVER and stamped with the current clock time, and the message is
    // built from the delta plus the thread summary handed in by the caller.
    NewMessageResult insertedResult = new NewMessageResult(
        DataFreshnessResult.FROM_SERVER,
        messageFromDeltaFactory.fromAdminTextDelta(
            adminTextMessage,
            threadSummary),
        null,
        null,
        clock.now());
    // The delta's sequence id goes with the insert, and the database handler's returned result
    // replaces insertedResult from here on.
    NewMessageResult newMessageResult =
        dbInsertThreadsHandler.insertNewMessage(insertedResult, deltaWithSeqId.sequenceId);

    Bundle operationResult = new Bundle();
    // The key must match the one applyResult reads.
    operationResult.putParcelable("newMessageResult", newMessageResult);

    return operationResult;
  }

  public void applyResult(Bundle operationResult,
      DeltaWithSequenceId deltaWithSeqId) {
    NewMessageResult newMessageResult =
        operationResult.getParcelable("newMessageResult");
    // If the key is absent or holds null, both the cache update and the UI pending mark are
    // skipped.
    if (newMessageResult != null) {
      // The cache write uses the same sequence id as the database write, and the pending mark uses
      // the thread key of the stored message.
      cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, deltaWithSeqId.sequenceId);
      deltaUiChangesCache.ensurePending(newMessageResult.getMessage().threadKey);
    }
  }

  public static Lazy<DeltaAdminTextMessageHandler> getLazyInstance(
      InjectorLike injector) {
    // Returns a Lazy wrapper built from the injector instead of resolving the handler here.
    return new Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector(
        injector);
  }
}
