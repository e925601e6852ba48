package com.facebook.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Sends broadcasts and registers receivers, either within the process or across the app's
 * processes. Receivers are built from {@link ActionReceiver}s, one per action.
 */
public abstract class FbBroadcastManager {

  public abstract void sendBroadcast(Intent intent);

  /** Sends a broadcast of the action alone, without extras. */
  public void sendBroadcast(String action) {
    sendBroadcast(new Intent(action));
  }

  protected abstract void registerReceiver(
      BroadcastReceiver receiver, IntentFilter filter, @Nullable Handler handler);

  protected abstract void unregisterReceiver(BroadcastReceiver receiver);

  public ReceiverBuilder obtainReceiverBuilder() {
    return new ReceiverBuilder();
  }

  public class ReceiverBuilder {
    private final Map<String, ActionReceiver> actionReceivers =
        new LinkedHashMap<String, ActionReceiver>();
    @Nullable private Handler handler;

    public ReceiverBuilder addActionReceiver(String action, ActionReceiver receiver) {
      actionReceivers.put(action, receiver);
      return this;
    }

    /**
     * The thread the receivers run on; the main thread when not set.
     */
    public ReceiverBuilder setHandler(@Nullable Handler handler) {
      this.handler = handler;
      return this;
    }

    public SelfRegistrableReceiver build() {
      return new SelfRegistrableReceiver(ImmutableMap.copyOf(actionReceivers), handler);
    }
  }

  /**
   * A receiver of a few actions that registers itself with the manager that built it.
   */
  public class SelfRegistrableReceiver implements BroadcastReceiverLike {
    private final ImmutableMap<String, ActionReceiver> actionReceivers;
    @Nullable private final Handler handler;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // A broadcast already queued when the receiver unregistered doesn't reach it.
        ActionReceiver actionReceiver = actionReceivers.get(intent.getAction());
        if (actionReceiver != null && isRegistered()) {
          actionReceiver.onReceive(context, intent, SelfRegistrableReceiver.this);
        }
      }
    };
    private boolean registered;

    SelfRegistrableReceiver(
        ImmutableMap<String, ActionReceiver> actionReceivers, @Nullable Handler handler) {
      this.actionReceivers = actionReceivers;
      this.handler = handler;
    }

    public synchronized void register() {
      if (registered) {
        return;
      }
      IntentFilter filter = new IntentFilter();
      for (String action : actionReceivers.keySet()) {
        filter.addAction(action);
      }
      registerReceiver(receiver, filter, handler);
      registered = true;
    }

    public synchronized void unregister() {
      if (registered) {
        unregisterReceiver(receiver);
        registered = false;
      }
    }

    public synchronized boolean isRegistered() {
      return registered;
    }
  }
}
