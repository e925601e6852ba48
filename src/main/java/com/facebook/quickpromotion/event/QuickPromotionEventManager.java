/*
 * Tracks whether the device is on a metered connection and stamps the clock time whenever that
 * flips. The constructor reads the starting state, then registers a local broadcast receiver whose
 * connectivity callback runs onConnectivityChanged. That method and the getter lock on the
 * instance, so readers never see a half-updated state. getInstance builds one shared instance from
 * the injector using double-checked locking.
 */
package com.facebook.quickpromotion.event;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.net.ConnectivityManagerCompat;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.android.ConnectivityManagerMethodAutoProvider;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Watches connectivity changes and keeps the time at which the connection last went from metered
 * to unmetered or back, for the quick promotion filters on that time. 0 means no change seen yet.
 */
public class QuickPromotionEventManager {
  /**
   * Volatile so that a thread taking the unlocked first check in getInstance sees a fully
   * constructed instance.
   */
  private static volatile QuickPromotionEventManager instance;

  private final FbNetworkManager networkManager;
  private final ConnectivityManager connectivityManager;
  private final Clock clock;
  private final FbBroadcastManager.SelfRegistrableReceiver connectivityReceiver;

  /**
   * The state last seen; being disconnected counts as not metered.
   */
  private boolean metered;
  private long lastMeteredConnectionChangeTime;

  @Inject
  public QuickPromotionEventManager(
      @LocalBroadcast FbBroadcastManager broadcastManager,
      FbNetworkManager networkManager,
      ConnectivityManager connectivityManager,
      Clock clock) {
    this.networkManager = networkManager;
    this.connectivityManager = connectivityManager;
    this.clock = clock;
    // Read before the receiver exists so the first broadcast compares against the real state.
    // Without it the field starts false, and starting on a metered link would record a false
    // change on the first broadcast.
    this.metered = isMetered();
    this.connectivityReceiver = broadcastManager.obtainReceiverBuilder()
        .addActionReceiver(ConnectivityManager.CONNECTIVITY_ACTION, new ActionReceiver() {
          @Override
          public void onReceive(
              Context context, Intent intent, BroadcastReceiverLike receiver) {
            onConnectivityChanged();
          }
        })
        .build();
    this.connectivityReceiver.register();
  }

  public static QuickPromotionEventManager getInstance(InjectorLike injector) {
    // Double-checked locking: the lock is taken only while no instance exists, and the second
    // check stops two threads from both constructing one.
    if (instance == null) {
      synchronized (QuickPromotionEventManager.class) {
        if (instance == null) {
          instance = new QuickPromotionEventManager(
              LocalFbBroadcastManager.getInstance(injector),
              FbNetworkManager.getInstance(injector),
              ConnectivityManagerMethodAutoProvider.getInstance(injector),
              SystemClockMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /**
   * When the connection last changed between metered and unmetered, in the clock's milliseconds.
   */
  public synchronized long getLastMeteredConnectionChangeTime() {
    return lastMeteredConnectionChangeTime;
  }

  synchronized void onConnectivityChanged() {
    boolean nowMetered = isMetered();
    // Only a flip updates the time. For example, unmetered to metered at clock 5000 stores 5000; a
    // later broadcast that is still metered leaves 5000.
    if (nowMetered != metered) {
      metered = nowMetered;
      lastMeteredConnectionChangeTime = clock.now();
    }
  }

  private boolean isMetered() {
    // Checks the connection first, so being offline reads as unmetered whatever the last active
    // network was.
    return networkManager.isConnected()
        && ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager);
  }
}
