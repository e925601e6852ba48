/*
 * Supplies the messages-specific settings and actions for sync setup: whether sync is enabled, the
 * Iris queue type, the preference keys and the action name used to request a connection refresh.
 * requestSync and refreshConnection both start fire-and-forget ENSURE_SYNC operations.
 * refreshConnection also passes REFRESH_CONNECTION freshness and keeps the pending future, so it
 * does not start a second refresh while one is running. getInstance builds one shared instance
 * under the class lock, inside singleton scope.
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
import com.facebook.orca.app.MessagesConfigurationModule;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.orca.sync.service.MessagesSyncOperationTypes;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.SyncInitializationHandler;
import com.facebook.sync.connection.SyncConnectionHandler;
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
 * A class with methods for Messages-app specific tasks we should do for sync initialization.
 */
@Singleton
public class MessagesSyncInitializationHandler implements SyncInitializationHandler {

  private static MessagesSyncInitializationHandler instance;
  private final Provider<Boolean> syncEnabledProvider;
  private final BlueServiceOperationFactory operationFactory;
  private final SyncOperationParamsUtil syncOperationParamsUtil;

  /**
   * Non-null while a refresh is pending. Its completion listener sets it back to null.
   */
  ListenableFuture<OperationResult> refreshFuture;

  /**
   * The suffix follows the canonical class name with no separator:
   * com.facebook.orca.sync.MessagesSyncInitializationHandlerREQUEST_REFRESH_CONNECTION.
   */
  public final static String refreshConnectionAction =
      MessagesSyncInitializationHandler.class.getCanonicalName() + "REQUEST_REFRESH_CONNECTION";

  public boolean isEnabled() {
    // Asks the provider on every call instead of caching the value.
    return syncEnabledProvider.get();
  }

  public IrisQueueTypes getQueueType() {
    return IrisQueueTypes.MESSAGES_QUEUE_TYPE;
  }

  public ImmutableList<PrefKey> getPrefKeys() {
    // Three keys: the messenger_sync_android gatekeeper key, then MessagesPrefKeys.SYNC_KEY and
    // MessagesConfigurationModule.SYNC_PREF_KEY.
    return ImmutableList.of(GkPrefKeys.forGatekeeper("messenger_sync_android"),
        MessagesPrefKeys.SYNC_KEY, MessagesConfigurationModule.SYNC_PREF_KEY);
  }

  @Nullable
  public String getRefreshAction() {
    return refreshConnectionAction;
  }

  public void requestSync() {
    // Starts with empty params and keeps no future, so the caller neither waits for the result nor
    // sees it.
    operationFactory.newInstance(MessagesSyncOperationTypes.ENSURE_SYNC, new Bundle()).setFireAndForget(true).start();
  }

  public void refreshConnection() {
    // Calls made while a refresh is pending are dropped, not queued.
    if (refreshFuture == null) {
      Bundle params = syncOperationParamsUtil.createParams(
          SyncConnectionHandler.ConnectionFreshness.REFRESH_CONNECTION);
      refreshFuture = (ListenableFuture) operationFactory.newInstance(MessagesSyncOperationTypes.ENSURE_SYNC, params)
          .setFireAndForget(true).start();
      // With directExecutor, the listener runs on the thread that completes the future. If the
      // future is already done, it runs at once on this thread, after the assignment above.
      refreshFuture.addListener(new Runnable() {
        @Override
        public void run() {
          // Allow a new refresh once this one has completed.
          refreshFuture = null;
        }
      }, MoreExecutors.directExecutor());
    }
  }

  public static MessagesSyncInitializationHandler getInstance(final @Nullable InjectorLike injector) {
    synchronized (MessagesSyncInitializationHandler.class) {
      // With no instance and a null injector, nothing is created and null is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte b = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();

          try {
            // Built from the application injector, not the caller's injector. The finally blocks
            // exit both scopes even if creation throws, and leave instance unset in that case.
            instance = createHandler(injector.getApplicationInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(b);
        }
      }
    }
    return instance;
  }

  private static MessagesSyncInitializationHandler createHandler(final InjectorLike injector) {
    return new MessagesSyncInitializationHandler(
        (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector),
        Boolean_IsMessengerSyncEnabledMethodAutoProvider.getProvider(injector),
        (SyncOperationParamsUtil) SyncOperationParamsUtil.getInstance(injector));
  }

  @Inject
  public MessagesSyncInitializationHandler(
      BlueServiceOperationFactory operationFactory,
      @IsMessengerSyncEnabled Provider<Boolean> syncEnabledProvider,
      SyncOperationParamsUtil syncOperationParamsUtil) {
    this.operationFactory = operationFactory;
    this.syncEnabledProvider = syncEnabledProvider;
    this.syncOperationParamsUtil = syncOperationParamsUtil;
  }
}
