/*
 * Turns a new-message delta into a stored message and then publishes the result. getThreadKeys
 * reports the message's single thread, and isThreadSummaryRequired asks the caller for that
 * thread's summary. handleDelta uses the summary to build the Message from the delta, then inserts
 * it with the delta's sequence id through NewMessageHandlerHelper. The resulting NewMessageResult
 * goes into a Bundle under "newMessageResult". applyResult reads it back and hands it, with the
 * same sequence id, to the helper's handleNewMessage. getInstance hands out one instance per user
 * scope.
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
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.sync.model.thrift.DeltaNewMessage;
import com.facebook.messaging.sync.model.thrift.DeltaWrapper;
import com.facebook.orca.service.model.NewMessageResult;
import com.facebook.orca.sync.delta.NewMessageHandlerHelper;
import com.facebook.orca.sync.delta.handlerbase.SingleThreadDeltaHandler;
import com.facebook.orca.sync.util.MessageFromDeltaFactory;
import com.facebook.orca.sync.util.ThriftModelUtil;
import com.facebook.sync.analytics.MessageSyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class DeltaNewMessageHandler extends SingleThreadDeltaHandler {
  /**
   * All three collaborators are used per delta; the analytics logger is kept only by the
   * superclass.
   */
  private final MessageFromDeltaFactory messageFromDeltaFactory;
  private final ThriftModelUtil thriftModelUtil;
  private final NewMessageHandlerHelper newMessageHandlerHelper;

  @Inject
  public DeltaNewMessageHandler(MessageFromDeltaFactory messageFromDeltaFactory,
      ThriftModelUtil thriftModelUtil, NewMessageHandlerHelper newMessageHandlerHelper,
      MessageSyncAnalyticsLogger messageSyncAnalyticsLogger) {
    // The superclass receives the analytics logger, and this class keeps no reference to it.
    super(messageSyncAnalyticsLogger);
    this.messageFromDeltaFactory = messageFromDeltaFactory;
    this.thriftModelUtil = thriftModelUtil;
    this.newMessageHandlerHelper = newMessageHandlerHelper;
  }

  @Override
  public ImmutableSet<ThreadKey> getThreadKeys(DeltaWrapper deltaWrapper) {
    DeltaNewMessage deltaNewMessage = deltaWrapper.getDeltaNewMessage();
    // The thread key sits in the message metadata rather than on the delta itself, and yields a
    // one-element set.
    return ImmutableSet.of(thriftModelUtil.toThreadKey(deltaNewMessage.messageMetadata.threadKey));
  }

  @Override
  public boolean isThreadSummaryRequired(DeltaWrapper deltaWrapper) {
    // A summary is required because fromNewMessageDelta builds the Message from both the delta and
    // the thread summary.
    return true;
  }

  @Override
  public Bundle handleDelta(ThreadSummary threadSummary,
      DeltaWithSequenceId<DeltaWrapper> deltaWithSequenceId) {
    DeltaNewMessage deltaNewMessage = deltaWithSequenceId.delta.getDeltaNewMessage();
    // threadSummary is the one the caller loaded because isThreadSummaryRequired returned true.
    Message message = messageFromDeltaFactory.fromNewMessageDelta(deltaNewMessage, threadSummary);
    NewMessageResult newMessageResult =
        newMessageHandlerHelper.insertNewMessage(message, deltaWithSequenceId.sequenceId);
    Bundle bundle = new Bundle();
    // applyResult reads this exact key; a different key would give it a null result.
    bundle.putParcelable("newMessageResult", newMessageResult);

    return bundle;
  }

  public void applyResult(Bundle bundle,
      DeltaWithSequenceId<DeltaWrapper> delta) {
    NewMessageResult newMessageResult = bundle.getParcelable("newMessageResult");
    // The result is passed on as read, even when the key is absent and it is null.
    newMessageHandlerHelper.handleNewMessage(newMessageResult, delta.sequenceId);
  }

  // Key under which the instance is kept in the user scope's object map.
  private static volatile Object scopeKey;

  private static DeltaNewMessageHandler createInstance(InjectorLike injector) {
    // Each dependency comes from its own getInstance, with the logger last to match the
    // constructor.
    return new DeltaNewMessageHandler(MessageFromDeltaFactory.getInstance(injector),
        ThriftModelUtil.getInstance(injector),
        NewMessageHandlerHelper.getInstance(injector),
        MessageSyncAnalyticsLogger.getInstance(injector));
  }

  // Returns the instance of the current user scope, creating it on first use.
  public static DeltaNewMessageHandler getInstance(InjectorLike injector) {
    // Lazily creates the class-wide key that identifies this handler in every user's scoped-object
    // map.
    if (scopeKey == null) {
      synchronized (DeltaNewMessageHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope scope = (injector.getInstance(UserScope.class));
    // Without a Context there is no user to scope to, so resolution fails with
    // ProvisioningException.
    Context context = injector.getInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }

    // The finally at the end releases scopeInfo on every path.
    UserScopeInfo scopeInfo = scope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      DeltaNewMessageHandler handler = (DeltaNewMessageHandler) scopedObjects.get(scopeKey);
      // The scope stores a marker when the provider yielded no instance.
      if (handler == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (handler == null) {
        // The scope set is switched only around creation and restored in the finally, even if
        // creation throws.
        byte oldScopeSet = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = scope.enterScope(scopeInfo);
          DeltaNewMessageHandler created;
          try {
            // Runs with the user scope entered so nested user-scoped dependencies bind to this
            // same user.
            created = createInstance(injector);
          } finally {
            scope.exitScope(stack);
          }
          if (created == null) {
            handler = (DeltaNewMessageHandler) scopedObjects.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            // If another thread stored first, its instance is returned and the one just built is
            // discarded.
            handler = (DeltaNewMessageHandler) scopedObjects.putIfAbsent(scopeKey, created);
          }
          // A null from putIfAbsent means this thread won, so the newly built handler is returned.
          if (handler == null) {
            handler = created;
          }
        } finally {
          scopeSet.exitScope(oldScopeSet);
        }
      }
      return handler;
    } finally {
      scopeInfo.release();
    }
  }

  public static Lazy<DeltaNewMessageHandler> getLazyInstance(InjectorLike injector) {
    // Hands the injector to a Lazy for this handler instead of resolving it here.
    return new Lazy_DeltaNewMessageHandler__com_facebook_orca_sync_delta_handler_DeltaNewMessageHandler__INJECTED_BY_TemplateInjector(injector);
  }
}
