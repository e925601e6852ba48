/*
 * Keeps two flags, app in foreground and screen on. They are seeded on the first init and then
 * kept current by two receivers. Each setter changes its flag under the lock and returns at once
 * if nothing changed; only after that does it notify listeners, outside the lock. App changes
 * reach both listener sets, while screen changes reach only the state-change listeners. Before
 * init both flags read false.
 */
package com.facebook.push.mqtt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.hardware.ScreenPowerState;
import com.facebook.common.init.INeedInit;
import com.facebook.inject.Lazy;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Follows whether the app is in the foreground and whether the device is in use (screen on), and
 * tells the {@link MqttClientStateChangeListener}s and {@link IMqttClientActiveCallback}s of each
 * change. The listener sets are read lazily: their members depend on this manager.
 */
@Singleton
public class MqttClientStateManager implements INeedInit {

  private final Context context;
  private final AppStateManager appStateManager;
  private final ScreenPowerState screenPowerState;
  private final Lazy<Set<MqttClientStateChangeListener>> stateChangeListeners;
  private final Lazy<Set<IMqttClientActiveCallback>> activeCallbacks;

  @GuardedBy("this") private boolean appActive;
  @GuardedBy("this") private boolean deviceActive;
  /**
   * Stops a second init from registering the receivers again, which would deliver every change
   * twice.
   */
  @GuardedBy("this") private boolean initialized;

  @Inject
  public MqttClientStateManager(
      Context context,
      AppStateManager appStateManager,
      ScreenPowerState screenPowerState,
      Lazy<Set<MqttClientStateChangeListener>> stateChangeListeners,
      Lazy<Set<IMqttClientActiveCallback>> activeCallbacks) {
    this.context = context;
    this.appStateManager = appStateManager;
    this.screenPowerState = screenPowerState;
    this.stateChangeListeners = stateChangeListeners;
    this.activeCallbacks = activeCallbacks;
  }

  @Override
  public void init() {
    // Flags are seeded before any receiver is registered, so the initial reading cannot overwrite
    // a state that a broadcast has already delivered.
    synchronized (this) {
      if (initialized) {
        return;
      }
      initialized = true;
      appActive = appStateManager.isAppInForeground();
      deviceActive = screenPowerState.isScreenOn();
    }
    IntentFilter appFilter = new IntentFilter();
    appFilter.addAction(AppStateManager.ACTION_APP_FOREGROUNDED);
    appFilter.addAction(AppStateManager.ACTION_APP_BACKGROUNDED);
    LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context receiverContext, Intent intent) {
        // With this filter, any action other than foregrounded is backgrounded, so it counts as
        // stopped.
        setAppActive(AppStateManager.ACTION_APP_FOREGROUNDED.equals(intent.getAction()));
      }
    }, appFilter);
    IntentFilter screenFilter = new IntentFilter();
    screenFilter.addAction(Intent.ACTION_SCREEN_ON);
    screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
    // Screen on/off comes as a system broadcast, so it is registered on the context, not the local
    // manager.
    context.registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context receiverContext, Intent intent) {
        setDeviceActive(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
      }
    }, screenFilter);
  }

  public synchronized boolean isAppActive() {
    return appActive;
  }

  public synchronized boolean isDeviceActive() {
    return deviceActive;
  }

  /**
   * Repeats are dropped; for example, two backgrounded broadcasts in a row notify only once.
   */
  void setAppActive(boolean active) {
    synchronized (this) {
      if (appActive == active) {
        return;
      }
      appActive = active;
    }
    // Notification runs outside the lock, so a slow listener does not block callers of
    // isAppActive, who already see the new value.
    for (MqttClientStateChangeListener listener : stateChangeListeners.get()) {
      if (active) {
        listener.onAppActive();
      } else {
        listener.onAppStopped();
      }
    }
    // Every state-change listener is told before any active callback.
    for (IMqttClientActiveCallback callback : activeCallbacks.get()) {
      if (active) {
        callback.onMqttClientActive();
      } else {
        callback.onMqttClientInactive();
      }
    }
  }

  void setDeviceActive(boolean active) {
    synchronized (this) {
      if (deviceActive == active) {
        return;
      }
      deviceActive = active;
    }
    // Device changes skip the active callbacks, which follow only the app's foreground state.
    for (MqttClientStateChangeListener listener : stateChangeListeners.get()) {
      if (active) {
        listener.onDeviceActive();
      } else {
        listener.onDeviceStopped();
      }
    }
  }
}
