/*
 * Starts the messages sync as a fire-and-forget ENSURE_SYNC service operation and, when asked,
 * starts another ENSURE_SYNC whose params request a refreshed connection. It also tells the sync
 * framework which queue type, gatekeeper pref key, enabled flag and broadcast action name belong
 * to messages. One process-wide instance is built lazily by getInstance inside the singleton
 * scope. requestConnectionRefresh and the listener it registers share pendingRefreshFuture, so
 * while a refresh is still running, further refresh requests are dropped.
 */
package com.facebook.orca.sync;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.annotations.IsMessengerSyncEnabled;
import com.facebook.orca.app.Boolean_IsMessengerSyncEnabledMethodAutoProvider;
import com.facebook.orca.sync.service.MessagesSyncOperationTypes;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.SyncInitializationHandler;
import com.facebook.sync.connection.SyncConnectionHandler$ConnectionFreshness;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.sync.service.SyncOperationParamsUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Starts the messages sync and refreshes its connection on request.
 */
@Singleton
public class MessagesSyncInitializationHandler implements SyncInitializationHandler {

  /**
   * The suffix is appended straight after the canonical class name with no separator;
   * getActionName hands out this same string.
   */
  public static final String ACTION_REQUEST_REFRESH_CONNECTION =
      MessagesSyncInitializationHandler.class.getCanonicalName() +
      "REQUEST_REFRESH_CONNECTION";

  private final BlueServiceOperationFactory operationFactory;

  private final SyncOperationParamsUtil paramsUtil;
  private final Provider<Boolean> syncEnabledProvider;

  // Refresh request in flight; new requests are ignored while it is pending.
  ListenableFuture<OperationResult> pendingRefreshFuture;

  private static MessagesSyncInitializationHandler create(InjectorLike injector) {
    return new MessagesSyncInitializationHandler(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(injector),
        SyncOperationParamsUtil.getInstance(injector));
  }

  private static MessagesSyncInitializationHandler instance;

  /**
   * The instance is built once, under the class lock; a null injector before that returns null,
   * and once built, later injector arguments are ignored. Both scopes are restored in finally, so
   * if create throws, the scope state is as before and instance stays null, letting a later call
   * try again.
   */
  public static MessagesSyncInitializationHandler getInstance(@Nullable InjectorLike injector) {

    synchronized (MessagesSyncInitializationHandler.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }

    return instance;
  }


  @Inject
  public MessagesSyncInitializationHandler(
      BlueServiceOperationFactory operationFactory,
      @IsMessengerSyncEnabled Provider<Boolean> enabledProvider,
      SyncOperationParamsUtil paramsUtil) {
    this.operationFactory = operationFactory;
    this.syncEnabledProvider = enabledProvider;
    this.paramsUtil = paramsUtil;
  }

  @Override
  public boolean isSyncEnabled() {
    // The provider is asked on every call rather than cached here; its Boolean is unboxed into the
    // return value.
    return syncEnabledProvider.get();
  }


  @Override
  public IrisQueueTypes getQueueType() {
    return IrisQueueTypes.MESSAGES_QUEUE_TYPE;
  }

  @Override
  public ImmutableList<PrefKey> getPrefKeys() {

    return ImmutableList.of(GkPrefKeys.forGatekeeper("messenger_sync_android"));
  }

  @Nullable
  @Override
  public String getActionName() {
    return ACTION_REQUEST_REFRESH_CONNECTION;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void startSync() {
    // An empty Bundle carries no refresh params, and no future is kept, so every call starts its
    // own operation.
    operationFactory.newInstance(MessagesSyncOperationTypes.ENSURE_SYNC, new Bundle())
        .setFireAndForget(true)
        .start();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void requestConnectionRefresh() {

    // A refresh starts only when none is pending; otherwise the call returns without doing
    // anything.
    if (pendingRefreshFuture == null) {
      Bundle params = paramsUtil.createParams(SyncConnectionHandler$ConnectionFreshness.REFRESH_CONNECTION);
      pendingRefreshFuture = operationFactory
          .newInstance(MessagesSyncOperationTypes.ENSURE_SYNC, params).setFireAndForget(true).start();

      // The listener clears the field once the operation completes, whether it succeeded or
      // failed, so the next request starts a new one. With the direct executor it runs on the
      // completing thread, or right away on this thread if the future is already done.
      pendingRefreshFuture.addListener(new Runnable() {
        @Override
        public void run() {
          pendingRefreshFuture = null;
        }
      }, MoreExecutors.directExecutor());

    }
  }
}
