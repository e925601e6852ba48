/*
 * Tracks which message threads have an archive request still running for the current user.
 * archiveThread builds mark-thread params that set the ARCHIVED mark to true and records the
 * thread key in a synchronized set. It then starts a MARK_THREAD service operation whose callback
 * removes the key on success or on a service exception; on failure it also broadcasts a thread
 * update. isArchiving and hasArchivingThreads only read that set. getInstance keeps one instance
 * per user scope in that scope's object map.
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
import com.facebook.inject.Lazy;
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

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
@UserScoped
public class ArchiveThreadManager {
  // Key of this class's instance in the user scope's object map
  private static volatile Object userScopeKey;

  private final MessagesBroadcaster messagesBroadcaster;
  private final BlueServiceOperationFactory blueServiceOperationFactory;
  /**
   * Holds the keys of threads whose archive operation has started but has not yet reported success
   * or a service exception; it is synchronized because callbacks run on whichever thread completes
   * the operation's future.
   */
  private final Set<ThreadKey> archivingThreadKeys;

  private static ArchiveThreadManager createInstance(InjectorLike injector) {
    return new ArchiveThreadManager(
        MessagesBroadcaster.getInstance(injector),
        (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  /**
   * Creates the shared map key once, using double-checked locking on the volatile field, then
   * finds or builds the instance for the user scope of the current context. The scope info is
   * released in the outer finally on every path, including the throw-free early returns.
   */
  public static ArchiveThreadManager getInstance(InjectorLike injector) {
    if (userScopeKey == null) {
      synchronized (ArchiveThreadManager.class) {
        if (userScopeKey == null) {
          userScopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // A context is required because the user scope is resolved from it; without one no per-user
    // map can be chosen.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap<Object, Object> scopedObjects = userScopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(userScopeKey);
      // The marker stands for an instance that was provided as null
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The previous scope byte is kept so the finally below can restore it even if creation
        // throws.
        byte oldScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack injectorThreadStack = userScope.enterScope(userScopeInfo);
          ArchiveThreadManager newInstance;
          try {
            newInstance = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            userScope.exitScope(injectorThreadStack);
          }
          // putIfAbsent returns the value already stored, or null if ours was inserted, so two
          // racing callers both end up returning the first stored instance.
          if (newInstance == null) {
            instance = (ArchiveThreadManager) scopedObjects.putIfAbsent(
                userScopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = (ArchiveThreadManager) scopedObjects.putIfAbsent(userScopeKey, newInstance);
          }
          if (instance == null) {
            instance = newInstance;
          }
        } finally {
          scopeSet.exitScope(oldScope);
        }
      }
      return (ArchiveThreadManager) instance;
    } finally {
      userScopeInfo.release();
    }
  }

  @Inject
  public ArchiveThreadManager(
      MessagesBroadcaster messagesBroadcaster,
      BlueServiceOperationFactory blueServiceOperationFactory) {
    this.messagesBroadcaster = messagesBroadcaster;
    this.blueServiceOperationFactory = blueServiceOperationFactory;
    this.archivingThreadKeys = Collections.synchronizedSet(Sets.<ThreadKey>newHashSet());
  }

  public void archiveThread(ThreadSummary thread) {
    final ThreadKey threadKey = thread.threadKey;

    MarkThreadParams params = new MarkThreadParams$MarkThreadParamsBuilder()
        .setThreadKey(threadKey)
        .setClientTag(thread.clientTag)
        .setMark(MarkThreadParams$Mark.ARCHIVED)
        .setState(true)
        .setUnreadMessageCount(thread.unreadMessageCount)
        .setUnreadCountTimestampMs(thread.unreadCountTimestampMs)
        .build();

    Bundle markParams = new Bundle();
    markParams.putParcelable("markThreadParams", params);

    // Adding a key that is already present leaves a single entry, which the first operation to
    // finish for that thread removes.
    this.archivingThreadKeys.add(thread.threadKey);

    Futures.addCallback(
        (ListenableFuture) blueServiceOperationFactory
            .newInstance(OperationTypes.MARK_THREAD, markParams)
            .start(),
        new OperationResultFutureCallback() {
          @Override
          public void onSuccessfulResult(OperationResult result) {
            onArchiveSucceeded(result, threadKey);
          }

          @Override
          protected void onServiceException(ServiceException e) {
            onArchiveFailed(e, threadKey);
          }
        }, MoreExecutors.directExecutor());
  }

  /**
   * True from the call to archiveThread until its operation reports a successful result or a
   * service exception.
   */
  public boolean isArchiving(ThreadKey threadKey) {
    return this.archivingThreadKeys.contains(threadKey);
  }

  public boolean hasArchivingThreads() {
    return !this.archivingThreadKeys.isEmpty();
  }

  private void onArchiveSucceeded(OperationResult result, ThreadKey threadKey) {
    this.archivingThreadKeys.remove(threadKey);
  }

  /**
   * Besides clearing the pending key, this announces the thread as updated so listeners can reload
   * its state; the success path broadcasts nothing here.
   */
  private void onArchiveFailed(ServiceException e, ThreadKey threadKey) {
    this.archivingThreadKeys.remove(threadKey);
    this.messagesBroadcaster.broadcastThreadUpdated(threadKey);
  }

  public static Lazy<ArchiveThreadManager> getLazy(InjectorLike injector) {
    return new Lazy_ArchiveThreadManager__com_facebook_orca_cache_ArchiveThreadManager__INJECTED_BY_TemplateInjector(injector);
  }
}
