package com.facebook.multiprocess.peer.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;

/**
 * The state that the processes of one peer role share. Each process sets its properties here; a
 * change is kept locally and broadcast to the app's other processes, which keep it as state. A
 * property key is a Uri: setting a key to null clears it and every key beneath it.
 */
public class StatefulPeerManager {
  private static final String EXTRA_KEY = "key";
  private static final String EXTRA_VALUE = "value";
  private static final String EXTRA_PID = "pid";

  private final Context context;
  private final String action;
  private final ConcurrentMap<Uri, Object> states = Maps.newConcurrentMap();

  /**
   * @param action the broadcast action of this peer role; processes of one role listen on it.
   */
  public StatefulPeerManager(Context context, String action) {
    this.context = context.getApplicationContext() != null
        ? context.getApplicationContext()
        : context;
    this.action = action;
    IntentFilter filter = new IntentFilter(action);
    if (Build.VERSION.SDK_INT >= 33) {
      // Only this app's processes (same uid) send these, so the receiver is not exported.
      this.context.registerReceiver(new PeerStateReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      this.context.registerReceiver(new PeerStateReceiver(), filter);
    }
  }

  /**
   * Sets a property of this process and tells the peers. A null value removes the key and the keys
   * beneath it.
   */
  public void setProperty(Uri key, @Nullable Object value) {
    applyState(key, value);
    // A value that can't travel in an intent stays with this process.
    if (value != null && !(value instanceof Serializable)) {
      return;
    }
    Intent intent = new Intent(action);
    intent.setPackage(context.getPackageName());
    intent.putExtra(EXTRA_PID, Process.myPid());
    intent.putExtra(EXTRA_KEY, key);
    if (value != null) {
      intent.putExtra(EXTRA_VALUE, (Serializable) value);
    }
    context.sendBroadcast(intent);
  }

  /**
   * The last value that this process or a peer set for the key, or null.
   */
  @Nullable
  public Object getState(Uri key) {
    return states.get(key);
  }

  void applyState(Uri key, @Nullable Object value) {
    if (value != null) {
      states.put(key, value);
      return;
    }
    String prefix = key.toString();
    for (Iterator<Map.Entry<Uri, Object>> it = states.entrySet().iterator(); it.hasNext(); ) {
      String stateKey = it.next().getKey().toString();
      if (stateKey.equals(prefix) || stateKey.startsWith(prefix + "/")) {
        it.remove();
      }
    }
  }

  /**
   * Takes in the changes that the peers in other processes broadcast.
   */
  class PeerStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context receiverContext, Intent intent) {
      Bundle extras = intent.getExtras();
      // This process already applied its own change when it set the property.
      if (extras == null || extras.getInt(EXTRA_PID) == Process.myPid()) {
        return;
      }
      Uri key = extras.getParcelable(EXTRA_KEY);
      if (key != null) {
        applyState(key, extras.getSerializable(EXTRA_VALUE));
      }
    }
  }
}
