/*
 * Ties thread checks and UI dispatch to the main looper. A Handler on that looper posts work, and
 * an Executor built on runOnUiThread delivers future callbacks and AsyncTask starts to the UI
 * thread, running them inline when already there. getInstance keeps one instance per process in a
 * static field, whatever injector is passed.
 */
package com.facebook.common.executors;

import android.os.Handler;
import android.os.Looper;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProviderLazy;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * {@link AndroidThreadUtil} over the main looper.
 */
@Singleton
public class DefaultAndroidThreadUtil implements AndroidThreadUtil {
  private static DefaultAndroidThreadUtil sInstance;

  private final Handler mUiHandler;
  private final Executor mUiExecutor;

  @Inject
  public DefaultAndroidThreadUtil() {
    this.mUiHandler = new Handler(Looper.getMainLooper());
    // Runs commands inline when already on the UI thread and otherwise posts them to mUiHandler.
    this.mUiExecutor = new Executor() {
      @Override
      public void execute(Runnable command) {
        runOnUiThread(command);
      }
    };
  }

  /**
   * One instance for the process: there is one main looper.
   */
  public static DefaultAndroidThreadUtil getInstance(InjectorLike injector) {
    synchronized (DefaultAndroidThreadUtil.class) {
      // The injector is not consulted; the first call creates the instance and later calls return
      // it.
      if (sInstance == null) {
        sInstance = new DefaultAndroidThreadUtil();
      }
      return sInstance;
    }
  }

  public static Lazy<DefaultAndroidThreadUtil> getLazy(final InjectorLike injector) {
    return ProviderLazy.of(new Provider<DefaultAndroidThreadUtil>() {
      @Override
      public DefaultAndroidThreadUtil get() {
        return getInstance(injector);
      }
    });
  }

  @Override
  public boolean isUiThread() {
    // Compares threads rather than loopers, so it is true only on the main thread itself.
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  @Override
  public void assertOnUiThread() {
    if (!isUiThread()) {
      throw new IllegalStateException(
          "This method must be called on the UI thread, not on " + Thread.currentThread().getName());
    }
  }

  @Override
  public void assertNotOnUiThread() {
    if (isUiThread()) {
      throw new IllegalStateException("This method must not be called on the UI thread");
    }
  }

  @Override
  public void runOnUiThread(Runnable runnable) {
    // An inline run finishes before this method returns. From other threads the runnable runs
    // later, in order with other work posted to the handler.
    if (isUiThread()) {
      runnable.run();
    } else {
      mUiHandler.post(runnable);
    }
  }

  @Override
  public void post(Runnable runnable) {
    // Always posts, even from the UI thread, so the runnable runs only after the current message
    // finishes.
    mUiHandler.post(runnable);
  }

  @Override
  public void postDelayed(Runnable runnable, long delayMs) {
    mUiHandler.postDelayed(runnable, delayMs);
  }

  @Override
  public void removeCallbacks(Runnable runnable) {
    mUiHandler.removeCallbacks(runnable);
  }

  @Override
  public <V> void addUiThreadCallback(
      ListenableFuture<V> future, FutureCallback<? super V> callback) {
    Futures.addCallback(future, callback, mUiExecutor);
  }

  @Override
  public <Params> void executeAsyncTask(
      final FbAsyncTask<Params, ?, ?> task, final Params... params) {
    // From a background thread, execute is deferred to a later UI-thread message; on the UI thread
    // it starts before this returns.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        task.execute(params);
      }
    });
  }

  @Override
  public void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      // Thread.sleep clears the interrupted flag when it throws, so it is set again here for
      // callers to see.
      Thread.currentThread().interrupt();
    }
  }
}
