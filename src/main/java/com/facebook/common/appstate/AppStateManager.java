/*
 * Tracks how many of the app's activities are resumed through Application lifecycle callbacks, and
 * records uptime stamps on each transition. The resume and pause hooks update the count under the
 * instance lock, then send the matching local broadcast outside it; the query methods read the
 * same guarded state.
 */
package com.facebook.common.appstate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Knows whether the user is in the app: the app is in the foreground while one of its activities
 * is resumed. Each change is broadcast locally as {@link #ACTION_APP_FOREGROUNDED} or
 * {@link #ACTION_APP_BACKGROUNDED}.
 */
@Singleton
public class AppStateManager {
  public static final String ACTION_APP_FOREGROUNDED = "com.facebook.common.appstate.FOREGROUNDED";
  public static final String ACTION_APP_BACKGROUNDED = "com.facebook.common.appstate.BACKGROUNDED";

  private static AppStateManager sInstance;

  private final Context mContext;

  /**
   * Resumes minus pauses, never below zero; above zero means foreground.
   */
  @GuardedBy("this")
  private int mResumedActivities;

  /**
   * Stays -1 until the first transition, and the elapsed-time getters report that as -1.
   */
  @GuardedBy("this")
  private long mForegroundedAtUptimeMs = -1;

  @GuardedBy("this")
  private long mBackgroundedAtUptimeMs = -1;

  @Inject
  public AppStateManager(Context context) {
    // Registration needs the Application, which the application context normally is; the given
    // context is used when there is none.
    this.mContext = context.getApplicationContext() != null
        ? context.getApplicationContext()
        : context;
    // With any other context no callbacks are registered, so the count stays 0, the app reads as
    // background, and both elapsed times stay -1.
    if (mContext instanceof Application) {
      ((Application) mContext).registerActivityLifecycleCallbacks(new LifecycleListener());
    }
  }

  public static AppStateManager getInstance(InjectorLike injector) {
    synchronized (AppStateManager.class) {
      if (sInstance == null) {
        sInstance = new AppStateManager(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return sInstance;
    }
  }

  public synchronized boolean isAppInForeground() {
    return mResumedActivities > 0;
  }

  /**
   * Milliseconds since the app last came to the foreground, or -1 when it never did.
   */
  public synchronized long getMillisSinceForeground() {
    // Uptime stops during deep sleep. Example: foregrounded at 10000 and now 12500 gives 2500.
    return mForegroundedAtUptimeMs < 0 ? -1 : SystemClock.uptimeMillis() - mForegroundedAtUptimeMs;
  }

  /**
   * Milliseconds since the app last went to the background, or -1 when it never did.
   */
  public synchronized long getMillisSinceBackground() {
    return mBackgroundedAtUptimeMs < 0 ? -1 : SystemClock.uptimeMillis() - mBackgroundedAtUptimeMs;
  }

  void onActivityResumed() {
    boolean foregrounded;
    synchronized (this) {
      // Only the step from 0 to 1 counts as coming to the foreground. Switching between two of the
      // app's activities pauses one before resuming the other, which sends a BACKGROUNDED and then
      // a FOREGROUNDED broadcast.
      foregrounded = mResumedActivities == 0;
      mResumedActivities++;
      if (foregrounded) {
        mForegroundedAtUptimeMs = SystemClock.uptimeMillis();
      }
    }
    if (foregrounded) {
      LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_APP_FOREGROUNDED));
    }
  }

  void onActivityPaused() {
    boolean backgrounded;
    synchronized (this) {
      // Clamped at zero: a pause with no counted resume leaves 0, which still counts as a
      // background step and refreshes the stamp and the broadcast.
      mResumedActivities = Math.max(0, mResumedActivities - 1);
      backgrounded = mResumedActivities == 0;
      if (backgrounded) {
        mBackgroundedAtUptimeMs = SystemClock.uptimeMillis();
      }
    }
    if (backgrounded) {
      LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_APP_BACKGROUNDED));
    }
  }

  /**
   * Only resume and pause change state; the other callbacks do nothing.
   */
  private class LifecycleListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
      AppStateManager.this.onActivityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
      AppStateManager.this.onActivityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
  }
}
