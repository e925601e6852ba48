/*
 * Holds one partial wake lock, which keeps the CPU running while the screen may turn off, behind a
 * lazily created shared instance; callers pair acquire and release around work that must not be
 * suspended.
 */
package com.facebook.photos.upload.uploaders;

import android.content.Context;
import android.os.PowerManager;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * An utility class for wrapping wake lock operations
 */
@Singleton
public class WakeLockHandler {

  private static WakeLockHandler instance;

  private PowerManager.WakeLock wakeLock;

  private int timeoutMillis;

  private static WakeLockHandler create(InjectorLike i) {
    return new WakeLockHandler(i.getApplicationInjector().getInstance(Context.class));
  }

  @Inject
  public WakeLockHandler(Context context) {

    // 30 * 60 * 1000 = 1,800,000 ms, so each acquire lets the lock lapse on its own after 30
    // minutes if release is never called.
    this.timeoutMillis = 30 * 60 * 1000;

    PowerManager powerManager =
        (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    wakeLock =
        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MediaUploader");
    // Without reference counting, one release drops the lock however many acquires came before it.
    wakeLock.setReferenceCounted(false);
  }

  public static WakeLockHandler getInstance(@Nullable InjectorLike injector) {
    synchronized (WakeLockHandler.class) {
      // The instance is built at most once; a call with a null injector before that returns null.
      if (instance == null && injector != null) {
        ScopeSet $scopeSet = ScopeSet.get();
        byte $savedScopeSetState = $scopeSet.getScope();

        try {
          SingletonScope $singleton = injector.getInstance(SingletonScope.class);
          // Construction runs inside the singleton scope, and both finally blocks restore the
          // earlier scope state even if construction throws.
          InjectorThreadStack $threadStack = $singleton.enterScope();
          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            $singleton.exitScope($threadStack);
          }
        } finally {
          $scopeSet.exitScope($savedScopeSetState);
        }
      }

      return instance;
    }
  }


  public void acquire() {
    wakeLock.acquire(timeoutMillis);
  }

  public void release() {
    wakeLock.release();
  }
}
