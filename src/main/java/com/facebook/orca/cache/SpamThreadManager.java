/*
 * Keeps, for each user scope, the keys of threads whose spam request has not yet reported back.
 * getInstance finds or builds the instance in the user scope's object map. markThreadAsSpam starts
 * a MARK_THREAD operation and adds the thread key, and the success or failure callback removes it;
 * isSpam and hasSpamThreads read the set in between.
 */
package com.facebook.orca.cache;

import android.content.Context;
import android.os.Bundle;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.MarkThreadParams;
import com.facebook.orca.service.model.MarkThreadParams$Mark;
import com.facebook.orca.service.model.MarkThreadParams$MarkThreadParamsBuilder;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
/**
 * One instance per user scope. It records which threads have a request in flight to mark them as
 * spam, so the thread list can leave them out before the server replies.
 */
@UserScoped
public class SpamThreadManager {
  // Key of this class's instance in the user scope's object map
  private static volatile Object userScopeKey;

  private final MessagesBroadcaster messagesBroadcaster;
  private final BlueServiceOperationFactory blueServiceOperationFactory;
  /**
   * This is a plain HashSet with no locking of its own. Keys are added on the caller's thread and
   * removed in callbacks that run, through directExecutor, on whichever thread completes the
   * operation's future.
   */
  private final Set<ThreadKey> spamThreadKeys;

  private static SpamThreadManager createInstance(InjectorLike injector) {
    return new SpamThreadManager(
        MessagesBroadcaster.getInstance(injector),
        (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  public static SpamThreadManager getInstance(InjectorLike injector) {
    // The check is done twice around the lock on a volatile field, so only one key object is ever
    // created and every thread looks up the same map entry.
    if (userScopeKey == null) {
      synchronized (SpamThreadManager.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // The user scope is found from the context on the injector thread stack, so a call made with
    // no context fails here before any scope is touched.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap<Object, Object> scopedObjects = userScopeInfo.getScopedObjects();
      // A null from the map means nothing is stored yet. The marker means a null was stored
      // earlier, and it is returned as null without a new build.
      Object instance = scopedObjects.get(userScopeKey);
      // The marker stands for an instance that was provided as null
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous ScopeSet scope is restored in the outer finally block. The user scope's
        // entry and exit nest inside it, so construction uses the user scope's injector.
        byte oldScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          SpamThreadManager newInstance;
          try {
            newInstance = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(injectorThreadStack);
          }
          if (newInstance == null) {
            // putIfAbsent keeps whichever value arrived first. If another thread stored an
            // instance in the meantime, that one is returned and the object built here is dropped,
            // so a user scope holds at most one instance.
            instance = (SpamThreadManager) scopedObjects.putIfAbsent(
                userScopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (SpamThreadManager) scopedObjects.putIfAbsent(userScopeKey, newInstance);
          }
          if (instance == null) {
            instance = newInstance;
          }
        } finally {
          scopeSet.exitScope(oldScope);
        }
      }
      return (SpamThreadManager) instance;
    } finally {
      // The scope info is released on every path, including the early null return and a failed
      // build.
      userScopeInfo.release();
    }
  }

  @Inject
  public SpamThreadManager(
      MessagesBroadcaster messagesBroadcaster,
      BlueServiceOperationFactory blueServiceOperationFactory) {
    this.messagesBroadcaster = messagesBroadcaster;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.spamThreadKeys = Sets.newHashSet();
  }

  /**
   * Sends MARK_THREAD with the spam mark set to true. The thread key stays in the spam set until
   * the success or failure callback removes it.
   */
  public void markThreadAsSpam(ThreadSummary thread) {
    final ThreadKey threadKey = thread.threadKey;

    MarkThreadParams params = new MarkThreadParams$MarkThreadParamsBuilder()
        .setThreadKey(threadKey)
        .setClientTag(thread.clientTag)
        .setMark(MarkThreadParams$Mark.SPAM)
        .setState(true)
        .setUnreadMessageCount(thread.unreadMessageCount)
        .setUnreadCountTimestampMs(thread.unreadCountTimestampMs)
        .build();

    Bundle markParams = new Bundle();
    markParams.putParcelable("markThreadParams", params);

    // With directExecutor the callback runs on the thread that completes the future, or at once
    // inside addCallback if the future has already completed.
    Futures.addCallback(
        (ListenableFuture) blueServiceOperationFactory
            .newInstance(OperationTypes.MARK_THREAD, markParams)
            .start(),
        new OperationResultFutureCallback() {
          @Override
          public void onSuccessfulResult(OperationResult result) {
            onMarkSpamSucceeded(result, threadKey);
          }

          @Override
          protected void onServiceException(ServiceException e) {
            onMarkSpamFailed(e, threadKey);
          }
        }, MoreExecutors.directExecutor());

    // For a second call on the same thread while one is still pending, this adds nothing, and the
    // first callback to finish removes the key.
    this.spamThreadKeys.add(thread.threadKey);
  }

  public boolean isSpam(ThreadKey threadKey) {
    return this.spamThreadKeys.contains(threadKey);
  }

  public boolean hasSpamThreads() {
    return !this.spamThreadKeys.isEmpty();
  }

  /**
   * The result is not read; success only ends the pending state for this thread.
   */
  private void onMarkSpamSucceeded(OperationResult result, ThreadKey threadKey) {
    this.spamThreadKeys.remove(threadKey);
  }

  /**
   * Only the failure path broadcasts a thread update, so listeners learn the thread is back.
   */
  private void onMarkSpamFailed(ServiceException e, ThreadKey threadKey) {
    // The key is removed before the broadcast, so listeners that react to it already see isSpam
    // return false for this thread.
    this.spamThreadKeys.remove(threadKey);
    this.messagesBroadcaster.broadcastThreadUpdated(threadKey);
  }
}
