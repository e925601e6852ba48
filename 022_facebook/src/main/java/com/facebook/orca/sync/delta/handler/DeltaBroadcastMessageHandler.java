/*
 * Handles a broadcast delta, where one message body is sent to several threads, each named by an
 * entry in messageMetadatas. getThreadKeys collects a key per entry, and repeated keys collapse in
 * the ImmutableSet. handleDelta walks the entries against prefetched sync data: it counts and
 * skips threads the prefetch marked as fetched or nonexistent, and it builds and inserts a message
 * for every other thread. The inserted results go into a Bundle under "newMessageResults", which
 * applyResult reads back and hands, one by one with the delta's sequence id, to
 * NewMessageHandlerHelper. getInstance keeps one handler per user scope map.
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
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaBroadcastMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.NewMessageHandlerHelper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.AbstractMessagesDeltaHandler;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Delta handler for broadcast messages
 */
@UserScoped
public class DeltaBroadcastMessageHandler extends AbstractMessagesDeltaHandler {
  // Key of this handler's instance in the user scope map
  private static volatile Object scopeKey;
  private final ThriftModelUtil thriftModelUtil;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final NewMessageHandlerHelper newMessageHandlerHelper;
  /**
   * Resolved only when handleDelta has prefetch misses to log.
   */
  private final Lazy<MessageSyncAnalyticsLogger> lazyAnalyticsLogger;

  private static DeltaBroadcastMessageHandler createInstance(InjectorLike injector) {
    return new DeltaBroadcastMessageHandler(
        ThriftModelUtil.getInstance(injector),
        MessageFromDeltaFactory.getInstance(injector),
        NewMessageHandlerHelper.getInstance(injector),
        MessageSyncAnalyticsLogger.getLazyInstance(injector));
  }

  /**
   * Same per-user lookup as the admin text handler: a lazily created class-wide key, a scope map
   * read, then creation inside the user scope with putIfAbsent deciding which instance is kept.
   */
  public static DeltaBroadcastMessageHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (DeltaBroadcastMessageHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopeMap = userScopeInfo.getScopeMap();
      // A stored NULL_MARKER makes this call return null without building again.
      Object instance = scopeMap.get(scopeKey);
      // A stored marker means the provider produced null before
      if (instance == UserScope.NULL_MARKER) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          DeltaBroadcastMessageHandler created;
          try {
            created = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(injectorThreadStack);
          }
          if (created == null) {
            // If another thread stored a value first, putIfAbsent returns it and that value is
            // used instead of the one just built.
            instance = scopeMap.putIfAbsent(scopeKey, UserScope.NULL_MARKER);
          } else {
            instance = scopeMap.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (DeltaBroadcastMessageHandler) instance;
    } finally {
      userScopeInfo.release();
    }
  }

  @Inject
  public DeltaBroadcastMessageHandler(
      ThriftModelUtil thriftModelUtil,
      MessageFromDeltaFactory messageFromDeltaFactory,
      NewMessageHandlerHelper newMessageHandlerHelper,
      Lazy<MessageSyncAnalyticsLogger> lazyAnalyticsLogger) {
    this.thriftModelUtil = thriftModelUtil;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.newMessageHandlerHelper = newMessageHandlerHelper;
    this.lazyAnalyticsLogger = lazyAnalyticsLogger;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    DeltaBroadcastMessage broadcastMessage =
        deltaWrapper.getDeltaBroadcastMessage();
    List<MessageMetadata> messageMetadatas = broadcastMessage.messageMetadatas;
    ImmutableSet.Builder<ThreadKey> threadKeySet = ImmutableSet.builder();
    // An empty metadata list yields an empty set.
    for (MessageMetadata messageMetadata : messageMetadatas) {
      threadKeySet.add(thriftModelUtil.toThreadKey(messageMetadata.threadKey));
    }
    return threadKeySet.build();
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    return true;
  }

  @Override
  public Bundle handleDelta(PrefetchedSyncData prefetchedSyncData,
      DeltaWithSequenceId<DeltaWrapper> deltaWithSeqId) {
    DeltaBroadcastMessage broadcastMessage =
        deltaWithSeqId.delta.getDeltaBroadcastMessage();
    List<MessageMetadata> messageMetadatas = broadcastMessage.messageMetadatas;
    ArrayList<NewMessageResult> newMessageResults = Lists.newArrayList();
    // Count the threads skipped because of prefetch outcomes, and log them after the loop.
    int numFetches = 0;
    int numNonExistents = 0;

    for (MessageMetadata messageMetadata : messageMetadatas) {
      final DeltaBroadcastMessageHandler$HandleNewMessageInDBResult handleNewMsgResult =
          handleNewMessage(messageMetadata, prefetchedSyncData, broadcastMessage, deltaWithSeqId.sequenceId);
      // Only NOT_PASSED carries a result; other reasons add nothing. Example: three entries, one
      // fetched, one nonexistent and one new, give a single result in the list and
      // logPrefetchMisses(1, 1).
      switch (handleNewMsgResult.passReason) {
        case NOT_PASSED:
          newMessageResults.add(handleNewMsgResult.newMessageResult);
          break;
        case THREAD_FETCHED:
          numFetches++;
          break;
        case THREAD_NONEXISTENT:
          numNonExistents++;
          break;
        default:
          break;
      }
    }

    // When both counts are zero, nothing is logged and the lazy logger is never resolved.
    if (numFetches != 0 || numNonExistents != 0) {
      lazyAnalyticsLogger.get().logPrefetchMisses(numFetches, numNonExistents);
    }

    Bundle operationResult = new Bundle();
    // The list is stored even when empty, under the key applyResult reads.
    operationResult.putParcelableArrayList("newMessageResults",
        newMessageResults);
    return operationResult;
  }

  private DeltaBroadcastMessageHandler$HandleNewMessageInDBResult handleNewMessage(MessageMetadata messageMetadata,
      PrefetchedSyncData prefetched, DeltaBroadcastMessage broadcastMessage, long sequenceId) {
    ThreadKey threadKey = thriftModelUtil.toThreadKey(messageMetadata.threadKey);
    // The summary is read before the skip checks but is used only when the thread is neither
    // fetched nor nonexistent.
    ThreadSummary threadSummary = prefetched.getThreadSummary(threadKey);
    // The fetched check runs first, so a key in both sets counts as a fetch.
    if (prefetched.fetchedThreadKeys.contains(threadKey)) {
      return DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.threadFetchedResult();
    }
    if (prefetched.nonexistentThreadKeys.contains(threadKey)) {
      return DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.threadNonexistentResult();
    }
    // Each thread gets its own message from the shared broadcast body plus that thread's metadata
    // and summary, and every insert for this delta carries the same sequence id.
    Message message =
        messageFromDeltaFactory.fromBroadcastDelta(broadcastMessage, messageMetadata, threadSummary);
    return DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.notPassedResult(
        newMessageHandlerHelper.insertNewMessage(message, sequenceId));
  }

  public static Lazy<DeltaBroadcastMessageHandler> getLazyInstance(
      InjectorLike injector) {
    return new Lazy_DeltaBroadcastMessageHandler__com_facebook_orca_sync_delta_handler_DeltaBroadcastMessageHandler__INJECTED_BY_TemplateInjector(
        injector);
  }

  public void applyResult(Bundle operationResult,
      DeltaWithSequenceId<DeltaWrapper> deltaWithSeqId) {
    ArrayList<NewMessageResult> newMsgResults =
        operationResult.getParcelableArrayList("newMessageResults");
    // A missing or empty list does nothing.
    if (newMsgResults != null && !newMsgResults.isEmpty()) {
      for (NewMessageResult msgResult : newMsgResults) {
        // Results are handed on in list order, which is the order of messageMetadatas minus
        // skipped threads, each with the delta's sequence id.
        newMessageHandlerHelper.handleNewMessage(msgResult, deltaWithSeqId.sequenceId);
      }
    }
  }
}
