package com.facebook.common.async;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;

/**
 * Runs work on the main thread when it next has nothing else to do, so that deferred work
 * (drawing caches, cleanups) never delays a frame. Posted runnables run in order.
 */
public class DeferredHandler {
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());

  @GuardedBy("this")
  private final LinkedList<Runnable> mPending = new LinkedList<Runnable>();

  @GuardedBy("this")
  private boolean mIdleHandlerAdded;

  @Inject
  public DeferredHandler() {
  }

  /**
   * The app's shared instance, as the singleton binding gives it.
   */
  public static DeferredHandler getInstance(InjectorLike injector) {
    return injector.getInstance(DeferredHandler.class);
  }

  public void post(Runnable runnable) {
    synchronized (this) {
      mPending.add(runnable);
      if (mIdleHandlerAdded) {
        return;
      }
      mIdleHandlerAdded = true;
    }
    // The idle handler must be added on the main thread's queue.
    mMainHandler.post(new Runnable() {
      @Override
      public void run() {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
          @Override
          public boolean queueIdle() {
            return runPending();
          }
        });
      }
    });
  }

  /**
   * Drops the runnable if it has not run yet.
   */
  public synchronized void remove(Runnable runnable) {
    mPending.remove(runnable);
  }

  /**
   * Runs what is pending; false (remove the idle handler) once nothing is left.
   */
  private boolean runPending() {
    List<Runnable> toRun;
    synchronized (this) {
      toRun = new ArrayList<Runnable>(mPending);
      mPending.clear();
    }
    for (Runnable runnable : toRun) {
      runnable.run();
    }
    synchronized (this) {
      if (mPending.isEmpty()) {
        mIdleHandlerAdded = false;
        return false;
      }
      return true;
    }
  }
}
