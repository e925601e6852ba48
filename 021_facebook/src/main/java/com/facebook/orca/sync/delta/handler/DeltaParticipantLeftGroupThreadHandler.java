/*
 * Turns a sync delta saying that one participant left a group thread into a stored system message
 * and a thread summary without that participant, then copies the outcome into the in-memory cache
 * and flags the thread for the UI. The work is split into two calls: handleDelta fetches the
 * thread from the database, writes the message, removes the participant and puts a
 * NewMessageResult into a Bundle under "newMessageResult"; applyResult later reads that entry and
 * updates the cache. If the database has no summary for the thread, the Bundle stays empty and
 * applyResult does nothing. getInstance hands out one handler per user scope.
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
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaParticipantLeftGroupThread;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbFetchThreadHandler;
import com.facebook.orca.database.DbInsertThreadsHandler;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.DeltaUiChangesCache;
import com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaParticipantLeftGroupThreadHandler extends SingleThreadDeltaHandler {
  // key of this handler in the user scope's object map
  private static volatile Object instanceKey;

  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final DbFetchThreadHandler dbFetchThreadHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;
  /**
   * Supplies the client time that buildNewMessageResult stamps on each new NewMessageResult.
   */
  private final Clock clock;

  /**
   * Pulls each dependency from the injector; getInstance calls this only while this user's scope
   * is pushed on the injector thread stack, so user-scoped dependencies resolve for the same user.
   */
  private static DeltaParticipantLeftGroupThreadHandler createInstance(InjectorLike injector) {
    return new DeltaParticipantLeftGroupThreadHandler(
        DbInsertThreadsHandler.getInstance(injector),
        DbFetchThreadHandler.getInstance(injector),
        MessageFromDeltaFactory.getInstance(injector),
        CacheInsertThreadsHandler.getInstance(injector),
        DeltaUiChangesCache.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        MessageSyncAnalyticsLogger.getInstance(injector));
  }

  public static DeltaParticipantLeftGroupThreadHandler getInstance(InjectorLike injector) {
    // Double-checked locking creates the shared map key once per class; the volatile field makes
    // the new key visible to other threads before they read the map.
    if (instanceKey == null) {
      synchronized (DeltaParticipantLeftGroupThreadHandler.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // A user-scoped lookup needs a Context on the injector's thread stack to find the scope, so
    // without one this throws ProvisioningException instead of returning a handler.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    // The scope info entered here must be released, which the outer finally block does even when
    // creation throws.
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      DeltaParticipantLeftGroupThreadHandler instance =
          (DeltaParticipantLeftGroupThreadHandler) scopedObjects.get(instanceKey);
      // The NULL_INSTANCE marker records that an earlier creation produced null, so null is
      // returned again without retrying creation.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Scope flag 4 is set only while the instance is built, and the previous flags are
        // restored in the finally block.
        byte previousScopes = scopeSet.enterScope((byte) 4);
        try {
          // The user scope is pushed only around createInstance and popped in its finally block,
          // so a failing constructor does not leave the scope on the thread stack.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaParticipantLeftGroupThreadHandler created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          // A null result is stored as the NULL_INSTANCE marker so later calls can tell "created
          // as null" apart from "not created yet".
          if (created == null) {
            instance = (DeltaParticipantLeftGroupThreadHandler)
                scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (DeltaParticipantLeftGroupThreadHandler)
                scopedObjects.putIfAbsent(instanceKey, created);
          }
          // putIfAbsent returns the value another thread stored first, so racing callers share one
          // instance; it returns null when this call's value went in, and then this call's own
          // instance is returned.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
      return instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaParticipantLeftGroupThreadHandler(
      DbInsertThreadsHandler dbInsertThreadsHandler,
      DbFetchThreadHandler dbFetchThreadHandler,
      MessageFromDeltaFactory messageFromDeltaFactory,
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DeltaUiChangesCache deltaUiChangesCache,
      ThriftModelUtil thriftModelUtil,
      Clock clock,
      MessageSyncAnalyticsLogger syncAnalyticsLogger) {
    super(syncAnalyticsLogger);
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.dbFetchThreadHandler = dbFetchThreadHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
    this.clock = clock;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper wrapper) {
    DeltaParticipantLeftGroupThread participantLeftGroupThread =
        wrapper.getDeltaParticipantLeftGroupThread();
    return ImmutableSet.of(
        thriftModelUtil.toThreadKey(participantLeftGroupThread.messageMetadata.threadKey));
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper wrapper) {
    // Always false; handleDelta never reads its thread argument and fetches the summary from the
    // database itself.
    return false;
  }

  @Override
  public Bundle handleDelta(
      ThreadSummary thread,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    DeltaParticipantLeftGroupThread participantLeftGroupThread =
        delta.delta.getDeltaParticipantLeftGroupThread();
    ThreadKey threadKey = thriftModelUtil.toThreadKey(
        participantLeftGroupThread.messageMetadata.threadKey);

    // load the thread first
    ThreadSummary threadSummary = dbFetchThreadHandler.fetchThread(threadKey, 0).threadSummary;
    // The Bundle is returned even when empty, so the caller always gets a non-null result;
    // database writes happen in this call, while cache updates wait for applyResult.
    Bundle resultBundle = new Bundle();

    // if we got a thread from the database
    if (threadSummary != null) {
      // The delta's sequence id is passed as the timestamp for the database insert.
      NewMessageResult newMessageResult = buildNewMessageResult(
          participantLeftGroupThread,
          threadSummary,
          delta.sequenceId);

      resultBundle.putParcelable("newMessageResult", newMessageResult);
    }

    return resultBundle;
  }

  public void applyResult(
      Bundle resultBundle,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    // A missing "newMessageResult" entry yields null here, which skips every cache and UI update.
    NewMessageResult newMessageResult = (NewMessageResult)
        resultBundle.getParcelable("newMessageResult");

    if (newMessageResult != null) {
      // The message is cached at the delta's sequence id before the summary is stored with the
      // result's client time.
      cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, delta.sequenceId);
      cacheInsertThreadsHandler.storeThreadSummary(
          newMessageResult.getThreadSummary(), newMessageResult.getClientTimeMs());

      // record the changed thread for the UI
      deltaUiChangesCache.markThread(newMessageResult.getMessage().threadKey);
    }
  }

  /**
   * Builds the system message from the delta and the current summary, marks it FROM_SERVER with
   * the current clock time, writes it to the database, then drops the leaving user from the
   * summary.
   */
  private NewMessageResult buildNewMessageResult(
      DeltaParticipantLeftGroupThread deltaParticipantLeftGroupThread,
      ThreadSummary threadSummary,
      long timestamp) {
    NewMessageResult newMessageResult =
        new NewMessageResult(
            DataFreshnessResult.FROM_SERVER,
            messageFromDeltaFactory.fromParticipantLeftDelta(deltaParticipantLeftGroupThread, threadSummary),
            null, null, clock.now());

    // insert the message
    newMessageResult = dbInsertThreadsHandler.insertNewMessage(newMessageResult, timestamp);

    // finally, update the thread summary
    UserKey affectedUserKey =
        UserKey.fromFbId(Long.toString(deltaParticipantLeftGroupThread.leftParticipantFbId));
    // Removal runs only after the message insert, on the summary that the insert returned. The
    // timestamp argument is the delta's sequence id. An fbid of 1234 becomes the key string "1234".
    threadSummary = dbInsertThreadsHandler.removeParticipant(
        newMessageResult.getThreadSummary(), affectedUserKey);

    // Keeps freshness, message, message list and client time from the insert but swaps in the
    // summary returned by removeParticipant, so applyResult caches the summary without the leaving
    // user.
    return new NewMessageResult(
        newMessageResult.getFreshness(),
        newMessageResult.getMessage(),
        newMessageResult.getMessages(),
        threadSummary,
        newMessageResult.getClientTimeMs());
  }

  /**
   * Returns a Lazy bound to the injector for callers that hold a Lazy rather than the handler
   * itself.
   */
  public static Lazy<DeltaParticipantLeftGroupThreadHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaParticipantLeftGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantLeftGroupThreadHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
