package com.facebook.common.init;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Open once the app's high-priority init has run. Work that needs the app initialized (a service,
 * a receiver) blocks on it; the UI thread must not.
 */
@Singleton
public class AppInitLock {

  private static final Map<InjectorLike, AppInitLock> sInstances =
      new WeakHashMap<InjectorLike, AppInitLock>();

  private final AndroidThreadUtil androidThreadUtil;
  private final CountDownLatch initialized = new CountDownLatch(1);

  @Inject
  public AppInitLock(AndroidThreadUtil androidThreadUtil) {
    this.androidThreadUtil = androidThreadUtil;
  }

  /**
   * One lock per application injector.
   */
  public static AppInitLock getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (AppInitLock.class) {
      AppInitLock instance = sInstances.get(applicationInjector);
      if (instance == null) {
        instance = new AppInitLock(applicationInjector.getInstance(AndroidThreadUtil.class));
        sInstances.put(applicationInjector, instance);
      }
      return instance;
    }
  }

  public boolean isInitialized() {
    return initialized.getCount() == 0;
  }

  /**
   * Opens the lock; called when the high-priority init has completed.
   */
  public void unlock() {
    initialized.countDown();
  }

  /**
   * Waits until the app is initialized.
   * @throws IllegalStateException on the UI thread while the app is not yet initialized
   */
  public void block() {
    if (isInitialized()) {
      return;
    }
    androidThreadUtil.assertNotOnUiThread();
    boolean interrupted = false;
    while (true) {
      try {
        initialized.await();
        break;
      } catch (InterruptedException e) {
        interrupted = true;
      }
    }
    if (interrupted) {
      Thread.currentThread().interrupt();
    }
  }
}
