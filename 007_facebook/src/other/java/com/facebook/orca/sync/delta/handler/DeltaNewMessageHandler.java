/*
 * Handles a new-message delta from the sync stream: it resolves the message, saves it, logs any
 * result that comes back without a message, and can add the message to a cached thread before the
 * database write. processNewMessage first looks for a message held locally under the delta's
 * offline threading id and builds a fresh one from the delta only when none is found;
 * NewMessageHandlerHelper saves it under the delta's sequence id. The committed result goes in a
 * Bundle under "newMessageResult" to applyResult, which hands it back to the same helper.
 * addMessageToCachedThread and processNewMessage share UncommittedThreadModificationsCache, and
 * recordTimestamp advances DbClock to the message timestamp. One instance is kept per user scope.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadCriteria;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaNewMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.orca.cache.CacheFetchThreadsHandler;
import com.facebook.orca.database.DbClock;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.NewMessageHandlerHelper;
import com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler;
import com.facebook.orca.sync.tempcache.UncommittedThreadModificationsCache;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Class responsible for handling messages from delta stream.
 */
@UserScoped
public class DeltaNewMessageHandler extends SingleThreadDeltaHandler {

  /**
   * Identity key for this class in each user scope's instance map. It is created once under
   * double-checked locking and is volatile for safe publication.
   */
  private static volatile Object scopeKey;

  private final NewMessageHandlerHelper newMessageHandlerHelper;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final ThriftModelUtil thriftModelUtil;
  /**
   * The logger is kept here as well as passed to the superclass because processNewMessage calls it
   * directly.
   */
  private final Lazy<MessageSyncAnalyticsLogger> analyticsLoggerLazy;
  private final UncommittedThreadModificationsCache uncommittedThreadModificationsCache;
  private final CacheFetchThreadsHandler cacheFetchThreadsHandler;
  /**
   * Advanced only by recordTimestamp, and only when a delta carries a timestamp.
   */
  private final DbClock dbClock;

  /**
   * Called only by getInstance, inside the entered user scope, so dependencies resolve for that
   * user.
   */
  private static DeltaNewMessageHandler createInstance(InjectorLike injector) {
    return new DeltaNewMessageHandler(
        MessageFromDeltaFactory.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        NewMessageHandlerHelper.getInstance(injector),
        MessageSyncAnalyticsLogger.getLazy(injector),
        UncommittedThreadModificationsCache.getInstance(injector),
        CacheFetchThreadsHandler.getInstance(injector),
        DbClock.getInstance(injector));
  }

  /**
   * Returns the instance for the current user scope, creating it on first use.
   */
  public static DeltaNewMessageHandler getInstance(InjectorLike injector) {
    // The second check under the lock stops two threads from each creating a key.
    if (scopeKey == null) {
      synchronized (DeltaNewMessageHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Resolving a user-scoped instance needs a Context; without one this throws rather than
    // returning null.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap instances = scopeInfo.getInstanceMap();
      Object instance = instances.get(scopeKey);
      // A NULL_INSTANCE marker in the scope yields null instead of a handler.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          DeltaNewMessageHandler created;
          try {
            created = createInstance(threadStack.getCurrentInjector());
          } finally {
            UserScope.exitScope(threadStack);
          }
          // If another thread stored a handler first, that one wins and the newly built one is
          // discarded.
          instance = instances.putIfAbsent(scopeKey, created);
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaNewMessageHandler) instance;
    } finally {
      // Released on every path, including the null return and exceptions.
      scopeInfo.release();
    }
  }

  @Inject
  public DeltaNewMessageHandler(
      MessageFromDeltaFactory messageFromDeltaFactory,
      ThriftModelUtil thriftModelUtil,
      NewMessageHandlerHelper newMessageHandlerHelper,
      Lazy<MessageSyncAnalyticsLogger> analyticsLoggerLazy,
      UncommittedThreadModificationsCache uncommittedThreadModificationsCache,
      CacheFetchThreadsHandler cacheFetchThreadsHandler,
      DbClock dbClock) {
    super(analyticsLoggerLazy);
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.thriftModelUtil = thriftModelUtil;
    this.newMessageHandlerHelper = newMessageHandlerHelper;
    this.analyticsLoggerLazy = analyticsLoggerLazy;
    this.uncommittedThreadModificationsCache = uncommittedThreadModificationsCache;
    this.cacheFetchThreadsHandler = cacheFetchThreadsHandler;
    this.dbClock = dbClock;
  }

  @Override
  public final ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    DeltaNewMessage newMessageDelta = delta.getDeltaNewMessage();
    // Each new-message delta maps to exactly one thread, taken from its message metadata.
    return ImmutableSet.of(
      thriftModelUtil.toThreadKey(
        newMessageDelta.messageMetadata.threadKey));
  }

  @Override
  public final boolean shouldHandle(DeltaWrapper delta) {
    // Every new-message delta is accepted; its content is not inspected.
    return true;
  }

  @Override
  public final Bundle processNewMessage(
      ThreadSummary prefetchedThread,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    DeltaNewMessage newMessageDelta = delta.delta.getDeltaNewMessage();

    // The message object that we may have cached on the previous sending.
    Long offlineThreadingId = newMessageDelta.messageMetadata.offlineThreadingId;
    // A missing offline threading id skips the lookup. Otherwise the id is turned into its decimal
    // text, so 12345 becomes "12345", because the lookup takes a string key.
    Message uncommittedMessage = (offlineThreadingId == null) ? null :
        uncommittedThreadModificationsCache.getMessageByOfflineThreadingId(
            Long.toString(offlineThreadingId));

    // A message already held in the uncommitted cache is reused as it is, and prefetchedThread is
    // used only when the message has to be built from the delta.
    Message message = (uncommittedMessage == null) ?
        messageFromDeltaFactory.fromNewMessage(newMessageDelta, prefetchedThread) :
        uncommittedMessage;

    // The message is saved under the delta's sequence id; the committed result, not the input
    // message, is what goes to applyResult.
    NewMessageResult committedResult =
      newMessageHandlerHelper.saveNewMessage(
        message,
        delta.sequenceId);

    // Log deltas whose result carries no message.
    if (committedResult.getMessage() == null) {
      // A missing timestamp or offline threading id is logged as -1, so the call always gets a
      // number; the message id and thread key come straight from the delta's metadata.
      analyticsLoggerLazy.get().logNullMessageResult(
          newMessageDelta.messageMetadata.messageId,
          newMessageDelta.messageMetadata.threadKey.toString(),
          newMessageDelta.messageMetadata.timestamp != null ?
              newMessageDelta.messageMetadata.timestamp : -1,
          newMessageDelta.messageMetadata.offlineThreadingId != null ?
              newMessageDelta.messageMetadata.offlineThreadingId : -1
      );
    }

    Bundle bundle = new Bundle();
    // This key must match the one applyResult reads.
    bundle.putParcelable("newMessageResult", committedResult);

    return bundle;
  }

  /**
   * Reads the result saved by processNewMessage and hands it to the helper with the same sequence
   * id used when saving it.
   */
  public final void applyResult(Bundle bundle, DeltaWithSequenceId<DeltaWrapper> delta) {
    NewMessageResult result = (NewMessageResult) bundle.getParcelable("newMessageResult");

    newMessageHandlerHelper.applyNewMessageResult(result, delta.sequenceId);
  }

  @Override
  public final boolean addMessageToCachedThread(DeltaWithSequenceId<DeltaWrapper> delta) {
    // Returns false and adds nothing when no summary is found for the thread; otherwise it builds
    // the message against the found summary, records it as uncommitted and returns true.
    DeltaNewMessage newMessageDelta = delta.delta.getDeltaNewMessage();
    MessageMetadata messageMetadata = newMessageDelta.messageMetadata;
    ThreadKey threadKey = thriftModelUtil.toThreadKey(messageMetadata.threadKey);
    // Uncommitted modifications are checked first, so a summary that already holds pending changes
    // takes precedence over the cached copy.
    ThreadSummary threadSummary = uncommittedThreadModificationsCache.getThreadSummary(threadKey);
    if (threadSummary == null) {
      ThreadCriteria threadCriteria = ThreadCriteria.forThreadKey(threadKey);
      threadSummary = cacheFetchThreadsHandler.getThreadSummary(threadCriteria);
    }
    // Neither the uncommitted cache nor the thread cache knows this thread.
    if (threadSummary == null) {
      return false;
    }
    Message message = messageFromDeltaFactory.fromNewMessage(newMessageDelta, threadSummary);
    // The message is built against the summary that was found, not a prefetched one, and stays
    // uncommitted until saved.
    uncommittedThreadModificationsCache.addMessage(threadSummary, message);
    return true;
  }

  public static Lazy<DeltaNewMessageHandler> getLazy(InjectorLike injector) {
    return new Lazy_DeltaNewMessageHandler__com_facebook_orca_sync_delta_handler_DeltaNewMessageHandler__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public final void recordTimestamp(DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    DeltaNewMessage newMessage = deltaWithSequenceId.delta.getDeltaNewMessage();
    // A delta with no timestamp leaves the DbClock unchanged.
    if (newMessage.messageMetadata.timestamp != null) {
      dbClock.updateTimestamp(newMessage.messageMetadata.timestamp);
    }
  }
}
