/*
 * Handles a broadcast delta, which carries one message body plus a list of metadata entries each
 * naming a thread, by writing one message per thread to the database unless the prefetched data
 * shows that thread was fetched whole or does not exist. handleInDbWithPrefetchedData gathers the
 * written results into a Bundle list under "newMessageResults" and logs how many entries were
 * passed over. applyBundle later reads that list back and applies each result to the cache with
 * the delta's sequence id, so it must run after the database step for the same delta. getInstance
 * keeps one instance per user scope, stored in that scope's concurrent map under a lazily created
 * static key.
 */
package com.facebook.orca.sync.delta.handler;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threads.Message;
import com.facebook.messaging.model.threads.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaBroadcastMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.messaging.sync.model.thrift.MessageMetadata;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.NewMessageHandlerHelper;
import com.facebook.orca.sync.delta.PrefetchedSyncData;
import com.facebook.orca.sync.delta.handlerbase.MessagesDeltaHandler;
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
 * Handle the Broadcast Message Delta
 */
@UserScoped
public class DeltaBroadcastMessageHandler
    implements MessagesDeltaHandler {
  private final ThriftModelUtil thriftModelUtil;
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final NewMessageHandlerHelper newMessageHandlerHelper;
  /**
   * Held lazily; the logger is only resolved when at least one entry is passed over.
   */
  private final Lazy<MessageSyncAnalyticsLogger> analyticsLoggerLazy;
  private static volatile Object injectionKey;

  @Inject
  public DeltaBroadcastMessageHandler(
      ThriftModelUtil thriftModelUtil,
      MessageFromDeltaFactory messageFromDeltaFactory,
      NewMessageHandlerHelper newMessageHandlerHelper,
      Lazy<MessageSyncAnalyticsLogger> analyticsLoggerLazy) {
    this.thriftModelUtil = thriftModelUtil;
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.newMessageHandlerHelper = newMessageHandlerHelper;
    this.analyticsLoggerLazy = analyticsLoggerLazy;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper delta) {
    DeltaBroadcastMessage message = delta.getDeltaBroadcastMessage();
    ImmutableSet.Builder<ThreadKey> builder = ImmutableSet.builder();
    // Metadata entries naming the same thread collapse into one key, since the set drops
    // duplicates.
    for (MessageMetadata metadata : message.messageMetadatas) {
      ThreadKey threadKey = thriftModelUtil.toThreadKey(metadata.threadKey);
      builder.add(threadKey);
    }
    return builder.build();
  }

  @Override
  public boolean canHandle(DeltaWrapper delta) {
    // Every delta routed here is accepted.
    return true;
  }

  @Override
  public Bundle handleInDbWithPrefetchedData(PrefetchedSyncData threadsData, DeltaWithSequenceId<DeltaWrapper> updatedSeqId) {
    DeltaBroadcastMessage message = updatedSeqId.delta.getDeltaBroadcastMessage();
    List<MessageMetadata> messageMetadataList = message.messageMetadatas;
    ArrayList<NewMessageResult> newMessageResults = Lists.newArrayList();
    int numThreadFetchedPass = 0;
    int numThreadNonexistentPass = 0;
    // Entries are handled independently in list order. An empty list gives an empty results list
    // and no logging.
    for (MessageMetadata metadata : messageMetadataList) {
      DeltaBroadcastMessageHandler$HandleNewMessageInDBResult result =
          handleNewMessage(
              metadata,
              threadsData,
              message,
              updatedSeqId.sequenceId);
      // Only NOT_PASSED results carry a payload; the other two reasons only bump their counter.
      switch (result.passReason) {
        case NOT_PASSED:
          newMessageResults.add(result.newMessageResult);
          break;
        case THREAD_FETCHED:
          numThreadFetchedPass = numThreadFetchedPass + 1;
          break;
        case THREAD_NONEXISTENT:
          numThreadNonexistentPass = numThreadNonexistentPass + 1;
          break;
      }
    }
    // Logging is skipped when nothing was passed over. For three entries with one fetched thread
    // and one nonexistent thread, this logs (1, 1) and the results list holds one item.
    if (numThreadFetchedPass != 0 || numThreadNonexistentPass != 0) {
      analyticsLoggerLazy.get().logPassedMessages(
          numThreadFetchedPass,
          numThreadNonexistentPass);
    }
    Bundle bundle = new Bundle();
    // The list is stored even when empty; applyBundle treats an empty or missing list as nothing
    // to do.
    bundle.putParcelableArrayList("newMessageResults", newMessageResults);
    return bundle;
  }

  /**
   * The caller passes the delta's sequence id as watermarkTime, and it is handed on unchanged to
   * the database helper.
   */
  private DeltaBroadcastMessageHandler$HandleNewMessageInDBResult handleNewMessage(
      MessageMetadata metadata,
      PrefetchedSyncData threadsData,
      DeltaBroadcastMessage message,
      long watermarkTime) {
    DeltaBroadcastMessageHandler$HandleNewMessageInDBResult result;
    ThreadKey threadKey = thriftModelUtil.toThreadKey(metadata.threadKey);
    // The summary is looked up before the checks, so it is fetched even for entries that end up
    // passed over.
    ThreadSummary thread = threadsData.getThreadSummary(threadKey);
    // The fetched check comes first, so a key present in both sets counts as fetched, not
    // nonexistent.
    if (threadsData.fetchedThreadKeys.contains(threadKey)) {
      result = DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.threadFetchedResult();
    } else if (threadsData.nonexistentThreadKeys.contains(threadKey)) {
      result = DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.threadNonexistentResult();
    } else {
      // Each message combines the shared broadcast body with this entry's own metadata and thread
      // summary.
      Message messageResult = messageFromDeltaFactory.fromBroadcastMessage(message, metadata, thread);
      result = DeltaBroadcastMessageHandler$HandleNewMessageInDBResult.notPassedResult(
          newMessageHandlerHelper.handleInDb(messageResult, thread, watermarkTime));
    }
    return result;
  }

  /**
   * Returns the instance bound to the current user scope, creating it on first use.
   */
  public static DeltaBroadcastMessageHandler getInstance(InjectorLike injector) {
    // Same double-checked creation of the per-class scope key as in other user-scoped classes; the
    // volatile field is read once here.
    Object key = injectionKey;
    if ( key == null ) {
      synchronized( DeltaBroadcastMessageHandler.class ) {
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
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = scope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(key);
      // A stored sentinel means a previous creation returned null, and null is returned without
      // retrying.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance != null) {
        return (DeltaBroadcastMessageHandler)instance;
      }
      // The previous scope state is saved so the finally block can restore it even if creation
      // throws.
      byte previousScopes = set.enterScope((byte)4);
      try {
        InjectorThreadStack stack = scope.enterScope(scopeInfo);
        DeltaBroadcastMessageHandler created;
        try {
          created = createHandler(injector);
        } finally {
          scope.exitScope(stack);
        }
        // A null result is stored as a sentinel so that it is not created again
        if (created == null) {
          // putIfAbsent keeps whichever value reached the map first; a racing thread's instance
          // takes precedence over this one.
          instance = scopedObjects.putIfAbsent(key, UserScope.NULL_INSTANCE);
        } else {
          instance = scopedObjects.putIfAbsent(key, created);
        }
        if (instance == null) {
          instance = created;
        }
      } finally {
        set.exitScope(previousScopes);
      }
      return (DeltaBroadcastMessageHandler)instance;
    } finally {
      // Released on every path, including the early returns.
      scopeInfo.release();
    }
  }

  private static DeltaBroadcastMessageHandler createHandler(InjectorLike injector)
  {
    // The logger is passed as a Lazy rather than an instance, matching the constructor's deferred
    // use of it.
    return new DeltaBroadcastMessageHandler ((ThriftModelUtil)ThriftModelUtil.getInstance(injector), (MessageFromDeltaFactory)MessageFromDeltaFactory.getInstance(injector), (NewMessageHandlerHelper)NewMessageHandlerHelper.getInstance(injector), MessageSyncAnalyticsLogger.getLazy(injector));
  }

  public static Lazy<DeltaBroadcastMessageHandler> getLazy(InjectorLike injector)
  {
    return new Lazy_DeltaBroadcastMessageHandler__com_facebook_orca_sync_delta_handler_DeltaBroadcastMessageHandler__INJECTED_BY_TemplateInjector (injector);
  }

  public void applyBundle(Bundle resultBundle, DeltaWithSequenceId<DeltaWrapper> updatedSeqId) {
    // The key must match the one written by handleInDbWithPrefetchedData.
    ArrayList<NewMessageResult> newMessageResults = resultBundle.getParcelableArrayList("newMessageResults");
    if (newMessageResults != null && !newMessageResults.isEmpty()) {
      for (NewMessageResult newMessageResult : newMessageResults) {
        // Each result goes to the cache with the same sequence id, in the order the entries were
        // written.
        newMessageHandlerHelper.handleInCache(newMessageResult, updatedSeqId.sequenceId);
      }
    }
  }
}
