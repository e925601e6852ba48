/*
 * Base for receivers that hear connectivity broadcasts only between register and unregister;
 * subclasses handle them in onConnectivityChanged. The registered flag, guarded by the instance
 * lock, turns a repeated register or unregister into a no-op, so the receiver is never added twice
 * or removed when not added.
 */
package com.facebook.feed.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Told when the device's network connectivity changes, while registered; a feed screen uses it
 * to reload what failed to load offline.
 */
public abstract class FeedNetworkConnectivityReceiver extends BroadcastReceiver {
  private final Context context;
  private boolean registered;

  public FeedNetworkConnectivityReceiver(Context context) {
    // Prefers the application context, so registration is not tied to one activity's lifetime;
    // uses the given context when that is null.
    this.context = context.getApplicationContext() != null
        ? context.getApplicationContext()
        : context;
  }

  public final synchronized void register() {
    if (!registered) {
      context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      registered = true;
    }
  }

  public final synchronized void unregister() {
    if (registered) {
      context.unregisterReceiver(this);
      registered = false;
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Checks the action again, so only connectivity broadcasts reach the subclass.
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
      onConnectivityChanged(context, intent);
    }
  }

  public abstract void onConnectivityChanged(Context context, Intent intent);
}
