/*
 * Turns a voice-call sync delta into a stored thread message in two stages. buildNewMessageBundle
 * builds the message from the delta and the thread summary, writes it to the database, and packs
 * the result into a Bundle. applyBundle then reads that result back, inserts it into the in-memory
 * cache and marks its thread in the UI-changes cache. One instance is kept per user scope and
 * handed out by getInstance. Each delta maps to exactly one thread, which comes from the delta's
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
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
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
public class DeltaVoiceCallHandler extends SingleThreadDeltaHandler
{
  // Key of this handler's instance in the user scope's instance map
  private static volatile Object scopeKey;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final Clock clock;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;

  private static DeltaVoiceCallHandler createInstance(InjectorLike injector)
  {
    // Resolves each collaborator from the injector passed in, which getInstance sets to the user
    // scope's current injector.
    return new DeltaVoiceCallHandler((CacheInsertThreadsHandler)CacheInsertThreadsHandler.getInstance(injector), (Clock)SystemClockMethodAutoProvider.getInstance(injector), (DbInsertThreadsHandler)DbInsertThreadsHandler.getInstance(injector), (MessageFromDeltaFactory)MessageFromDeltaFactory.getInstance(injector), (DeltaUiChangesCache)DeltaUiChangesCache.getInstance(injector), (ThriftModelUtil)ThriftModelUtil.getInstance(injector), MessageSyncAnalyticsLogger.getLazy(injector));
  }

  // Returns the instance bound to the current user scope, creating it on first use.
  public static DeltaVoiceCallHandler getInstance(InjectorLike injector)
  {
    // Double-checked locking on a volatile field, so all threads end up sharing one key object.
    if (scopeKey == null) {
      synchronized (DeltaVoiceCallHandler.class)
      {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope)UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    // A user-scoped instance cannot be found without a Context, so provisioning fails rather than
    // returning an unscoped handler.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try
    {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // A sentinel stored for this key makes getInstance return null instead of building a
      // handler.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null)
      {
        // The previous scope marker is saved and restored in the finally block, so the marker is
        // reset even if construction throws.
        byte previousScope = scopeSet.enterScope((byte)4);
        try
        {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          DeltaVoiceCallHandler handler;
          try
          {
            handler = createInstance(stack.getCurrentInjector());
          }
          finally
          {
            UserScope.exitScope(stack);
          }
          // If two threads race, putIfAbsent keeps whichever handler was stored first; the loser's
          // handler is dropped, and both callers get the stored one.
          instance = (DeltaVoiceCallHandler)instances.putIfAbsent(scopeKey, handler);
          if (instance == null) {
            instance = handler;
          }
        }
        finally
        {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaVoiceCallHandler)instance;
    }
    finally
    {
      // The scope info is released on every path, including the early null return and any
      // exception.
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaVoiceCallHandler(CacheInsertThreadsHandler cacheInsertThreadsHandler, Clock clock, DbInsertThreadsHandler dbInsertThreadsHandler, MessageFromDeltaFactory messageFromDeltaFactory, DeltaUiChangesCache deltaUiChangesCache, ThriftModelUtil thriftModelUtil, Lazy<MessageSyncAnalyticsLogger> messageSyncAnalyticsLoggerProvider)
  {
    super(messageSyncAnalyticsLoggerProvider);
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.clock = clock;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
  }

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper)
  {
    // Exactly one key is returned: the voice call metadata's thread key converted to the messaging
    // ThreadKey model.
    return ImmutableSet.of(this.thriftModelUtil.toThreadKey(deltaWrapper.getDeltaVoiceCall().messageMetadata.threadKey));
  }

  @Override
  public final boolean shouldHandle(DeltaWrapper deltaWrapper)
  {
    // Every voice-call delta is accepted; no filtering happens here.
    return true;
  }

  @Override
  public final Bundle buildNewMessageBundle(ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId)
  {
    DeltaWrapper deltaWrapper = (DeltaWrapper)deltaWithSequenceId.delta;
    // The message is built from the voice call and the thread summary, marked FROM_SERVER and
    // stamped with the clock's current time. It is written to the database with the delta's
    // sequence id, and the returned result, not the input, goes into the bundle.
    NewMessageResult newMessageResult = this.dbInsertThreadsHandler.insertNewMessage(new NewMessageResult(DataFreshnessResult.FROM_SERVER, this.messageFromDeltaFactory.createVoiceCallMessage(deltaWrapper.getDeltaVoiceCall(), threadSummary), null, null, this.clock.now()), deltaWithSequenceId.sequenceId);
    Bundle bundle = new Bundle();
    // The key "newMessageResult" must match the one applyBundle reads; a mismatch would make
    // applyBundle silently do nothing.
    bundle.putParcelable("newMessageResult", newMessageResult);
    return bundle;
  }

  public final void applyBundle(Bundle bundle, DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId)
  {
    NewMessageResult newMessageResult = (NewMessageResult)bundle.getParcelable("newMessageResult");
    // A bundle without the result is skipped, so no cache or UI update happens for it.
    if (newMessageResult != null) {
      this.cacheInsertThreadsHandler.insertNewMessage(newMessageResult, deltaWithSequenceId.sequenceId);
      // The thread key is taken from the stored message, so the UI-changes cache tracks the thread
      // the message actually landed in.
      this.deltaUiChangesCache.ensureThread(newMessageResult.getMessage().threadKey);
    }
  }

  public static Lazy<DeltaVoiceCallHandler> getLazy(InjectorLike injector)
  {
    return new Lazy_DeltaVoiceCallHandler__com_facebook_orca_sync_delta_handler_DeltaVoiceCallHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
