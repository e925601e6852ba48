/*
 * Runs Callables on an injected ExecutorService, or listens to existing ListenableFutures, and
 * posts each success or failure to a Handler made on the thread of the first submit. Each callback
 * sits in a MutableObject holder, shared by the callbacks list and the posted Runnable. Delivery
 * removes the holder from the list, and cancelAll nulls every holder, so runnables already queued
 * find nothing to call. While paused, posted runnables park themselves in pausedTasks until
 * resumeDelivery posts them again. Every public method except getPendingCallbackCount checks that
 * it runs on the handler's Looper once the handler exists.
 */
package com.facebook.places.future;

import android.os.Handler;
import android.os.Looper;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.debug.log.BLog;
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
 * Runs background work and delivers results to callbacks on the Looper thread
 * that first used this instance. Delivery can be paused and resumed, and all
 * pending callbacks can be dropped and their futures cancelled.
 */
public class SimpleFutures {
  private static final Class<?> TAG = SimpleFutures.class;

  private final ExecutorService executor;

  /**
   * Null until the first submitTask or addFutureCallback; the no-argument Handler binds to the
   * calling thread's Looper, and that thread becomes the only one allowed afterwards.
   */
  private Handler handler;

  /**
   * Non-null means delivery is paused; it holds the runnables that reached the handler while
   * paused, in arrival order.
   */
  List<Runnable> pausedTasks = null;
  @VisibleForTesting
  final List<MutableObject<FutureCallback>> callbacks = Lists.newArrayList();

  /**
   * Weak keys let a finished future be collected without removal; the Boolean value is only a
   * marker, and cancelAll walks the keys.
   */
  private WeakHashMap<Future, Boolean> pendingFutures = new WeakHashMap<Future, Boolean>();
  
  @Inject
  public SimpleFutures(@DefaultExecutorService ExecutorService executor) {
    this.executor = executor;
  }

  /**
   * @param callable executed in the pool (may throw)
   * @param callback executed on the looper thread
   */
  public <T> void submitTask(final Callable<T> callable, final FutureCallback<T> callback) {
    // The handler must exist before the thread assertion, so the first call binds the handler to
    // this thread and passes, while a later call from another Looper throws.
    ensureHandler();
    assertSingleThread();
    final MutableObject<FutureCallback> holder = registerCallback(callback);

    // The callable runs on a pool thread, and both its result and any Exception it throws are
    // routed back through the handler.
    Future future = executor.submit(new Runnable() {
      @Override
      public void run() {
        try {
          final T result = callable.call();
          postResult(holder, result);
        } catch (Exception e) {
          postError(holder, e);
        }
      }
    });
    pendingFutures.put(future, true);
  }

  public <T> void addFutureCallback(ListenableFuture<T> future, final FutureCallback<T> callback) {
    ensureHandler();
    assertSingleThread();
    final MutableObject<FutureCallback> holder = registerCallback(callback);

    // With directExecutor the inner callback runs on whichever thread completes the future;
    // postResult and postError then move delivery onto the handler thread.
    Futures.addCallback(future, new FutureCallback<T>() {
        @Override
        public void onSuccess(T s) {
          postResult(holder, s);
        }

        @Override
        public void onFailure(Throwable t) {
          postError(holder, t);
        }}, MoreExecutors.directExecutor());
    pendingFutures.put(future, true);
  }

  /**
   * Counts holders still carrying a callback: two submits with one delivered leave 1, and
   * cancelAll leaves 0.
   */
  public int getPendingCallbackCount() {
    int result = 0;
    for (MutableObject<FutureCallback> h : callbacks) {
      if (h.getValue() != null) {
        result++;
      }
    }
    return result;
  }

  private void ensureHandler() {
    if (handler == null) {
      handler = new Handler();
    }
  }

  private void postResult(final MutableObject<FutureCallback> holder, final Object result) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Runs on the handler thread. When paused, the runnable queues itself so resumeDelivery
        // can post the same instance again later.
        if (pausedTasks != null) {
          pausedTasks.add(this);
        } else {
          FutureCallback callback = holder.getValue();
          // Null after cancelAll, so a result arriving after teardown is dropped; removing the
          // holder first keeps the pending count exact inside onSuccess.
          if (callback != null) {
            callbacks.remove(holder);
            callback.onSuccess(result);
          }
        }
      }
    });
  }

  private void postError(final MutableObject<FutureCallback> holder, final Throwable error) {
    // Logged on the completing thread before posting, so the error is recorded even when cancelAll
    // later drops its delivery.
    BLog.error(TAG, "Exception in background task", error);
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (pausedTasks != null) {
          pausedTasks.add(this);
        } else {
          FutureCallback callback = holder.getValue();
          if (callback != null) {
            callbacks.remove(holder);
            callback.onFailure(error);
          }
        }
      }
    });
  }

  private MutableObject<FutureCallback> registerCallback(FutureCallback callback) {
    MutableObject<FutureCallback> holder =
      new MutableObject<FutureCallback>(callback);
    callbacks.add(holder);
    return holder;
  }

  public void pauseDelivery() {
    assertSingleThread();
    // Calling this again while already paused keeps the deliveries held so far.
    if (pausedTasks == null) {
      pausedTasks = Lists.newArrayList();
    }
  }

  public void resumeDelivery() {
    assertSingleThread();
    if (pausedTasks != null) {
      // Each runnable is posted rather than run here, so it re-checks pausedTasks when it runs; a
      // pause before then parks it again.
      for (Runnable r: pausedTasks) {
        // re-posts paused deliveries in the order they were queued
        handler.post(r);
      }
      pausedTasks = null;
    }
  }

  /**
   * For cleanup on teardown.
   */
  public void cancelAll() {
    assertSingleThread();
    // Nulling each holder reaches runnables already queued on the handler, which the list clear
    // alone would not.
    for (MutableObject<FutureCallback> holder : callbacks) {
      holder.setValue(null);
    }
    callbacks.clear();
    pausedTasks = null;
    for (Map.Entry<Future, Boolean> instance : pendingFutures.entrySet()) {
      // cancel(true) may interrupt running tasks. A cancelled ListenableFuture reports failure to
      // its inner callback, which logs it, but the nulled holder stops delivery.
      instance.getKey().cancel(true);
    }
  }

  private void assertSingleThread() {
    // Before any task is submitted the handler is null, so calls from any thread pass this check.
    if (handler != null && handler.getLooper() != Looper.myLooper()) {
      throw new IllegalStateException(
        "SimpleFutures is not thread-safe and should be called from a single Looper thread");
    }
  }

  /**
   * Lets one callback reference be shared by the callbacks list and a posted Runnable, so
   * cancelAll can detach it in place.
   */
  static class MutableObject<T> {
    private T value;

    public MutableObject(T value) {
      this.value = value;
    }

    public void setValue(T value) {
      this.value = value;
    }

    public T getValue() {
      return value;
    }
  }
}
