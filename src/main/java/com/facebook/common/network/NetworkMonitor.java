package com.facebook.common.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.facebook.base.broadcast.BroadcastListener;
import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the device can reach the internet, and tells listeners when that changes (from
 * the system's connectivity broadcasts).
 */
@Singleton
public class NetworkMonitor {
  public enum State {
    CONNECTED,
    NO_INTERNET
  }

  /**
   * The state the connection changed to.
   */
  public static class StateChangedEvent {
    public final State state;

    public StateChangedEvent(State state) {
      this.state = state;
    }
  }

  private static NetworkMonitor sInstance;

  private final FbNetworkManager mNetworkManager;
  private final FbBroadcastManager mBroadcastManager;

  @Inject
  public NetworkMonitor(FbNetworkManager networkManager, FbBroadcastManager broadcastManager) {
    this.mNetworkManager = networkManager;
    this.mBroadcastManager = broadcastManager;
  }

  public static NetworkMonitor getInstance(InjectorLike injector) {
    synchronized (NetworkMonitor.class) {
      if (sInstance == null) {
        sInstance = new NetworkMonitor(
            FbNetworkManager.getInstance(injector),
            CrossProcessFbBroadcastManager.getInstance(injector));
      }
      return sInstance;
    }
  }

  public boolean isConnected() {
    return mNetworkManager.isConnected();
  }

  public State getState() {
    return isConnected() ? State.CONNECTED : State.NO_INTERNET;
  }

  /**
   * Tells the listener each time the connection changes to the state. The returned receiver is
   * registered; unregister it to stop.
   */
  public FbBroadcastManager.SelfRegistrableReceiver addStateListener(
      final State state, final BroadcastListener<StateChangedEvent> listener) {
    FbBroadcastManager.SelfRegistrableReceiver receiver = mBroadcastManager.obtainReceiverBuilder()
        .addActionReceiver(ConnectivityManager.CONNECTIVITY_ACTION, new ActionReceiver() {
          @Override
          public void onReceive(
              Context context, Intent intent, BroadcastReceiverLike broadcastReceiver) {
            if (getState() == state) {
              listener.onBroadcast(new StateChangedEvent(state));
            }
          }
        })
        .build();
    receiver.register();
    return receiver;
  }

  /**
   * Runs the runnable each time the connection changes to the state. The returned receiver is
   * registered; unregister it to stop.
   */
  public FbBroadcastManager.SelfRegistrableReceiver registerForState(
      State state, final Runnable runnable) {
    return addStateListener(state, new BroadcastListener<StateChangedEvent>() {
      @Override
      public void onBroadcast(StateChangedEvent event) {
        runnable.run();
      }
    });
  }
}
