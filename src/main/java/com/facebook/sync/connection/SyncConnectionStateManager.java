package com.facebook.sync.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.facebook.inject.InjectorLike;
import com.facebook.push.mqtt.service.ChannelConnectivityTracker;
import com.facebook.sync.model.IrisQueueTypes;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether each sync queue is attached to the MQTT connection that is up now. The server sends a
 * queue's deltas on the connection on which the queue was created or last resumed; after the
 * connection dropped and came back, the queue has to be resumed. Times are
 * {@link SystemClock#elapsedRealtime()}, as in MqttResponse.connectionInfo.
 */
@Singleton
public class SyncConnectionStateManager {
  private static SyncConnectionStateManager instance;

  private final ChannelConnectivityTracker channelConnectivityTracker;

  @GuardedBy("this") private final Map<IrisQueueTypes, Long> queueAttachedTimes =
      Maps.newEnumMap(IrisQueueTypes.class);
  @GuardedBy("this") private long lastConnectedTime = -1;

  @Inject
  public SyncConnectionStateManager(
      Context context, ChannelConnectivityTracker channelConnectivityTracker) {
    this.channelConnectivityTracker = channelConnectivityTracker;
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context receiverContext, Intent intent) {
        if (intent.getBooleanExtra(ChannelConnectivityTracker.EXTRA_CONNECTED, false)) {
          onConnected(SystemClock.elapsedRealtime());
        }
      }
    };
    IntentFilter filter = new IntentFilter(ChannelConnectivityTracker.ACTION_CHANNEL_STATE_CHANGED);
    if (Build.VERSION.SDK_INT >= 33) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      context.registerReceiver(receiver, filter);
    }
  }

  public static synchronized SyncConnectionStateManager getInstance(InjectorLike injector) {
    if (instance == null) {
      InjectorLike app = injector.getApplicationInjector();
      instance = new SyncConnectionStateManager(
          app.getInstance(Context.class), ChannelConnectivityTracker.getInstance(app));
    }
    return instance;
  }

  synchronized void onConnected(long connectedTime) {
    lastConnectedTime = connectedTime;
  }

  /**
   * The queue was created by an answer that arrived at connectionInfo.
   */
  public synchronized void onQueueCreated(IrisQueueTypes queueType, long connectionInfo) {
    queueAttachedTimes.put(queueType, connectionInfo);
  }

  /**
   * The queue was resumed on the connection that is up now.
   */
  public synchronized void onQueueResumed(IrisQueueTypes queueType) {
    queueAttachedTimes.put(queueType, SystemClock.elapsedRealtime());
  }

  /**
   * The queue's state is gone (e.g. it failed and is to be created again).
   */
  public synchronized void onQueueDetached(IrisQueueTypes queueType) {
    queueAttachedTimes.remove(queueType);
  }

  /**
   * True when the channel is up and the queue was attached since it last came up.
   */
  public synchronized boolean isQueueConnected(IrisQueueTypes queueType) {
    Long attachedTime = queueAttachedTimes.get(queueType);
    return attachedTime != null
        && attachedTime >= lastConnectedTime
        && channelConnectivityTracker.isConnected();
  }
}
