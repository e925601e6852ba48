/*
 * Turns a sync delta saying people were added to a group thread into local database and cache
 * updates. handleDelta reads the thread from the database. If the thread is found,
 * buildNewMessageResult builds a message from the delta and inserts it under the delta's sequence
 * id. It then adds one participant and one user per added person to the thread summary, and puts
 * the result in a Bundle under "newMessageResult". applyResult must run afterwards: it reads that
 * entry back, writes the message and summary into the cache, and marks the thread as having
 * pending UI changes. getInstance keeps one handler per user scope.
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
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadParticipantBuilder;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaParticipantsAddedToGroupThread;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.ParticipantInfo;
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
import com.facebook.user.model.User;
import com.facebook.user.model.UserBuilder;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Scoped per user; every collaborator is passed to the constructor and stored in a final field.
 */
@UserScoped
public class DeltaParticipantsAddedToGroupThreadHandler extends SingleThreadDeltaHandler {
  /**
   * Key shared by all user scopes: each scope's object map stores this class's handler under it.
   * It is volatile so the key created under the lock is seen by threads that take the unlocked
   * path.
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
   * Called by getInstance with the scope's own injector, so each dependency is resolved inside the
   * same user scope.
   */
  private static DeltaParticipantsAddedToGroupThreadHandler createInstance(InjectorLike injector) {
    return new DeltaParticipantsAddedToGroupThreadHandler(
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
  public static DeltaParticipantsAddedToGroupThreadHandler getInstance(InjectorLike injector) {
    // Double-checked locking: the unlocked check skips the monitor once the key exists, and the
    // check under the lock ensures only one key object is ever made.
    if (instanceKey == null) {
      synchronized (DeltaParticipantsAddedToGroupThreadHandler.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // The user scope is found through the Android context, so without one there is no scope to
    // look in and provisioning fails.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(instanceKey);
      // The marker records that an earlier creation returned null, so null is returned again
      // without retrying construction.
      if (instance == UserScope.NULL_MARKER) {
        return null;
      }
      if (instance == null) {
        // The previous scope value is kept and restored in the finally block below, even if
        // construction throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaParticipantsAddedToGroupThreadHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            // Done in finally so the injector thread stack is popped even when createInstance
            // throws.
            userScope.exitScope(threadStack);
          }
          // putIfAbsent makes concurrent creation converge: if another thread stored an entry
          // first, that entry is returned and kept, and the object built here is dropped.
          if (created == null) {
            instance = (DeltaParticipantsAddedToGroupThreadHandler) scopedObjects.putIfAbsent(
                instanceKey, UserScope.NULL_MARKER);
          } else {
            instance = (DeltaParticipantsAddedToGroupThreadHandler) scopedObjects.putIfAbsent(
                instanceKey, created);
          }
          // A null return from putIfAbsent means this thread's own value was the one stored.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaParticipantsAddedToGroupThreadHandler) instance;
    } finally {
      // Runs on every exit, including the early null return and exceptions, so the scope info is
      // always released.
      scopeInfo.release();
    }
  }

  /**
   * The analytics logger goes to the superclass; the others are kept for handleDelta and
   * applyResult.
   */
  @Inject
  public DeltaParticipantsAddedToGroupThreadHandler(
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
  public ImmutableSet<ThreadKey> getThreadKeys(
      DeltaWrapper deltaWrapper) {
    DeltaParticipantsAddedToGroupThread delta = deltaWrapper.getDeltaParticipantsAddedToGroupThread();
    // Exactly one thread is affected: the one named in the delta's message metadata.
    return ImmutableSet.of(thriftModelUtil.toThreadKey(delta.messageMetadata.threadKey));
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    // handleDelta reads the thread summary from the database itself and never uses the summary
    // passed in.
    return false;
  }

  @Override
  public Bundle handleDelta(
      ThreadSummary threadSummary, DeltaWithSequenceId<DeltaWrapper> wrapper) {
    DeltaWrapper deltaWrapper = wrapper.delta;
    DeltaParticipantsAddedToGroupThread delta = deltaWrapper.getDeltaParticipantsAddedToGroupThread();

    ThreadKey threadKey = thriftModelUtil.toThreadKey(delta.messageMetadata.threadKey);
    // The summary is null when the thread is not stored locally.
    ThreadSummary oldThreadSummary = fetchThreadHandler.fetchThread(threadKey, 0).threadSummary;

    Bundle result = new Bundle();
    // Only build a result if the thread is known locally
    if (oldThreadSummary != null) {
      NewMessageResult newMessageResult = buildNewMessageResult(delta, oldThreadSummary,
          wrapper.sequenceId);
      result.putParcelable("newMessageResult", newMessageResult);
    }

    // For an unknown thread the Bundle is empty, so applyResult finds no entry and changes
    // nothing.
    return result;
  }

  public void applyResult(Bundle resultBundle, DeltaWithSequenceId<DeltaWrapper> wrapper) {
    // The key must match the one written in handleDelta.
    NewMessageResult newMessageResult = (NewMessageResult) resultBundle.getParcelable("newMessageResult");
    if (newMessageResult != null) {
      // Update the cache
      cacheInsertThreadsHandler.cacheNewMessageAt(newMessageResult, wrapper.sequenceId);
      // The stored summary is the one returned by addParticipants, so the cache sees the new
      // members.
      cacheInsertThreadsHandler.storeThreadSummary(newMessageResult.getThreadSummary(),
          newMessageResult.getClientTimeMs());

      // Mark the thread as having pending UI changes
      uiChangesCache.ensurePending(newMessageResult.getMessage().threadKey);
    }
  }

  /**
   * Returns a Lazy tied to the injector, so callers can defer getting the handler.
   */
  public static Lazy<DeltaParticipantsAddedToGroupThreadHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaParticipantsAddedToGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantsAddedToGroupThreadHandler__INJECTED_BY_TemplateInjector(injector);
  }

  private NewMessageResult buildNewMessageResult(
      DeltaParticipantsAddedToGroupThread delta,
      ThreadSummary oldThreadSummary,
      long seqId) {
    // The new message has no message list and no summary yet, and is stamped with the current
    // clock time as its client time.
    NewMessageResult newMessageResult =  new NewMessageResult(DataFreshnessResult.FROM_SERVER,
        messageFactory.fromParticipantsAddedDelta(delta, oldThreadSummary),
        null, null, clock.now());

    // Save the added message in the database
    NewMessageResult result = insertThreadsHandler.insertNewMessage(newMessageResult, seqId);

    // Raw lists filled in step: each added person adds one entry to both lists.
    List participants = Lists.newArrayList();
    List users = Lists.newArrayList();
    // If the delta adds nobody, both lists stay empty and addParticipants gets empty lists.
    for (ParticipantInfo participantInfo : (List<ParticipantInfo>) (List) delta.addedParticipants) {
      // The numeric id becomes a decimal string, e.g. 12345 becomes "12345", with type FACEBOOK;
      // setId below builds the user's id from the same string.
      UserKey userKey = new UserKey(User.Type.FACEBOOK, Long.toString(participantInfo.userFbId));
      com.facebook.messaging.model.messages.ParticipantInfo newParticipantInfo =
          new com.facebook.messaging.model.messages.ParticipantInfo(
              userKey, participantInfo.fullName);
      participants.add(
          new ThreadParticipantBuilder()
              .setParticipantInfo(newParticipantInfo)
              .setLastReadReceiptTimestampMs(oldThreadSummary.lastActivityTimestampMs)
              .setNotificationSetting(NotificationSetting.DEFAULT)
              .build());
      users.add(
          new UserBuilder()
              .setId(User.Type.FACEBOOK, Long.toString(participantInfo.userFbId))
              .setFirstName(participantInfo.firstName)
              .setName(participantInfo.fullName)
              .setIsMessengerUser(participantInfo.isMessengerUser)
              .build());
    }

    // Participants are added to the summary fetched before insertNewMessage, not to the summary
    // that the insert returned.
    ThreadSummary updatedThreadSummary =
        insertThreadsHandler.addParticipants(oldThreadSummary, participants, users);

    // Freshness, message, message list and client time come from the insert; only the summary is
    // replaced with the one that has the new participants.
    return new NewMessageResult(result.getFreshness(), result.getMessage(), result.getMessages(),
        updatedThreadSummary, result.getClientTimeMs());
  }
}
