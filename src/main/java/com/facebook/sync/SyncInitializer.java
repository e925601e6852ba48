/*
 * Keeps one instance per application injector. On the first init it registers, per handler, one
 * listener for each of its preference keys and, when it has an action name, an action on a single
 * shared local receiver; then init and every login start each handler. Every start, listener and
 * action first checks that a user is logged in and the handler's sync is enabled.
 */
package com.facebook.sync;

import android.content.Context;
import android.content.Intent;

import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.component.AuthenticationResult;
import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.init.INeedInit;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Starts the app's sync queues (every {@link SyncInitializationHandler} of the set the sync
 * modules add to) once the app is up and again on login, while a user is logged in and the
 * queue is on. A change of a queue's preferences (its gatekeepers) starts it when it is on then;
 * the queue's broadcast action asks for its connection to be refreshed.
 */
@Singleton
public class SyncInitializer implements INeedInit, AuthComponent {
  /**
   * Keyed by the application injector, never by the injector passed in; reads and writes happen
   * only under getInstance's class lock.
   */
  private static final Map<InjectorLike, SyncInitializer> instances =
      new WeakHashMap<InjectorLike, SyncInitializer>();

  /**
   * Lazy, so the handler set is built on first use in init, onLogin or listen, not at
   * construction.
   */
  private final Lazy<Set<SyncInitializationHandler>> handlers;
  private final FbSharedPreferences fbSharedPreferences;
  private final FbBroadcastManager localBroadcastManager;
  private final LoggedInUserAuthDataStore loggedInUserAuthDataStore;
  /**
   * Guarded by listen's lock; set before registering so a second init adds no duplicate listeners
   * or receivers.
   */
  private boolean listening;

  /** One per application injector, so a later app's start never reaches an earlier app's queues. */
  public static synchronized SyncInitializer getInstance(InjectorLike injector) {
    // Two injectors of the same application resolve to the same application injector here, so both
    // get the same instance.
    InjectorLike applicationInjector = injector.getApplicationInjector();
    SyncInitializer instance = instances.get(applicationInjector);
    if (instance == null) {
      instance = new SyncInitializer(
          applicationInjector.getSetLazy(SyncInitializationHandler.class),
          FbSharedPreferencesImpl.getInstance(applicationInjector),
          LocalFbBroadcastManager.getInstance(applicationInjector),
          applicationInjector.getInstance(LoggedInUserAuthDataStore.class));
      instances.put(applicationInjector, instance);
    }
    return instance;
  }

  public SyncInitializer(
      Lazy<Set<SyncInitializationHandler>> handlers,
      FbSharedPreferences fbSharedPreferences,
      FbBroadcastManager localBroadcastManager,
      LoggedInUserAuthDataStore loggedInUserAuthDataStore) {
    this.handlers = handlers;
    this.fbSharedPreferences = fbSharedPreferences;
    this.localBroadcastManager = localBroadcastManager;
    this.loggedInUserAuthDataStore = loggedInUserAuthDataStore;
  }

  @Override
  public void init() {
    // Listeners are registered before the first start pass, so a preference change during that
    // pass still triggers a start check.
    listen();
    for (SyncInitializationHandler handler : handlers.get()) {
      startIfEnabled(handler);
    }
  }

  @Override
  public void onLogin(@Nullable AuthenticationResult authenticationResult) {
    // Login registers no listeners; if onLogin runs before init, handlers start but preference
    // changes are not watched until init.
    for (SyncInitializationHandler handler : handlers.get()) {
      startIfEnabled(handler);
    }
  }

  private synchronized void listen() {
    if (listening) {
      return;
    }
    listening = true;
    FbBroadcastManager.ReceiverBuilder receiverBuilder =
        localBroadcastManager.obtainReceiverBuilder();
    // Lets the code skip building and registering a receiver when no handler has an action.
    boolean hasActions = false;
    for (final SyncInitializationHandler handler : handlers.get()) {
      for (PrefKey prefKey : handler.getPrefKeys()) {
        // One listener per key: a handler with three keys gets three listeners, each rerunning the
        // full check, so turning a key off never starts the queue.
        fbSharedPreferences.registerOnSharedPreferenceChangeListener(
            prefKey,
            new FbSharedPreferences.OnSharedPreferenceChangeListener() {
              @Override
              public void onSharedPreferenceChanged(FbSharedPreferences preferences, PrefKey key) {
                startIfEnabled(handler);
              }
            });
      }
      if (handler.getActionName() != null) {
        hasActions = true;
        receiverBuilder.addActionReceiver(handler.getActionName(), new ActionReceiver() {
          @Override
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
            // Same check as startIfEnabled, but the action refreshes the connection instead of
            // starting sync.
            if (loggedInUserAuthDataStore.isLoggedIn() && handler.isSyncEnabled()) {
              handler.requestConnectionRefresh();
            }
          }
        });
      }
    }
    if (hasActions) {
      // One receiver carries every handler's action.
      receiverBuilder.build().register();
    }
  }

  private void startIfEnabled(SyncInitializationHandler handler) {
    // Login is checked first, so isSyncEnabled is not asked while logged out.
    if (loggedInUserAuthDataStore.isLoggedIn() && handler.isSyncEnabled()) {
      handler.startSync();
    }
  }
}
