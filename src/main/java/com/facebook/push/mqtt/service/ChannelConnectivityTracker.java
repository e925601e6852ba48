package com.facebook.push.mqtt.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the MQTT channel of the push service is connected, as the service last broadcast it
 * ({@link #ACTION_CHANNEL_STATE_CHANGED} with {@link #EXTRA_CONNECTED}). Not connected until the
 * service says otherwise.
 */
@Singleton
public class ChannelConnectivityTracker {
  public static final String ACTION_CHANNEL_STATE_CHANGED =
      "com.facebook.push.mqtt.ACTION_CHANNEL_STATE_CHANGED";
  public static final String EXTRA_CONNECTED = "is_connected";

  private static ChannelConnectivityTracker sInstance;

  @GuardedBy("this") private boolean connected;

  @Inject
  public ChannelConnectivityTracker(Context context) {
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context receiverContext, Intent intent) {
        setConnected(intent.getBooleanExtra(EXTRA_CONNECTED, false));
      }
    };
    IntentFilter filter = new IntentFilter(ACTION_CHANNEL_STATE_CHANGED);
    // The service broadcasts from the app's own processes: nothing outside the app is heard.
    if (Build.VERSION.SDK_INT >= 33) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      context.registerReceiver(receiver, filter);
    }
  }

  public static ChannelConnectivityTracker getInstance(InjectorLike injector) {
    synchronized (ChannelConnectivityTracker.class) {
      if (sInstance == null) {
        sInstance = new ChannelConnectivityTracker(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  public synchronized boolean isConnected() {
    return connected;
  }

  synchronized void setConnected(boolean connected) {
    this.connected = connected;
  }
}
