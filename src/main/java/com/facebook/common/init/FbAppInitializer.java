package com.facebook.common.init;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.FbBroadcastManagerType;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.inject.FbInjector;

import java.lang.annotation.Annotation;
import java.util.Set;

/**
 * Runs the app's init, the INeedInit sets that {@link AppInitModule} declares, in this order:
 * <ol>
 *   <li>on the calling thread: registers every {@link INeedInitForBroadcastReceiverRegistration};
 *   <li>on a background thread: the {@link NeedsHighPriorityInitOnBackgroundThread} components,
 *       then their {@link InitCompletedListener}s (which open the {@link AppInitLock});
 *   <li>on the main thread: the {@link NeedsLowPriorityInitOnUiThread} components and listeners;
 *   <li>back on the background thread: the {@link NeedsLowPriorityInitOnBackgroundThread}
 *       components and listeners.
 * </ol>
 * A component whose init throws is logged and skipped, so one failure does not stop the rest.
 * The application calls {@link #start} once, from its onCreate.
 */
public class FbAppInitializer {

  private static final String TAG = "AppInit";

  private final FbInjector injector;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public FbAppInitializer(FbInjector injector) {
    this.injector = injector.getApplicationInjector();
  }

  /**
   * Starts the app's init and returns at once; the background part runs on its own thread.
   * @return that thread, so a caller may wait for it
   */
  public static Thread start(FbInjector injector) {
    return new FbAppInitializer(injector).start();
  }

  public Thread start() {
    registerBroadcastReceivers();
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        runPhase(NeedsHighPriorityInitOnBackgroundThread.class);
        runOnMainThreadAndWait(new Runnable() {
          @Override
          public void run() {
            runPhase(NeedsLowPriorityInitOnUiThread.class);
          }
        });
        runPhase(NeedsLowPriorityInitOnBackgroundThread.class);
      }
    }, "FbAppInitializer");
    thread.start();
    return thread;
  }

  void registerBroadcastReceivers() {
    Set<INeedInitForBroadcastReceiverRegistration> registrations =
        injector.getSet(INeedInitForBroadcastReceiverRegistration.class);
    for (INeedInitForBroadcastReceiverRegistration registration : registrations) {
      FbBroadcastManager manager = registration.getBroadcastManager() == FbBroadcastManagerType.LOCAL
          ? LocalFbBroadcastManager.getInstance(injector)
          : CrossProcessFbBroadcastManager.getInstance(injector);
      FbBroadcastManager.ReceiverBuilder builder = manager.obtainReceiverBuilder();
      for (Object action : registration.getActions()) {
        builder.addActionReceiver((String) action, registration);
      }
      builder.setHandler(registration.getHandler()).build().register();
    }
  }

  /**
   * Inits every component of the phase, then tells the phase's listeners.
   */
  void runPhase(Class<? extends Annotation> phase) {
    InitializerProfilingUtil profilingUtil = injector.getInstance(InitializerProfilingUtil.class);
    for (INeedInit component : injector.getSetWithAnnotation(INeedInit.class, phase)) {
      try {
        profilingUtil.runInit(component);
      } catch (RuntimeException e) {
        Log.e(TAG, "Init of " + component.getClass().getName() + " failed", e);
      }
    }
    for (InitCompletedListener listener :
        injector.getSetWithAnnotation(InitCompletedListener.class, phase)) {
      listener.onInitCompleted();
    }
  }

  private void runOnMainThreadAndWait(final Runnable runnable) {
    final Object done = new Object();
    final boolean[] finished = new boolean[1];
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          runnable.run();
        } finally {
          synchronized (done) {
            finished[0] = true;
            done.notifyAll();
          }
        }
      }
    });
    synchronized (done) {
      while (!finished[0]) {
        try {
          done.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return;
        }
      }
    }
  }
}
