/*
 * Sends broadcasts limited to this app's package and registers receivers on the application
 * context. getInstance caches one manager in static fields and rebuilds it when the injector's
 * application context is another object. Sending, registering and unregistering all go through
 * that context.
 */
package com.facebook.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Broadcasts to every process of this app, and to no other app.
 */
@Singleton
public class CrossProcessFbBroadcastManager extends FbBroadcastManager {

  private static CrossProcessFbBroadcastManager sInstance;
  private static Context sInstanceContext;

  private final Context context;

  @Inject
  public CrossProcessFbBroadcastManager(Context context) {
    this.context = context;
  }

  public static CrossProcessFbBroadcastManager getInstance(InjectorLike injector) {
    Context context = injector.getInstance(Context.class).getApplicationContext();
    synchronized (CrossProcessFbBroadcastManager.class) {
      // The check compares identity: any other application context object replaces the cached
      // manager.
      if (sInstance == null || sInstanceContext != context) {
        sInstance = new CrossProcessFbBroadcastManager(context);
        sInstanceContext = context;
      }
      return sInstance;
    }
  }

  @Override
  public void sendBroadcast(Intent intent) {
    // Restricting the intent to this package keeps other apps from receiving it. The caller's
    // intent is changed in place.
    intent.setPackage(context.getPackageName());
    context.sendBroadcast(intent);
  }

  @Override
  protected void registerReceiver(
      BroadcastReceiver receiver, IntentFilter filter, @Nullable Handler handler) {
    if (Build.VERSION.SDK_INT >= 33) {
      // Only this app's processes (same uid) send these, so the receiver is not exported.
      context.registerReceiver(receiver, filter, null, handler, Context.RECEIVER_NOT_EXPORTED);
    } else {
      // Before API 33 there is no export flag, and the receiver is registered with no required
      // permission.
      context.registerReceiver(receiver, filter, null, handler);
    }
  }

  @Override
  protected void unregisterReceiver(BroadcastReceiver receiver) {
    context.unregisterReceiver(receiver);
  }
}
