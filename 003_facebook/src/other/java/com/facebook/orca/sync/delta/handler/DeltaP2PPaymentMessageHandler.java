/*
 * Turns a sync delta that carries a peer-to-peer payment message into a stored message for one
 * thread. getThreadKeys reads the thread key from the delta's metadata, and requiresThreadSummary
 * asks for that thread's summary, which handleThreadDelta passes to the message factory.
 * handleThreadDelta writes the built result to the database under the delta's sequence id and
 * returns it in a Bundle under "newMessageResult". applyResult reads the same key back, caches the
 * message with the same sequence id and marks its thread in the UI changes cache. getInstance
 * keeps one shared instance per user scope.
 */
package com.facebook.orca.sync.delta.handler;

import android.os.Bundle;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaP2PPaymentMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.DeltaUiChangesCache;
import com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Handler for {@link DeltaP2PPaymentMessage}.
 */
@UserScoped
public class DeltaP2PPaymentMessageHandler extends SingleThreadDeltaHandler {
  /**
   * Identity key for this class's entry in each user scope's object map; it is created once and is
   * volatile so the double-checked creation in getInstance is seen by all threads.
   */
  private static volatile Object scopeKey;

  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final Clock clock;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(final DeltaWrapper delta) {
    // A delta touches exactly one thread, so the returned set always has one element.
    final DeltaP2PPaymentMessage paymentMessage = delta.getDeltaP2PPaymentMessage();
    return ImmutableSet.of(
        this.thriftModelUtil.toThreadKey(paymentMessage.messageMetadata.threadKey));
  }

  @Override
  public final boolean requiresThreadSummary(final DeltaWrapper delta) {
    // Returning true makes a thread summary available to handleThreadDelta, where the message
    // factory uses it.
    return true;
  }

  @Override
  public final Bundle handleThreadDelta(
      final ThreadSummary threadSummary,
      final DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    final DeltaP2PPaymentMessage paymentMessage =
        deltaWithSequenceId.delta.getDeltaP2PPaymentMessage();

    // The result is marked as fresh from the server and stamped with the current clock time.
    final NewMessageResult newMessageResult = new NewMessageResult(
        DataFreshnessResult.FROM_SERVER,
        this.messageFromDeltaFactory.createPaymentMessage(paymentMessage, threadSummary),
        null,
        null,
        this.clock.now());

    // The database handler's returned result, not the one built above, is what gets passed on
    // through the bundle.
    final NewMessageResult result =
        this.dbInsertThreadsHandler.insertNewMessage(newMessageResult, deltaWithSequenceId.sequenceId);
    final Bundle bundle = new Bundle();
    // This key must match the one read back in applyResult; with a different key, applyResult
    // would find nothing and do nothing.
    bundle.putParcelable("newMessageResult", result);
    return bundle;
  }

  public final void applyResult(
      final Bundle bundle,
      final DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    final NewMessageResult newMessageResult =
        bundle.getParcelable("newMessageResult");
    // A bundle without the key gives null here, and then neither cache is touched.
    if (newMessageResult != null) {
      // The cache gets the same sequence id the database write used, so both stores record the
      // message at the same point in the delta stream.
      this.cacheInsertThreadsHandler.cacheNewMessage(newMessageResult, deltaWithSequenceId.sequenceId);
      // The thread of the new message is recorded so the UI changes cache includes it.
      this.deltaUiChangesCache.ensureThread(newMessageResult.getMessage().threadKey);
    }
  }

  @Inject
  public DeltaP2PPaymentMessageHandler(
      final com.facebook.orca.cache.CacheInsertThreadsHandler cacheInsertThreadsHandler,
      final com.facebook.common.time.Clock clock,
      final com.facebook.orca.database.DbInsertThreadsHandler dbInsertThreadsHandler,
      final com.facebook.orca.sync.util.MessageFromDeltaFactory messageFromDeltaFactory,
      final com.facebook.orca.sync.delta.DeltaUiChangesCache deltaUiChangesCache,
      final com.facebook.orca.sync.util.ThriftModelUtil thriftModelUtil,
      final com.facebook.inject.Lazy<com.facebook.sync.analytics.MessageSyncAnalyticsLogger> messageSyncLoggerProvider) {
    // The logger is handed to the base class lazily, so it is only resolved when first used.
    super(messageSyncLoggerProvider);
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.clock = clock;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
  }

  private static com.facebook.orca.sync.delta.handler.DeltaP2PPaymentMessageHandler
  createInstance(final com.facebook.inject.InjectorLike injector) {
    return new DeltaP2PPaymentMessageHandler(
        (com.facebook.orca.cache.CacheInsertThreadsHandler)com.facebook.orca.cache.CacheInsertThreadsHandler.getInstance(
            injector),
        (com.facebook.common.time.Clock)com.facebook.common.time.SystemClockMethodAutoProvider.getInstance(
            injector),
        (com.facebook.orca.database.DbInsertThreadsHandler)com.facebook.orca.database.DbInsertThreadsHandler.getInstance(
            injector),
        (com.facebook.orca.sync.util.MessageFromDeltaFactory)com.facebook.orca.sync.util.MessageFromDeltaFactory.getInstance(
            injector),
        (com.facebook.orca.sync.delta.DeltaUiChangesCache)com.facebook.orca.sync.delta.DeltaUiChangesCache.getInstance(
            injector),
        (com.facebook.orca.sync.util.ThriftModelUtil)com.facebook.orca.sync.util.ThriftModelUtil.getInstance(
            injector),
        com.facebook.sync.analytics.MessageSyncAnalyticsLogger.getLazy(injector));
   }
  // Returns the instance kept in the current user scope, creating it on first use.
  public static com.facebook.orca.sync.delta.handler.DeltaP2PPaymentMessageHandler
  getInstance(final com.facebook.inject.InjectorLike injector) {
    // Double-checked creation: the unsynchronized test skips the lock once the key exists, and the
    // second test stops two threads from each making a key.
    if (scopeKey == null) {
     synchronized (DeltaP2PPaymentMessageHandler.class) {
      if (scopeKey == null) {
       scopeKey = new Object();
      }
     }
    }
    final com.facebook.inject.ScopeSet scopeSet = com.facebook.inject.ScopeSet.get();
    final com.facebook.auth.userscope.UserScope userScope
     = (com.facebook.auth.userscope.UserScope)com.facebook.auth.module.UserScopeMethodAutoProvider.getUserScope();
    final android.content.Context context
     = injector.getApplicationInjector().getInjectorThreadStack().getContext();
    // Without a context no user scope can be found, so the lookup fails here instead of returning
    // an instance from the wrong scope.
    if (context == null) {
     throw new com.facebook.inject.ProvisioningException(
      "Called user scoped provider outside of context scope");
    }
    final com.facebook.auth.userscope.UserScopeInfo userScopedContainer
     = userScope.getScopeInfo(context);
    try {
     final java.util.concurrent.ConcurrentMap
      scopedObjects = userScopedContainer.getScopedObjects();
     java.lang.Object obj = scopedObjects.get(scopeKey);
     // A marker in place of an instance means none is provided.
     if (obj == com.facebook.auth.userscope.UserScope.NULL_MARKER) {
      return null;
     }
     if (obj == null) {
      // The previous scope value is saved so the finally block can restore it, even if creation
      // throws.
      final byte oldScopeProviding = scopeSet.enterScope((byte)4);
      try {
       final com.facebook.inject.InjectorThreadStack injectorThreadStack
        = userScope.enterScope(userScopedContainer);
       final com.facebook.orca.sync.delta.handler.DeltaP2PPaymentMessageHandler instance;
       try {
        // The instance is built with the injector of the entered user scope, so its dependencies
        // resolve in that same scope; the scope is exited in the finally block even if
        // construction fails.
        instance = createInstance(injectorThreadStack.getCurrentInjector());
       } finally {
        com.facebook.auth.userscope.UserScope.exitScope(injectorThreadStack);
       }
       // If another thread stored an instance first, putIfAbsent returns it and the one just built
       // is dropped, so all callers share a single instance.
       obj = (com.facebook.orca.sync.delta.handler.DeltaP2PPaymentMessageHandler)scopedObjects.putIfAbsent(scopeKey, instance);
       // Null means this thread's instance was the one stored.
       if (obj == null) {
        obj = instance;
       }
      } finally {
       scopeSet.exitScope(oldScopeProviding);
      }
     }
     return (com.facebook.orca.sync.delta.handler.DeltaP2PPaymentMessageHandler)obj;
    } finally {
     // The container is released on every path, including the marker return and any exception.
     userScopedContainer.release();
    }
  }

  /**
   * Returns a lazy handle bound to the given injector instead of resolving the instance now.
   */
  public static com.facebook.inject.Lazy<com.facebook.orca.sync.delta.handler.DeltaP2PPaymentMessageHandler> getScopedClientProvider(
  final com.facebook.inject.InjectorLike injector) {
   return new Lazy_DeltaP2PPaymentMessageHandler__com_facebook_orca_sync_delta_handler_DeltaP2PPaymentMessageHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
