/*
 * Tracks the resumed activity. The constructor registers lifecycle callbacks on the Application,
 * and their resume and pause events set and clear a weak reference that getForegroundActivity
 * reads. getInstance keeps one instance, built from the application injector's context. Every read
 * or write of the reference is synchronized on that instance.
 */
package com.facebook.orca.notify;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.inject.InjectorLike;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Knows which activity of the app is in the foreground (resumed), so that notifications can tell
 * whether the user is looking at the app. The activity is held weakly.
 */
@Singleton
public class MessagesForegroundActivityListener {
  /**
   * Shared by every getInstance call, and created under the class lock.
   */
  private static MessagesForegroundActivityListener instance;

  @Nullable private WeakReference<Activity> foregroundActivity;

  @Inject
  public MessagesForegroundActivityListener(Context context) {
    // Prefers the application context so the callbacks register on the Application; a context
    // without one is used as it is.
    Context appContext = context.getApplicationContext() != null
        ? context.getApplicationContext()
        : context;
    // If the context is not an Application, no callbacks are registered and getForegroundActivity
    // always returns null.
    if (appContext instanceof Application) {
      ((Application) appContext).registerActivityLifecycleCallbacks(new LifecycleListener());
    }
  }

  public static MessagesForegroundActivityListener getInstance(InjectorLike injector) {
    synchronized (MessagesForegroundActivityListener.class) {
      if (instance == null) {
        instance = new MessagesForegroundActivityListener(
            injector.getApplicationInjector().getInstance(Context.class));
      }
      return instance;
    }
  }

  /** The resumed activity of the app, or null when none is. */
  @Nullable
  public synchronized Activity getForegroundActivity() {
    return foregroundActivity == null ? null : foregroundActivity.get();
  }

  synchronized void onActivityResumed(Activity activity) {
    // A resume replaces whatever was held before, without waiting for the earlier activity's
    // pause.
    foregroundActivity = new WeakReference<Activity>(activity);
  }

  synchronized void onActivityPaused(Activity activity) {
    // Clears only when the paused activity is the one held, so a late pause of an older activity
    // leaves a newer resumed one in place; the nested synchronized call reenters the same lock.
    if (getForegroundActivity() == activity) {
      foregroundActivity = null;
    }
  }

  /**
   * Only resume and pause are forwarded; the other lifecycle events are ignored.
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
      MessagesForegroundActivityListener.this.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      MessagesForegroundActivityListener.this.onActivityPaused(activity);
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
