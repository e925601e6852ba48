/*
 * Turns a peer-to-peer payment delta from the sync stream into a new message, stores it in the
 * database, and later pushes the stored result into the in-memory cache and marks its thread for a
 * UI refresh. One instance is kept per user scope and is created lazily by getInstance. The work
 * is split over two calls that share data only through a Bundle: handleDelta builds and saves the
 * message and puts the committed NewMessageResult under the key "newMessageResult", and
 * applyResult reads that key back. getThreadKeys reports the single thread the delta touches, and
 * isThreadSummaryRequired asks for that thread's summary, which handleDelta passes to the message
 * factory.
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
import com.facebook.messaging.sync.model.thrift.DeltaP2PPaymentMessage;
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
 * Class responsible for handling p2p payments delta.
 */
@UserScoped
public class DeltaP2PPaymentMessageHandler extends SingleThreadDeltaHandler {

  /**
   * Identity key for this class in each user scope's instance map. It is created once per process
   * under double-checked locking and is volatile, so every thread sees the same published object.
   */
  private static volatile Object scopeKey;

  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final Clock clock;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;

  /**
   * Builds a handler from the injector of the user scope that getInstance has just entered, so
   * that its own user-scoped dependencies belong to the same user. The analytics logger is passed
   * as a Lazy, not as an instance.
   */
  private static DeltaP2PPaymentMessageHandler createInstance(InjectorLike injector) {
    return new DeltaP2PPaymentMessageHandler(
        CacheInsertThreadsHandler.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        DbInsertThreadsHandler.getInstance(injector),
        MessageFromDeltaFactory.getInstance(injector),
        DeltaUiChangesCache.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        MessageSyncAnalyticsLogger.getLazyInstance(injector));
  }

  /**
   * Returns the instance for the current user scope, creating it on first use.
   */
  public static DeltaP2PPaymentMessageHandler getInstance(InjectorLike injector) {
    // The unsynchronized check skips the lock once the key exists. The second check inside the
    // lock stops two threads from each creating a key, which would split one scope's instances
    // across two keys.
    if (scopeKey == null) {
      synchronized (DeltaP2PPaymentMessageHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a Context on the injector thread stack the user scope can't be found, so
    // provisioning fails with an exception instead of returning null.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(scopeKey);
      // When the scope holds the NULL_INSTANCE marker for this key, the caller gets null rather
      // than a handler.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous scope-set value is kept so that the finally below restores it, even if
        // creation throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaP2PPaymentMessageHandler created;
          try {
            // exitScope runs in the finally, so the user scope is left even when construction
            // fails.
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // putIfAbsent settles races: if another thread stored a handler first, that one is
          // returned and the one built here is dropped, so every caller in a scope gets the same
          // instance.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaP2PPaymentMessageHandler) instance;
    } finally {
      // Each getScopeInfo is paired with this release on every path, including the null return and
      // thrown exceptions.
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaP2PPaymentMessageHandler(
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      Clock clock,
      DbInsertThreadsHandler dbInsertThreadsHandler,
      MessageFromDeltaFactory messageFromDeltaFactory,
      DeltaUiChangesCache deltaUiChangesCache,
      ThriftModelUtil thriftModelUtil,
      Lazy<MessageSyncAnalyticsLogger> messageSyncAnalyticsLoggerLazy) {
    // The logger goes only to the superclass; this class keeps no reference to it.
    super(messageSyncAnalyticsLoggerLazy);
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.clock = clock;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    DeltaP2PPaymentMessage messageDelta = delta.getDeltaP2PPaymentMessage();
    // A payment delta always maps to exactly one thread, taken from the thread key in its message
    // metadata.
    return ImmutableSet.of(
      thriftModelUtil.toThreadKey(
        messageDelta.messageMetadata.threadKey));
  }

  @Override
  public final boolean isThreadSummaryRequired(DeltaWrapper delta) {
    // The thread summary is required for every payment delta; handleDelta passes it to the message
    // factory as prefetchedThread.
    return true;
  }

  @Override
  public final Bundle handleDelta(
      ThreadSummary prefetchedThread,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    DeltaP2PPaymentMessage deltaMessage = delta.delta.getDeltaP2PPaymentMessage();
    // The result is marked as fresh from the server and stamped with the current clock time before
    // it is saved.
    NewMessageResult uncommittedResult = new NewMessageResult(
        DataFreshnessResult.FROM_SERVER,
        messageFromDeltaFactory.fromP2PPayment(
            deltaMessage,
            prefetchedThread),
        null,
        null,
        clock.now());

    // The insert is keyed by the delta's sequence id. The bundle gets the returned committed
    // result, not uncommittedResult.
    NewMessageResult committedResult =
        dbInsertThreadsHandler.insertNewMessage(uncommittedResult, delta.sequenceId);

    Bundle bundle = new Bundle();
    // This key must match the one applyResult reads.
    bundle.putParcelable("newMessageResult", committedResult);

    return bundle;
  }

  /**
   * Second phase, fed the bundle from handleDelta. If the bundle holds no result, neither the
   * cache nor the UI changes cache is touched.
   */
  public final void applyResult(Bundle bundle, DeltaWithSequenceId<DeltaWrapper> delta) {
    NewMessageResult result = (NewMessageResult) bundle.getParcelable("newMessageResult");
    if (result != null) {
      // The cache insert uses the same sequence id as the database insert; the message's thread is
      // then marked in the UI changes cache.
      cacheInsertThreadsHandler.cacheNewMessageAt(result, delta.sequenceId);

      deltaUiChangesCache.markThread(result.getMessage().threadKey);
    }
  }

  public static Lazy<DeltaP2PPaymentMessageHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaP2PPaymentMessageHandler__com_facebook_orca_sync_delta_handler_DeltaP2PPaymentMessageHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
