/*
 * Relays network connectivity to listeners, but only while the banner experiment reports enabled.
 * start registers two NetworkMonitor callbacks, one for CONNECTED and one for NO_INTERNET, each
 * sending a change notification, then calls refreshState to push the current state as an initial
 * notification. stop unregisters those receivers and drops the listeners, so nothing is delivered
 * again until the next start. Every notification goes through notifyListeners, which checks the
 * experiment before recording or delivering anything.
 */
package com.facebook.ui.errors;

import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.network.NetworkMonitor;
import com.facebook.common.network.OnConnectionChangedListener;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

/**
 * Notifies listeners of connectivity changes while the banner experiment is enabled.
 */
public class ConnectivityBannerController {

  /**
   * Set by start and nulled by stop; notifyListeners skips delivery while it is null.
   */
  private OnConnectionChangedListener[] connectionListeners;

  /**
   * Written by notifyListeners only when the banner is enabled; starts as CONNECTED.
   */
  private NetworkMonitor.State state = NetworkMonitor.State.CONNECTED;

  private ConnectivityBannerQuickExperimentController quickExperimentController;
  private NetworkMonitor networkMonitor;

  private List<FbBroadcastManager.SelfRegistrableReceiver> receivers;

  private static ConnectivityBannerController createInstance(InjectorLike injectorLike) {
    return new ConnectivityBannerController(
        ConnectivityBannerQuickExperimentController.getInstance(injectorLike),
        NetworkMonitor.getInstance(injectorLike));
  }

  /**
   * Builds a new controller on each call rather than caching one.
   */
  public static ConnectivityBannerController getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Inject
  public ConnectivityBannerController(
      ConnectivityBannerQuickExperimentController quickExperimentController,
      NetworkMonitor networkMonitor) {
    this.quickExperimentController = quickExperimentController;
    this.networkMonitor = networkMonitor;
  }

  /**
   * Listens to connectivity changes until {@link #stop()} is called.
   */
  public void start(OnConnectionChangedListener... selectors) {
    // Replaces any earlier receiver list and listener array.
    receivers = Lists.newArrayList();
    connectionListeners = selectors;

    receivers.add(
        networkMonitor.registerForState(NetworkMonitor.State.CONNECTED, new Runnable() {
            @Override
            public void run() {
              notifyListeners(NetworkMonitor.State.CONNECTED, false);
            }
          }));
    receivers.add(
        networkMonitor.registerForState(NetworkMonitor.State.NO_INTERNET, new Runnable() {
            @Override
            public void run() {
              notifyListeners(NetworkMonitor.State.NO_INTERNET, false);
            }
          }));

    // Delivers the current state as an initial state right away instead of waiting for the next
    // change.
    refreshState();
  }

  public void stop() {
    // Lets stop run before start, or twice, without failing.
    if (receivers != null) {
      for (int i = 0; i < receivers.size(); i++) {
        receivers.get(i).unregister();
      }
      receivers.clear();
      receivers = null;
    }
    connectionListeners = null;
  }

  public void refreshState() {
    // Maps isConnected to a state: true gives CONNECTED, false gives NO_INTERNET, sent with
    // isInitialState true.
    notifyListeners(networkMonitor.isConnected()
        ? NetworkMonitor.State.CONNECTED
        : NetworkMonitor.State.NO_INTERNET,
        true);
  }

  private void notifyListeners(NetworkMonitor.State newState, boolean isInitialState) {
    // When the experiment is off, nothing is recorded or delivered; each call also logs an
    // exposure through isEnabled.
    if (!isBannerEnabled()) {
      return;
    }

    state = newState;
    if (connectionListeners != null) {
      for (int i = 0; i < connectionListeners.length; i++) {
        // Listeners only learn connected or not: NO_INTERNET is passed as false.
        boolean connected = (newState == NetworkMonitor.State.CONNECTED);
        if (isInitialState) {
          connectionListeners[i].onInitialConnectionState(connected);
        } else {
          connectionListeners[i].onConnectionChanged(connected);
        }
      }
    }
  }

  public boolean isBannerEnabled() {
    return quickExperimentController.isEnabled();
  }
}
