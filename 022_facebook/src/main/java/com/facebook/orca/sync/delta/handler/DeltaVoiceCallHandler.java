/*
 * Turns a voice-call delta from sync into a stored message for one thread. getInstance keeps one
 * handler per user scope, stored in that scope's instance map under a static key shared by all
 * scopes. For each delta, getThreadKeys names the single affected thread. handleDelta builds the
 * message from the delta and the thread summary, writes it to the database and returns it in a
 * Bundle. applyResult then reads that Bundle to update the in-memory cache and mark the thread for
 * UI refresh. The Bundle key "newMessageResult" ties the two steps together.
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
import com.facebook.messaging.sync.model.thrift.DeltaVoiceCall;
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
 * Handle a incoming Delta of an inserted voice call into a thread.
 */
@UserScoped
public class DeltaVoiceCallHandler extends SingleThreadDeltaHandler {
  /**
   * Key under which the handler is stored in each user scope's instance map. It is created once,
   * lazily, and shared by every scope. It is volatile so the double-checked creation in
   * getInstance publishes it to other threads.
   */
  private static volatile Object userScopeKey;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final Clock clock;
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final ThriftModelUtil thriftModelUtil;

  /**
   * Resolves every dependency from the given injector. getInstance passes the user scope's current
   * injector, so all dependencies come from the same user scope.
   */
  private static DeltaVoiceCallHandler createInstance(InjectorLike injector) {
    return new DeltaVoiceCallHandler(
        CacheInsertThreadsHandler.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        DbInsertThreadsHandler.getInstance(injector),
        MessageFromDeltaFactory.getInstance(injector),
        DeltaUiChangesCache.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        MessageSyncAnalyticsLogger.getInstance(injector));
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static DeltaVoiceCallHandler getInstance(InjectorLike injector) {
    // The unlocked check skips the lock once the key exists. The second check inside the lock
    // stops two racing threads from each creating a key, which would split lookups across two
    // entries.
    if (userScopeKey == null) {
      synchronized (DeltaVoiceCallHandler.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    // A user-scoped lookup needs a context to find the scope, so provisioning fails here when
    // there is none.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = userScopeInfo.getInstanceMap();
      Object instance = instances.get(userScopeKey);
      // The NULL_INSTANCE sentinel records that an earlier creation produced null. Returning null
      // at once avoids running createInstance again on every call.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Scope id 4 stays entered while the instance is built. The finally block restores the
        // previous scope even if construction throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          // Creation runs with the user scope's injector pushed, and exitScope in the finally
          // block pops it whatever createInstance does.
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          DeltaVoiceCallHandler newInstance;
          try {
            newInstance = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(injectorThreadStack);
          }
          // putIfAbsent settles races. For example, two threads both miss the map: the first
          // putIfAbsent returns null and keeps its own instance, while the second gets the first
          // thread's instance back and drops its own.
          if (newInstance == null) {
            instance = (DeltaVoiceCallHandler) instances.putIfAbsent(userScopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (DeltaVoiceCallHandler) instances.putIfAbsent(userScopeKey, newInstance);
          }
          // A null from putIfAbsent means this thread's value was the one stored, so its own new
          // instance is returned.
          if (instance == null) {
            instance = newInstance;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaVoiceCallHandler) instance;
    } finally {
      // The scope info is released on every exit path, including the early null return and
      // exceptions.
      userScopeInfo.release();
    }
  }

  @Inject
  public DeltaVoiceCallHandler(
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      Clock clock,
      DbInsertThreadsHandler dbInsertThreadsHandler,
      MessageFromDeltaFactory messageFromDeltaFactory,
      DeltaUiChangesCache deltaUiChangesCache,
      ThriftModelUtil thriftModelUtil,
      MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
    super(messageSyncAnalyticsLogger);
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.clock = clock;
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
  }

  /**
   * Converts the thread key in the voice call's message metadata into a ThreadKey, so the set
   * always holds exactly one element.
   */
  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    DeltaVoiceCall deltaVoiceCall = deltaWrapper.getDeltaVoiceCall();
    return ImmutableSet.of(thriftModelUtil.toThreadKey(
        deltaVoiceCall.messageMetadata.threadKey));
  }

  /**
   * Returns true for every delta, so a ThreadSummary is required before handleDelta runs;
   * handleDelta hands it to the message factory.
   */
  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    return true;
  }

  /**
   * Builds the result with server freshness and the current clock time, then persists it with the
   * delta's sequence id. The result returned by the database handler replaces the first one, so
   * the Bundle carries what the database step produced.
   */
  @Override
  public Bundle handleDelta(ThreadSummary threadSummary,
      DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    DeltaVoiceCall deltaVoiceCall = deltaWithSequenceId.delta.getDeltaVoiceCall();
    NewMessageResult newMessageResult = new NewMessageResult(DataFreshnessResult.FROM_SERVER,
        messageFromDeltaFactory.fromVoiceCallDelta(deltaVoiceCall, threadSummary), null, null,
        clock.now());

    newMessageResult = dbInsertThreadsHandler.insertNewMessage(newMessageResult,
        deltaWithSequenceId.sequenceId);

    // This key must match the one applyResult reads. With a mismatch, applyResult finds null and
    // silently does nothing.
    Bundle resultBundle = new Bundle();
    resultBundle.putParcelable("newMessageResult", newMessageResult);
    return resultBundle;
  }

  /**
   * Takes the Bundle from handleDelta, caches the message at the delta's sequence id, then marks
   * its thread in the UI changes cache. A missing or null result skips both steps.
   */
  public void applyResult(Bundle resultBundle,
      DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    NewMessageResult newMessageResult = resultBundle.getParcelable("newMessageResult");
    if (newMessageResult != null) {
      cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult,
          deltaWithSequenceId.sequenceId);
      deltaUiChangesCache.markThread(newMessageResult.getMessage().threadKey);
    }
  }

  public static Lazy<DeltaVoiceCallHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaVoiceCallHandler__com_facebook_orca_sync_delta_handler_DeltaVoiceCallHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
