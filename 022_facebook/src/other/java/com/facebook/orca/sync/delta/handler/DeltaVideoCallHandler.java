/*
 * Turns a video call delta into a message for its thread and saves it in two phases. handleDelta
 * receives the thread's summary, builds a FROM_SERVER result from the delta, passes it to the
 * database handler with the delta's sequence id and bundles what comes back under
 * "newMessageResult". processResult reads that key, hands the result and its summary to the cache
 * and marks the thread as changed for the UI. getThreadKeys reports the one thread from the
 * delta's message metadata.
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
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaVideoCall;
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
 * DeltaVideoCallHandler processes video call deltas and saves the resulting messages.
 */
@UserScoped
public class DeltaVideoCallHandler extends SingleThreadDeltaHandler {
  // key under which the user-scoped instance is stored
  private static volatile Object scopeKey;

  /**
   * Database handler that stores the new message result in handleDelta.
   */
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  /**
   * Cache handler used in processResult once the database write has been done.
   */
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  /**
   * Gives the client time recorded on each result.
   */
  private final Clock clock;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;

  /**
   * Arguments follow the constructor's parameter order, cache handler then clock then database
   * handler, which differs from the order the fields are declared.
   */
  private static DeltaVideoCallHandler createInstance(InjectorLike injector) {
    return new DeltaVideoCallHandler(
        CacheInsertThreadsHandler.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        DbInsertThreadsHandler.getInstance(injector),
        MessageFromDeltaFactory.getInstance(injector),
        DeltaUiChangesCache.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        MessageSyncAnalyticsLogger.getInstance(injector));
  }

  /**
   * One instance per user: an existing entry in the scope's map is returned, a sentinel entry
   * yields null, and otherwise a new instance is built inside the user scope and stored with
   * putIfAbsent.
   */
  public static DeltaVideoCallHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (DeltaVideoCallHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getInstance(injector);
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
        // The previous scope is saved so the finally block can restore it.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaVideoCallHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            instance = (DeltaVideoCallHandler) scopedObjects.putIfAbsent(
                scopeKey, UserScope.NULL_INSTANCE);
          } else {
            // If another thread stored first, putIfAbsent returns its instance and the one just
            // built is discarded.
            instance = (DeltaVideoCallHandler) scopedObjects.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaVideoCallHandler) instance;
    } finally {
      // Released on every exit, including the early null return.
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaVideoCallHandler(
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      Clock clock,
      DbInsertThreadsHandler dbInsertThreadsHandler,
      MessageFromDeltaFactory messageFromDeltaFactory,
      DeltaUiChangesCache deltaUiChangesCache,
      ThriftModelUtil thriftModelUtil,
      MessageSyncAnalyticsLogger syncAnalyticsLogger) {
    super(syncAnalyticsLogger);
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.clock = clock;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    DeltaVideoCall deltaVideoCall = deltaWrapper.getDeltaVideoCall();
    // A single-element set built from the delta's message metadata thread key.
    return ImmutableSet
        .of(thriftModelUtil.convertThreadKey(deltaVideoCall.messageMetadata.threadKey));
  }

  @Override
  public boolean requiresThread(DeltaWrapper deltaWrapper) {
    // True: handleDelta needs the thread summary to build the message.
    return true;
  }

  @Override
  public Bundle handleDelta(
      ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    DeltaVideoCall videoCall = deltaWithSequenceId.delta.getDeltaVideoCall();
    // The message list and thread summary start as null; clock.now() becomes the result's client
    // time.
    NewMessageResult result = new NewMessageResult(
      DataFreshnessResult.FROM_SERVER,
      messageFromDeltaFactory
        .fromVideoCallDelta(videoCall, threadSummary),
      null,
      null,
      clock.now());

    // The returned result replaces the one built above, so the bundle and processResult see the
    // database handler's version.
    result = dbInsertThreadsHandler.handleNewMessageResult(result, deltaWithSequenceId.sequenceId);
    Bundle bundle = new Bundle();
    // Key shared with processResult.
    bundle.putParcelable("newMessageResult", result);
    return bundle;
  }

  @Override
  public void processResult(
      final Bundle handleDeltaResult, DeltaWithSequenceId<DeltaWrapper> delta) {
    // Null when the bundle has no such entry; then the cache is left alone.
    NewMessageResult newMessageResult = handleDeltaResult.getParcelable("newMessageResult");
    if (newMessageResult != null) {
      // update the ThreadSummary in the cache
      cacheInsertThreadsHandler.handleNewMessageResult(newMessageResult, delta.sequenceId);
      // The summary comes from the database handler's result, with its client time.
      cacheInsertThreadsHandler.updateThreadSummary(
          newMessageResult.getThreadSummary(), newMessageResult.getClientTimeMs());
      // Marked last, once the cache holds the new message and summary.
      deltaUiChangesCache.markThreadChanged(newMessageResult.getMessage().threadKey);
    }
  }

  public static Lazy<DeltaVideoCallHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaVideoCallHandler__com_facebook_orca_sync_delta_handler_DeltaVideoCallHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
