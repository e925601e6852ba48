/*
 * Turns a sync delta saying one person left a group thread into local database and cache updates.
 * buildResultBundle reads the thread from the database. If the thread is found,
 * buildNewMessageResult inserts a message built from the delta under the delta's sequence id, then
 * removes the person who left from the summary the insert returned. The result is put in a Bundle
 * under "newMessageResult". applyResultBundle runs afterwards: it copies the message and updated
 * summary into the cache and marks the thread as having pending UI changes. Instances are kept per
 * user scope by getInstance.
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

/**
 * Scoped per user; its collaborators are set once in the constructor and never reassigned.
 */
@UserScoped
public class DeltaParticipantLeftGroupThreadHandler extends SingleThreadDeltaHandler {
  /**
   * Static key under which each user scope's map stores this handler; volatile so the key made
   * under the lock is visible without locking.
   */
  private static volatile Object instanceKey;
  private final DbInsertThreadsHandler insertThreadsHandler;
  private final DbFetchThreadHandler fetchThreadHandler;
  private final MessageFromDeltaFactory messageFactory;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache uiChangesCache;
  private final ThriftModelUtil thriftModelUtil;
  private final Clock clock;

  /**
   * getInstance calls this with the scope's injector, so the dependencies belong to the same user
   * scope.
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

  // Returns the instance for the current user scope, creating it on first use.
  public static DeltaParticipantLeftGroupThreadHandler getInstance(InjectorLike injector) {
    // Double-checked locking ensures that only one key object is ever created.
    if (instanceKey == null) {
      synchronized (DeltaParticipantLeftGroupThreadHandler.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // With no context there is no user scope to look in, so provisioning fails.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(instanceKey);
      // The marker means an earlier creation returned null, so null is returned without building
      // again.
      if (instance == UserScope.NULL_MARKER) {
        return null;
      }
      if (instance == null) {
        // The previous scope value is restored in the finally block below, even if construction
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaParticipantLeftGroupThreadHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            // The thread stack is popped even if construction throws.
            userScope.exitScope(threadStack);
          }
          // Concurrent callers converge: if an entry already exists, putIfAbsent returns it and it
          // is kept, and the object built here is dropped.
          if (created == null) {
            instance = (DeltaParticipantLeftGroupThreadHandler) scopedObjects.putIfAbsent(
                instanceKey, UserScope.NULL_MARKER);
          } else {
            instance = (DeltaParticipantLeftGroupThreadHandler) scopedObjects.putIfAbsent(
                instanceKey, created);
          }
          // A null return means this thread's own value was stored.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaParticipantLeftGroupThreadHandler) instance;
    } finally {
      // The scope info is released on every path, including the early null return and exceptions.
      scopeInfo.release();
    }
  }

  /**
   * The analytics logger goes to the superclass; the other collaborators are stored for later
   * calls.
   */
  @Inject
  public DeltaParticipantLeftGroupThreadHandler(
      DbInsertThreadsHandler insertThreadsHandler,
      DbFetchThreadHandler fetchThreadHandler,
      MessageFromDeltaFactory messageFactory,
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      DeltaUiChangesCache uiChangesCache,
      ThriftModelUtil thriftModelUtil,
      Clock clock,
      MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
    super(messageSyncAnalyticsLogger);
    this.insertThreadsHandler = insertThreadsHandler;
    this.fetchThreadHandler = fetchThreadHandler;
    this.messageFactory = messageFactory;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.uiChangesCache = uiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
    this.clock = clock;
  }

  @Override
  public ImmutableSet<ThreadKey> getAffectedThreadKeys(
      DeltaWrapper deltaWrapper) {
    DeltaParticipantLeftGroupThread delta = deltaWrapper.getDeltaParticipantLeftGroupThread();
    // Exactly one thread is affected: the one named in the delta's message metadata.
    return ImmutableSet.of(thriftModelUtil.convertThreadKey(delta.messageMetadata.threadKey));
  }

  @Override
  public boolean isRelevant(DeltaWrapper deltaWrapper) {
    // Every delta of this kind is reported as not relevant.
    return false;
  }

  @Override
  public Bundle buildResultBundle(
      ThreadSummary threadSummary,
      DeltaWithSequenceId<DeltaWrapper> wrapper) {
    DeltaWrapper deltaWrapper = wrapper.delta;
    DeltaParticipantLeftGroupThread delta = deltaWrapper.getDeltaParticipantLeftGroupThread();
    ThreadKey threadKey = thriftModelUtil.convertThreadKey(delta.messageMetadata.threadKey);
    // The summary passed in is ignored; the current summary is read from the database, and it is
    // null if the thread is not stored locally.
    ThreadSummary oldThreadSummary = fetchThreadHandler.fetchThread(threadKey, 0).threadSummary;

    Bundle result = new Bundle();
    // Only build a result if the thread is known locally
    if (oldThreadSummary != null) {
      NewMessageResult newMessageResult = buildNewMessageResult(delta, oldThreadSummary,
          wrapper.sequenceId);
      result.putParcelable("newMessageResult", newMessageResult);
    }

    // When the thread is unknown the Bundle is empty, and applyResultBundle does nothing.
    return result;
  }

  public void applyResultBundle(Bundle resultBundle, DeltaWithSequenceId<DeltaWrapper> wrapper) {
    // Reads the entry written by buildResultBundle; the key must match it.
    NewMessageResult newMessageResult = (NewMessageResult) resultBundle.getParcelable("newMessageResult");
    if (newMessageResult != null) {
      // Update the cache
      cacheInsertThreadsHandler.insertNewMessage(newMessageResult, wrapper.sequenceId);
      // The cached summary is the one with the departed person removed, stored with the fetch time
      // carried by the result.
      cacheInsertThreadsHandler.updateThread(newMessageResult.getThreadSummary(),
          newMessageResult.getFetchTimeMs());

      // Mark the thread as having pending UI changes
      uiChangesCache.ensurePending(newMessageResult.getMessage().threadKey);
    }
  }

  private NewMessageResult buildNewMessageResult(
      DeltaParticipantLeftGroupThread delta,
      ThreadSummary oldThreadSummary,
      long seqId) {
    // The message has no message list and no summary yet, and is stamped with the current clock
    // time.
    NewMessageResult newMessageResult =  new NewMessageResult(DataFreshnessResult.FROM_SERVER,
        messageFactory.fromParticipantLeftDelta(delta, oldThreadSummary),
        null, null, clock.now());

    // Save the left message in the database
    NewMessageResult result = insertThreadsHandler.insertNewMessage(newMessageResult, seqId);

    // Remove the participant who left from the thread
    UserKey userToRemove = UserKey.fromFbId(Long.toString(delta.leftParticipantFbId));
    // Removal starts from the summary returned by the message insert. The id is turned into a
    // decimal string, e.g. 12345 becomes "12345".
    ThreadSummary updatedThreadSummary =
        insertThreadsHandler.removeParticipant(result.getThreadSummary(), userToRemove);

    // Freshness, message, message list and fetch time come from the insert; only the summary is
    // replaced with the one that has the person removed.
    return new NewMessageResult(result.getFreshness(), result.getMessage(), result.getMessages(),
        updatedThreadSummary, result.getFetchTimeMs());
  }

  /**
   * Returns a Lazy bound to the injector so callers can defer getting the handler.
   */
  public static Lazy<DeltaParticipantLeftGroupThreadHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaParticipantLeftGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantLeftGroupThreadHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
