/*
 * Turns an admin-text delta into a new message for its single thread, writes it to the database,
 * and later applies the stored result to the in-memory cache and marks the thread as changed for
 * the UI. handleInDb returns a Bundle holding the result under "newMessageResult", and applyBundle
 * reads it back under the same key, so the two must agree on that key and handleInDb must run
 * first for a given delta. getInstance hands out one instance per user scope, caching it in that
 * scope's concurrent map under a lazily created static key.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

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

@UserScoped
public class DeltaAdminTextMessageHandler extends SingleThreadDeltaHandler {
  /**
   * Identity key for this class in each user scope's object map; it is created once, on first
   * getInstance, and published through the volatile field.
   */
  private static volatile Object injectionKey;

  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final Clock clock;
  private final ThriftModelUtil thriftModelUtil;

  @Inject
  public DeltaAdminTextMessageHandler(DbInsertThreadsHandler dbInsertThreadsHandler,
      MessageFromDeltaFactory messageFromDeltaFactory,
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DeltaUiChangesCache deltaUiChangesCache,
      Clock clock,
      ThriftModelUtil thriftModelUtil,
      MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
    // The analytics logger is passed to the base class and not kept here.
    super(messageSyncAnalyticsLogger);
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.clock = clock;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    DeltaAdminTextMessage deltaAdminTextMessage = delta.getDeltaAdminTextMessage();
    // An admin-text delta touches exactly one thread, the one named in its metadata, so the set
    // always has one element.
    return ImmutableSet.of(thriftModelUtil.toThreadKey(deltaAdminTextMessage.messageMetadata.threadKey));
  }

  @Override
  public boolean canHandle(DeltaWrapper delta) {
    // Every delta routed to this handler is accepted; there is no filtering.
    return true;
  }

  @Override
  public Bundle handleInDb(ThreadSummary thread, DeltaWithSequenceId<DeltaWrapper> updatedSeqId) {
    DeltaAdminTextMessage deltaAdminTextMessage = updatedSeqId.delta.getDeltaAdminTextMessage();
    // The message is built from the delta together with the current thread summary, marked as
    // fresh from the server and stamped with the clock's current time; the two nulls are left
    // unset.
    NewMessageResult newMessageResult = new NewMessageResult(DataFreshnessResult.FROM_SERVER,
        messageFromDeltaFactory.fromAdminTextMessage(deltaAdminTextMessage, thread),
        null,
        null,
        clock.now());
    // The insert's returned result replaces the one built above, and it is this returned value
    // that goes into the bundle and later into the cache.
    newMessageResult = dbInsertThreadsHandler.insertNewMessage(newMessageResult, updatedSeqId.sequenceId);
    Bundle bundle = new Bundle();
    // The key must match the one applyBundle reads; a mismatch would make applyBundle silently do
    // nothing.
    bundle.putParcelable("newMessageResult", newMessageResult);
    return bundle;
  }

  public void applyBundle(Bundle bundle, DeltaWithSequenceId updatedSeqId) {
    NewMessageResult newMessageResult = bundle.getParcelable("newMessageResult");
    // A bundle without the entry leaves the cache and UI tracking untouched.
    if (newMessageResult != null) {
      // The cache insert uses the same sequence id that the database insert received, keeping the
      // two stores aligned for this delta.
      cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, updatedSeqId.sequenceId);
      // Touching the message's thread lets UI change tracking pick up the new message.
      deltaUiChangesCache.touchThread(newMessageResult.getMessage().threadKey);
    }
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static DeltaAdminTextMessageHandler getInstance(InjectorLike injector) {
    // Reading the volatile field once into a local avoids a second volatile read on the common
    // path.
    Object key = injectionKey;
    if ( key == null ) {
      // Double-checked locking: the field is read again under the lock so two racing threads
      // cannot each create a different key.
      synchronized( DeltaAdminTextMessageHandler.class ) {
        key = injectionKey;
        if ( key == null ) {
          key = new Object();
          injectionKey = key;
        }
      }
    }
    ScopeSet set = ScopeSet.get();
    UserScope scope = (UserScope)injector.getInstance(UserScope.class);
    Context context = (Context)injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // A user-scoped instance cannot be resolved without a context to look the scope up from, so
    // this fails fast.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = scope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(key);
      // The sentinel means an earlier creation produced null; null is returned again without
      // another attempt.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance != null) {
        return (DeltaAdminTextMessageHandler)instance;
      }
      // The previous scope state returned here is restored in the finally block, even if creation
      // throws.
      byte previousScopes = set.enterScope((byte)4);
      try {
        // Creation runs inside the user scope so dependencies resolved during it bind to the same
        // scope; the stack is exited in finally.
        InjectorThreadStack stack = scope.enterScope(scopeInfo);
        DeltaAdminTextMessageHandler created;
        try {
          created = createHandler(injector);
        } finally {
          scope.exitScope(stack);
        }
        // A null result is stored as a sentinel so that it is not created again
        if (created == null) {
          // putIfAbsent returns any value another thread stored first, and that value wins over
          // the one just created.
          instance = scopedObjects.putIfAbsent(key, UserScope.NULL_INSTANCE);
        } else {
          instance = scopedObjects.putIfAbsent(key, created);
        }
        // Null from putIfAbsent means this thread's value was stored. For example, if two threads
        // race, the second receives the first one's instance and discards its own.
        if (instance == null) {
          instance = created;
        }
      } finally {
        set.exitScope(previousScopes);
      }
      return (DeltaAdminTextMessageHandler)instance;
    } finally {
      // The scope info is released on every exit path, including the early returns above.
      scopeInfo.release();
    }
  }

  private static DeltaAdminTextMessageHandler createHandler(InjectorLike injector)
  {
    // Each dependency is obtained through its own getInstance, so scoped dependencies come from
    // the scope entered by the caller.
    return new DeltaAdminTextMessageHandler ((DbInsertThreadsHandler)DbInsertThreadsHandler.getInstance(injector), (MessageFromDeltaFactory)MessageFromDeltaFactory.getInstance(injector), (CacheInsertThreadsHandler)CacheInsertThreadsHandler.getInstance(injector), (DeltaUiChangesCache)DeltaUiChangesCache.getInstance(injector), (Clock)SystemClockMethodAutoProvider.getInstance(injector), (ThriftModelUtil)ThriftModelUtil.getInstance(injector), (MessageSyncAnalyticsLogger)MessageSyncAnalyticsLogger.getInstance(injector));
  }

  public static Lazy<DeltaAdminTextMessageHandler> getLazy(InjectorLike injector)
  {
    // The returned Lazy defers resolution until it is first used.
    return new Lazy_DeltaAdminTextMessageHandler__com_facebook_orca_sync_delta_handler_DeltaAdminTextMessageHandler__INJECTED_BY_TemplateInjector (injector);
  }

}
