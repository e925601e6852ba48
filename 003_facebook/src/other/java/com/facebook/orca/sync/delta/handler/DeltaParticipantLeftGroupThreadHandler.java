/*
 * Turns a DeltaParticipantLeftGroupThread delta into database and cache updates in two phases.
 * handleThreadDelta loads the thread from the database. If the thread is found, buildResult
 * inserts a participant-left message, removes the participant and packs the result into a Bundle
 * under "newMessageResult". applyResult later reads that Bundle, writes the message and updated
 * summary to the cache and marks the thread in DeltaUiChangesCache. getThreadKeys reports the
 * single thread named in the delta's message metadata. getInstance keeps one instance per user
 * scope.
 */
package com.facebook.orca.sync.delta.handler;

import android.os.Bundle;

import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.Lazy;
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

import javax.inject.Inject;

/**
 * Handler for messages based on delta {@link
 * com.facebook.messaging.sync.model.thrift.DeltaParticipantLeftGroupThread}
 */
@UserScoped
public class DeltaParticipantLeftGroupThreadHandler extends SingleThreadDeltaHandler {
  /**
   * Identity key for this class's instance in each user scope's object map, created once in
   * getInstance.
   */
  private static volatile Object scopeKey;

  /**
   * Used twice per delta: once to insert the message and once to remove the participant.
   */
  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final DbFetchThreadHandler dbFetchThreadHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;
  private final Clock clock;

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(final DeltaWrapper delta) {
    // The set always holds exactly one key, converted from the thrift thread key in the message
    // metadata.
    final DeltaParticipantLeftGroupThread paymentMessage =
        delta.getDeltaParticipantLeftGroupThread();
    return ImmutableSet.of(
        this.thriftModelUtil.toThreadKey(paymentMessage.messageMetadata.threadKey));
  }

  @Override
  public final boolean requiresThreadSummary(final DeltaWrapper delta) {
    // No summary needs to be supplied, because handleThreadDelta fetches the thread from the
    // database itself.
    return false;
  }

  @Override
  public final Bundle handleThreadDelta(
      final ThreadSummary threadSummary,
      final DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    final DeltaParticipantLeftGroupThread paymentMessage =
        deltaWithSequenceId.delta.getDeltaParticipantLeftGroupThread();
    // threadSummary is null when the thread is not in the database; the bundle then stays empty
    // and nothing is written.
    final ThreadSummary summary = this.dbFetchThreadHandler.fetchThread(this.thriftModelUtil.toThreadKey(paymentMessage.messageMetadata.threadKey), 0).threadSummary;
    // An empty bundle, not null, is returned on a miss, so applyResult's getParcelable yields null
    // and it skips all cache work.
    final Bundle bundle = new Bundle();
    if (summary != null) {
      final NewMessageResult newMessageResult =
          this.buildResult(paymentMessage, summary, deltaWithSequenceId.sequenceId);
      // This key must match the one read in applyResult.
      bundle.putParcelable("newMessageResult", newMessageResult);
    }
    return bundle;
  }

  public final void applyResult(
      final Bundle bundle,
      final DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    final NewMessageResult newMessageResult =
        bundle.getParcelable("newMessageResult");
    // The result is null when handleThreadDelta found no thread.
    if (newMessageResult != null) {
      // The message is cached with the delta's sequence id, then the summary with the message
      // timestamp, and the thread is then marked as changed for the UI.
      this.cacheInsertThreadsHandler.cacheNewMessage(newMessageResult, deltaWithSequenceId.sequenceId);
      this.cacheInsertThreadsHandler.updateThreadSummary(newMessageResult.getThreadSummary(), newMessageResult.getTimestampMs());
      this.deltaUiChangesCache.ensureThread(newMessageResult.getMessage().threadKey);
    }
  }

  @Inject
  public DeltaParticipantLeftGroupThreadHandler(
      final com.facebook.orca.database.DbInsertThreadsHandler dbInsertThreadsHandler,
      final com.facebook.orca.database.DbFetchThreadHandler dbFetchThreadHandler,
      final com.facebook.orca.sync.util.MessageFromDeltaFactory messageFromDeltaFactory,
      final com.facebook.orca.cache.CacheInsertThreadsHandler cacheInsertThreadsHandler,
      final com.facebook.orca.sync.delta.DeltaUiChangesCache deltaUiChangesCache,
      final com.facebook.orca.sync.util.ThriftModelUtil thriftModelUtil,
      final com.facebook.common.time.Clock clock,
      final Lazy<MessageSyncAnalyticsLogger> logger) {
    // The lazy analytics logger goes to SingleThreadDeltaHandler; this class does not use it
    // directly.
    super(logger);
    this.dbInsertThreadsHandler = dbInsertThreadsHandler;
    this.dbFetchThreadHandler = dbFetchThreadHandler;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.deltaUiChangesCache = deltaUiChangesCache;
    this.thriftModelUtil = thriftModelUtil;
    this.clock = clock;
  }

  private NewMessageResult buildResult(final DeltaParticipantLeftGroupThread paymentMessage,
      final ThreadSummary threadSummary,
      final long seqId) {
    // The initial result carries FROM_SERVER freshness, the message built from the delta and the
    // summary, null for the messages collection and the summary, and the current clock time.
    final NewMessageResult newLeftMessageResult = new NewMessageResult(
        DataFreshnessResult.FROM_SERVER,
        this.messageFromDeltaFactory.createParticipantLeftMessage(paymentMessage, threadSummary),
        null,
        null,
        this.clock.now());
    // The message is inserted before the participant is removed. removeParticipant receives the
    // summary that this insert returned.
    final NewMessageResult resultWithMessage = this.dbInsertThreadsHandler.insertNewMessage(newLeftMessageResult, seqId);

    // The numeric id is turned into text before building the UserKey; for example, 1234 becomes
    // the key from "1234".
    final UserKey userKey =
        UserKey.fromFbId(Long.toString(paymentMessage.leftParticipantFbId));
    final ThreadSummary updatedThreadSummary = this.dbInsertThreadsHandler.removeParticipant(resultWithMessage.getThreadSummary(), userKey);
    // Copies the freshness, message, collection and timestamp from the insert result, but replaces
    // the summary with the one returned by removeParticipant, so the cache gets the post-removal
    // summary.
    return new NewMessageResult(resultWithMessage.getFreshness(), resultWithMessage.getMessage(), resultWithMessage.getMessagesCollection(), updatedThreadSummary, resultWithMessage.getTimestampMs());

  }

  private static com.facebook.orca.sync.delta.handler.DeltaParticipantLeftGroupThreadHandler
  createInstance(final com.facebook.inject.InjectorLike injector) {
    // Each dependency is resolved from the given injector. The clock comes from
    // SystemClockMethodAutoProvider, and the logger is passed as a Lazy, so it is not built here.
    return new DeltaParticipantLeftGroupThreadHandler(
    (com.facebook.orca.database.DbInsertThreadsHandler)com.facebook.orca.database.DbInsertThreadsHandler.getInstance(
    injector),
    (com.facebook.orca.database.DbFetchThreadHandler)com.facebook.orca.database.DbFetchThreadHandler.getInstance(
    injector),
    (com.facebook.orca.sync.util.MessageFromDeltaFactory)com.facebook.orca.sync.util.MessageFromDeltaFactory.getInstance(
    injector),
    (com.facebook.orca.cache.CacheInsertThreadsHandler)com.facebook.orca.cache.CacheInsertThreadsHandler.getInstance(
    injector),
    (com.facebook.orca.sync.delta.DeltaUiChangesCache)com.facebook.orca.sync.delta.DeltaUiChangesCache.getInstance(
    injector),
    (com.facebook.orca.sync.util.ThriftModelUtil)com.facebook.orca.sync.util.ThriftModelUtil.getInstance(
    injector),
    (com.facebook.common.time.Clock)com.facebook.common.time.SystemClockMethodAutoProvider.getInstance(
    injector),
    com.facebook.sync.analytics.MessageSyncAnalyticsLogger.getLazy(injector));
    }

    // Returns the instance kept in the current user scope, creating it on first use.
    public static com.facebook.orca.sync.delta.handler.DeltaParticipantLeftGroupThreadHandler
    getInstance(final com.facebook.inject.InjectorLike injector) {
      // The key is created once under the class lock, with a second check so that racing threads
      // agree on one key.
      if (scopeKey == null) {
       synchronized (DeltaParticipantLeftGroupThreadHandler.class) {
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
      // Without a context from the application injector's thread stack, no user scope can be
      // found, so provisioning fails.
      if (context == null) {
       throw new com.facebook.inject.ProvisioningException(
        "Called user scoped provider outside of context scope");
      }
      final com.facebook.auth.userscope.UserScopeInfo userScopedContainer
       = userScope.getScopeInfo(context);
      try {
       final java.util.concurrent.ConcurrentMap
        scopedObjects = userScopedContainer.getScopedObjects();
       // A null entry means this scope has no instance yet and one must be built.
       java.lang.Object obj = scopedObjects.get(scopeKey);
       // A marker in place of an instance means none is provided.
       if (obj == com.facebook.auth.userscope.UserScope.NULL_MARKER) {
        return null;
       }
       if (obj == null) {
        // The previous scope value returned here is restored in the finally block, even if
        // construction fails.
        final byte oldScopeProviding = scopeSet.enterScope((byte)4);
        try {
         final com.facebook.inject.InjectorThreadStack injectorThreadStack
          = userScope.enterScope(userScopedContainer);
         final com.facebook.orca.sync.delta.handler.DeltaParticipantLeftGroupThreadHandler instance;
         try {
          // Dependencies come from the injector of the user scope just entered, so they belong to
          // the same user scope.
          instance = createInstance(injectorThreadStack.getCurrentInjector());
         } finally {
          com.facebook.auth.userscope.UserScope.exitScope(injectorThreadStack);
         }
         // If another thread stored an instance first, putIfAbsent returns it and that instance
         // wins; the one built here is dropped.
         obj = (com.facebook.orca.sync.delta.handler.DeltaParticipantLeftGroupThreadHandler)scopedObjects.putIfAbsent(scopeKey, instance);
         if (obj == null) {
          obj = instance;
         }
        } finally {
         scopeSet.exitScope(oldScopeProviding);
        }
       }
       return (com.facebook.orca.sync.delta.handler.DeltaParticipantLeftGroupThreadHandler)obj;
      } finally {
       // Releases the scope info on every exit path, including the null-marker return.
       userScopedContainer.release();
      }
    }

  /**
   * Returns a Lazy bound to the injector instead of resolving the handler immediately.
   */
  public static com.facebook.inject.Lazy<com.facebook.orca.sync.delta.handler.DeltaParticipantLeftGroupThreadHandler> getScopedClientProvider(
  final com.facebook.inject.InjectorLike injector) {
   return new Lazy_DeltaParticipantLeftGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantLeftGroupThreadHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
