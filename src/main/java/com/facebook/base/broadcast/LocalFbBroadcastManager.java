/*
 * Wraps the support LocalBroadcastManager of the application context, so broadcasts and receivers
 * stay inside this process. getInstance caches one manager in static fields and rebuilds it when
 * the injector's application context changes. getLazy defers that lookup until first use.
 */
package com.facebook.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Broadcasts within this process only.
 */
@Singleton
public class LocalFbBroadcastManager extends FbBroadcastManager {

  private static LocalFbBroadcastManager sInstance;
  private static Context sInstanceContext;

  private final LocalBroadcastManager localBroadcastManager;

  @Inject
  public LocalFbBroadcastManager(Context context) {
    // The support library keeps one LocalBroadcastManager per process, so every manager built here
    // sends through the same one.
    this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
  }

  /**
   * One manager per application context.
   */
  public static LocalFbBroadcastManager getInstance(InjectorLike injector) {
    Context context = injector.getInstance(Context.class).getApplicationContext();
    synchronized (LocalFbBroadcastManager.class) {
      // A different application context object replaces the cached manager, while the same object
      // reuses it.
      if (sInstance == null || sInstanceContext != context) {
        sInstance = new LocalFbBroadcastManager(context);
        sInstanceContext = context;
      }
      return sInstance;
    }
  }

  /**
   * Each get call re-runs getInstance, so the lazy returns whatever manager is cached at that
   * moment rather than keeping its own.
   */
  public static Lazy<LocalFbBroadcastManager> getLazy(final InjectorLike injector) {
    return new Lazy<LocalFbBroadcastManager>() {
      @Override
      public LocalFbBroadcastManager get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public void sendBroadcast(Intent intent) {
    localBroadcastManager.sendBroadcast(intent);
  }

  /**
   * Local broadcasts are delivered on the main thread, so the handler is not used.
   */
  @Override
  protected void registerReceiver(
      BroadcastReceiver receiver, IntentFilter filter, @Nullable Handler handler) {
    localBroadcastManager.registerReceiver(receiver, filter);
  }

  @Override
  protected void unregisterReceiver(BroadcastReceiver receiver) {
    localBroadcastManager.unregisterReceiver(receiver);
  }
}
