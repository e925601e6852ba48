/*
 * Handles a sync delta that adds people to a group thread: it writes a system message and the new
 * participants to the database, then later copies the outcome into the in-memory cache and flags
 * the thread for the UI. buildResultBundle fetches the current summary, inserts the message,
 * converts each added thrift participant into a thread participant and a user, and stores a
 * NewMessageResult in a Bundle under "newMessageResult"; applyResultBundle reads that entry back.
 * When the database holds no summary for the thread, the Bundle is empty and no cache work
 * happens. getInstance keeps one handler per user scope.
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
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.messaging.model.threads.ThreadKey;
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

@UserScoped
public class DeltaParticipantsAddedToGroupThreadHandler extends SingleThreadDeltaHandler {
  // key of this handler in the user scope's object map
  private static volatile Object instanceKey;

  private final DbInsertThreadsHandler dbInsertThreadsHandler;
  private final DbFetchThreadHandler dbFetchThreadHandler;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final DeltaUiChangesCache deltaUiChangesCache;
  private final ThriftModelUtil thriftModelUtil;
  private final Clock clock;

  /**
   * Resolves every dependency from the injector; getInstance runs this only while the current
   * user's scope is pushed, so scoped dependencies belong to that user.
   */
  private static DeltaParticipantsAddedToGroupThreadHandler createInstance(InjectorLike injector) {
    return new DeltaParticipantsAddedToGroupThreadHandler(
        (DbInsertThreadsHandler) DbInsertThreadsHandler.getInstance(injector),
        (DbFetchThreadHandler) DbFetchThreadHandler.getInstance(injector),
        (MessageFromDeltaFactory) MessageFromDeltaFactory.getInstance(injector),
        (CacheInsertThreadsHandler) CacheInsertThreadsHandler.getInstance(injector),
        (DeltaUiChangesCache) DeltaUiChangesCache.getInstance(injector),
        (ThriftModelUtil) ThriftModelUtil.getInstance(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (MessageSyncAnalyticsLogger) MessageSyncAnalyticsLogger.getInstance(injector));
  }

  public static DeltaParticipantsAddedToGroupThreadHandler getInstance(InjectorLike injector) {
    // Double-checked locking creates the map key once per class; volatile makes the new key
    // visible to other threads.
    if (instanceKey == null) {
      synchronized (DeltaParticipantsAddedToGroupThreadHandler.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Without a Context on the injector thread stack the user scope cannot be found, so the lookup
    // fails with ProvisioningException.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      DeltaParticipantsAddedToGroupThreadHandler instance =
          (DeltaParticipantsAddedToGroupThreadHandler) scopedObjects.get(instanceKey);
      // A stored NULL_INSTANCE marker means creation once produced null; null is returned without
      // building again.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Scope flag 4 is set only for the duration of creation and the earlier flags are restored
        // in the finally block.
        byte previousScopes = scopeSet.enterScope((byte) 4);
        try {
          // The user scope is pushed only around createInstance, and the finally block pops it
          // even if construction throws.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaParticipantsAddedToGroupThreadHandler created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          // Null is stored as the NULL_INSTANCE marker so later calls can tell "created as null"
          // from "not yet created".
          if (created == null) {
            instance = (DeltaParticipantsAddedToGroupThreadHandler)
                scopedObjects.putIfAbsent(instanceKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (DeltaParticipantsAddedToGroupThreadHandler)
                scopedObjects.putIfAbsent(instanceKey, created);
          }
          // putIfAbsent returns another thread's earlier value, so concurrent callers share one
          // instance; null means this call's value was stored and the freshly created one is
          // returned.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
      return instance;
    } finally {
      // Releases the scope info entered above on every path, including early returns and
      // exceptions.
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaParticipantsAddedToGroupThreadHandler(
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
    DeltaParticipantsAddedToGroupThread participantsAddedToGroupThread =
        wrapper.getDeltaParticipantsAddedToGroupThread();
    return ImmutableSet.of(
        thriftModelUtil.getThreadKey(participantsAddedToGroupThread.messageMetadata.threadKey));
  }

  @Override
  public boolean isDeferred(DeltaWrapper wrapper) {
    // Always false for this delta type.
    return false;
  }

  @Override
  public Bundle buildResultBundle(
      ThreadSummary thread,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    DeltaParticipantsAddedToGroupThread participantsAddedToGroupThread =
        delta.delta.getDeltaParticipantsAddedToGroupThread();
    ThreadKey threadKey =
        thriftModelUtil.getThreadKey(participantsAddedToGroupThread.messageMetadata.threadKey);

    // Load the thread as-is before we create the new data.
    ThreadSummary threadSummary = dbFetchThreadHandler.fetchThread(threadKey, 0).threadSummary;
    // Returned even when empty; every database write happens in this call, and cache updates wait
    // for applyResultBundle.
    Bundle resultBundle = new Bundle();

    // if we got a thread from the database
    if (threadSummary != null) {
      // The delta's sequence id is passed on as the timestamp for the message insert.
      NewMessageResult newMessageResult = buildNewMessageResult(
          participantsAddedToGroupThread,
          threadSummary,
          delta.sequenceId);

      resultBundle.putParcelable("newMessageResult", newMessageResult);
    }

    return resultBundle;
  }

  public void applyResultBundle(
      Bundle resultBundle,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    // A missing "newMessageResult" entry gives null, which skips every cache and UI update below.
    NewMessageResult newMessageResult = (NewMessageResult)
        resultBundle.getParcelable("newMessageResult");

    if (newMessageResult != null) {
      // The message is cached at the delta's sequence id before the summary is stored with the
      // result's client time.
      cacheInsertThreadsHandler.insertNewMessage(newMessageResult, delta.sequenceId);
      cacheInsertThreadsHandler.insertThreadSummary(
          newMessageResult.getThreadSummary(), newMessageResult.getClientTimeMs());

      // record the changed thread for the UI
      deltaUiChangesCache.markThreadChanged(newMessageResult.getMessage().threadKey);
    }
  }

  public static Lazy<DeltaParticipantsAddedToGroupThreadHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaParticipantsAddedToGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantsAddedToGroupThreadHandler__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Builds the system message from the delta and the fetched summary, marks it FROM_SERVER with
   * the current clock time and inserts it, then adds each listed participant to the thread in the
   * database.
   */
  private NewMessageResult buildNewMessageResult(
      DeltaParticipantsAddedToGroupThread deltaAddParticipantsSystemMessage,
      ThreadSummary threadSummary,
      long timestamp) {
    NewMessageResult newMessageResult =
        new NewMessageResult(
            DataFreshnessResult.FROM_SERVER,
            messageFromDeltaFactory.createMessage(deltaAddParticipantsSystemMessage, threadSummary),
            null, null, clock.now());

    // insert the message
    newMessageResult = dbInsertThreadsHandler.insertNewMessage(newMessageResult, timestamp);

    // convert thrift ParticipantInfo objects to ThreadParticipant and User objects
    List newParticipants = Lists.newArrayList();
    // Both lists gain one entry per added participant in the same pass, so they stay aligned index
    // for index; an empty addedParticipants list leaves both empty, and addParticipants is still
    // called.
    List<User> newUsers = Lists.newArrayList();

    for (ParticipantInfo thriftParticipant :
        (List<ParticipantInfo>) (List) deltaAddParticipantsSystemMessage.addedParticipants) {
      // Participants are keyed as FACEBOOK users by their fbid in decimal text, so an fbid of 1234
      // becomes the key string "1234".
      UserKey userKey = new UserKey(
          User.Type.FACEBOOK,
          Long.toString(thriftParticipant.userFbId));
      // The fully qualified name picks the thread model ParticipantInfo, because the simple name
      // is taken by the imported thrift type.
      com.facebook.messaging.model.threads.ParticipantInfo participantInfo =
          new com.facebook.messaging.model.threads.ParticipantInfo(userKey, thriftParticipant.fullName);

      // A new participant takes the thread's current lastReadTimestampMs and starts with
      // notifications ENABLED.
      newParticipants.add(
          new ThreadParticipantBuilder()
              .setParticipantInfo(participantInfo)
              .setLastReadTimestampMs(threadSummary.lastReadTimestampMs)
              .setNotificationSetting(NotificationSetting.ENABLED)
              .build());

      // The user record uses the same type and id text as the participant key, plus the first
      // name, full name and messenger flag from the delta.
      newUsers.add(
          new UserBuilder()
              .setId(User.Type.FACEBOOK, Long.toString(thriftParticipant.userFbId))
              .setFirstName(thriftParticipant.firstName)
              .setName(thriftParticipant.fullName)
              .setIsMessengerUser(thriftParticipant.isMessengerUser)
              .build());
    }

    // finally, update the thread summary
    threadSummary = dbInsertThreadsHandler.addParticipants(threadSummary, newParticipants, newUsers);
    // addParticipants was given the summary fetched before the message insert, not the one
    // returned by insertNewMessage; the result carries the summary from addParticipants with the
    // other fields taken from the insert.
    return new NewMessageResult(
        newMessageResult.getFreshness(),
        newMessageResult.getMessage(),
        newMessageResult.getMessages(),
        threadSummary,
        newMessageResult.getClientTimeMs());
  }
}
