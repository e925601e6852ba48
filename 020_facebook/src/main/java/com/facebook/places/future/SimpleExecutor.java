/*
 * Runs background work and delivers each outcome to a callback on the Looper thread that first
 * submitted work. Each submit wraps its callback in a MutableObject kept in pendingCallbacks; the
 * result is posted to the handler, and the posted Runnable calls the callback only if its holder
 * still holds it. pause diverts posted Runnables into a buffer that resume reposts, and cancelAll
 * empties every holder and cancels tracked futures. submit, pause, resume and cancelAll check that
 * they run on that one Looper thread once the handler exists.
 */
package com.facebook.places.future;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
/**
 * A FutureCallback class-based futures executor/manager that allows cancelling/pausing outstanding
 * futures on the looper thread
 */
public class SimpleExecutor {

  private static final Class<?> logTag = SimpleExecutor.class;

  private Handler handler;
  private final ExecutorService executorService;

  /**
   * Non-null only while paused: posted Runnables add themselves here instead of running, and
   * resume reposts them in order.
   */
  List<Runnable> pendingRunnables = null;
  @VisibleForTesting
  final List<MutableObject<FutureCallback>> pendingCallbacks = Lists.newArrayList();

  /**
   * Weak keys let entries vanish once a future is no longer referenced elsewhere; the map is read
   * only to cancel futures in cancelAll.
   */
  private WeakHashMap<Future, Boolean> futures = new WeakHashMap<Future, Boolean>();

  private static SimpleExecutor create(InjectorLike i) {
    return new SimpleExecutor(
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(i));
  }

  public static SimpleExecutor getInstance(InjectorLike i) {
    return create(i);
  }

  @Inject
  public SimpleExecutor(@DefaultExecutorService ExecutorService executorService) {
    this.executorService = executorService;
  }

  public <T> void submit(final Callable<T> callable, FutureCallback<T> callback) {
    // The first submit binds the Handler to the calling thread's Looper, so checkThread, run right
    // after, passes on that first call.
    ensureHandler();

    checkThread();
    final MutableObject<FutureCallback> callbackRef = register(callback);

    Future future = executorService.submit(new Callable<T>() {
      @Override
      public T call() throws Exception {
        try {
          // Both outcomes are posted to the Looper thread; the exception is then rethrown wrapped
          // so the executor's own Future also ends in failure.
          final T result = callable.call();
          postResult(callbackRef, result);
          return result;
        } catch (final Throwable e) {
          postError(callbackRef, e);
          throw new RuntimeException(e);
        }
      }
    });
    futures.put(future, true);
  }

  public <T> void submit(final ListenableFuture<T> async, FutureCallback<T> callback) {
    ensureHandler();

    checkThread();
    final MutableObject<FutureCallback> callbackRef = register(callback);

    // directExecutor runs these listeners on whichever thread completes the future; they only post
    // to the handler.
    Futures.addCallback(async, new com.google.common.util.concurrent.FutureCallback<T>() {
      @Override
      public void onSuccess(final T result) {
        postResult(callbackRef, result);
      }

      @Override
      public void onFailure(final Throwable t) {
        postError(callbackRef, t);
      }
    }, MoreExecutors.directExecutor());
    futures.put(async, true);
  }

  /**
   * Counts holders whose callback is still set; after cancelAll the list is empty, so this returns
   * 0.
   */
  public int countPending() {
    int pendingCount = 0;
    for (MutableObject<FutureCallback> callbackRef : pendingCallbacks) {
      if (callbackRef.getValue() != null) {
        pendingCount++;
      }
    }
    return pendingCount;
  }

  private void ensureHandler() {
    if (handler == null) {
      handler = new Handler();
    }
  }

  private void postResult(final MutableObject<FutureCallback> callbackRef, final Object result) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // While paused the Runnable stores itself rather than the result; once reposted by resume
        // it runs this same check again.
        if (pendingRunnables != null) {
          pendingRunnables.add(this);
        } else {
          FutureCallback callback = callbackRef.getValue();
          // A null callback means cancelAll ran after this was posted, so the result is dropped.
          if (callback != null) {
            pendingCallbacks.remove(callbackRef);
            callback.onSuccess(result);
          }
        }
      }
    });
  }

  private void postError(final MutableObject<FutureCallback> callbackRef, final Throwable throwable) {
    // Logging happens on the failing thread, before and regardless of whether the callback is
    // later delivered.
    BLog.error(logTag, "Exception in background task", throwable);

    handler.post(new Runnable() {
      @Override
      public void run() {
        if (pendingRunnables != null) {
          pendingRunnables.add(this);
        } else {
          FutureCallback callback = callbackRef.getValue();
          if (callback != null) {
            pendingCallbacks.remove(callbackRef);
            callback.onFailure(throwable);
          }
        }
      }
    });
  }

  /**
   * Package-private entry points into the same posting path the background tasks use.
   */
  void handleSuccess(MutableObject<FutureCallback> callbackRef, Object result) {
    postResult(callbackRef, result);
  }

  void handleFailure(MutableObject<FutureCallback> callbackRef, Throwable throwable) {
    postError(callbackRef, throwable);
  }

  private MutableObject<FutureCallback> register(FutureCallback callback) {
    MutableObject<FutureCallback> callbackRef =
        new MutableObject<FutureCallback>(callback);
    pendingCallbacks.add(callbackRef);
    return callbackRef;
  }

  public void pause() {
    checkThread();
    // From now on posted Runnables are held rather than run; background work itself keeps going.
    pendingRunnables = Lists.newArrayList();
  }

  public void resume() {
    checkThread();
    // Reposting keeps the buffered order, and each Runnable rechecks pendingRunnables when it
    // runs, so a pause before then buffers it again.
    if (pendingRunnables != null) {
      for (Runnable runnable : pendingRunnables) {
        handler.post(runnable);
      }
      pendingRunnables = null;
    }
  }

  public void cancelAll() {
    checkThread();

    for (MutableObject<FutureCallback> callbackRef : pendingCallbacks) {
      // Clearing each holder silences Runnables already queued on the handler, which still
      // reference the holder.
      callbackRef.setValue(null);
    }

    pendingCallbacks.clear();
    // Dropping the buffer discards held deliveries without running them.
    pendingRunnables = null;

    for (Map.Entry<Future, Boolean>e : futures.entrySet()) {
      // Any failure this cancellation causes still goes through postError, but its Runnable finds
      // an empty holder and does nothing.
      e.getKey().cancel(true);
    }
  }

  private void checkThread() {
    // Passes before the first submit creates the handler; after that a call from another Looper,
    // or from a thread without one, throws.
    if (handler != null && handler.getLooper() != Looper.myLooper()) {
      throw new IllegalStateException("SimpleExecutor is not thread-safe and should be called " +
          "from a single Looper thread");
    }
  }

  /**
   * Holder shared between a posted Runnable and pendingCallbacks, so cancelAll can null the
   * callback after the Runnable was created.
   */
  static class MutableObject<T> {

    private T value;

    public MutableObject(T val) {
      value = val;
    }
    public void setValue(T value) {
      this.value = value;
    }
    public T getValue() {
      return value;
    }
  }
}
