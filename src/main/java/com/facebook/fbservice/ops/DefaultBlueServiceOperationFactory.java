/*
 * Turns an operation type and bundle into an Operation. On start, the registry maps the type to a
 * queue annotation, a task goes to that queue's executor, and the caller gets back a future that
 * the task completes. The handler is fetched through handlerForQueue on the queue thread, again on
 * every run. Progress results and the indicator's stop call are moved to the main looper's thread,
 * while the future itself completes on the queue thread. An Operation starts at most once, and
 * start reads its indicator and listener a single time, so setters called after start do not
 * affect that run.
 */
package com.facebook.fbservice.ops;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceProgressCallback;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.AbstractFuture;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.function.Function;

import javax.inject.Provider;

/**
 * Runs each operation on the handler of the queue that the registry routes its type to. Every
 * queue has one background thread, so the operations of a queue run one after another in the
 * order they were started.
 */
public class DefaultBlueServiceOperationFactory implements BlueServiceOperationFactory {
  /**
   * Log tag used when an operation whose result is ignored fails.
   */
  private static final String TAG = "BlueService";
  private final BlueServiceRegistry registry;
  private final Function<Class<? extends Annotation>, BlueServiceHandler> handlerForQueue;
  /**
   * Lazily filled map from queue annotation to its single-thread executor. It is read and written
   * only inside the synchronized queueExecutor, and the shown code never removes an entry.
   */
  private final Map<Class<? extends Annotation>, ExecutorService> queues = new HashMap<>();

  /**
   * @param handlerForQueue gives the BlueServiceHandler bound with a queue annotation
   */
  public DefaultBlueServiceOperationFactory(
      BlueServiceRegistry registry,
      Function<Class<? extends Annotation>, BlueServiceHandler> handlerForQueue) {
    this.registry = registry;
    this.handlerForQueue = handlerForQueue;
  }

  public static DefaultBlueServiceOperationFactory getInstance(InjectorLike injector) {
    return injector.getInstance(DefaultBlueServiceOperationFactory.class);
  }

  public static Provider<DefaultBlueServiceOperationFactory> getProvider(
      final InjectorLike injector) {
    return new Provider<DefaultBlueServiceOperationFactory>() {
      @Override
      public DefaultBlueServiceOperationFactory get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public Operation newInstance(OperationType type, Bundle bundle) {
    // Defaults: failures reach the future as exceptions, and no caller context is passed.
    return newInstance(type, bundle, ErrorPropagation.BY_EXCEPTION, null);
  }

  @Override
  public Operation newInstance(
      OperationType type, Bundle bundle, ErrorPropagation errorPropagation) {
    return newInstance(type, bundle, errorPropagation, null);
  }

  @Override
  public Operation newInstance(
      OperationType type,
      Bundle bundle,
      ErrorPropagation errorPropagation,
      CallerContext callerContext) {
    return new OperationImpl(type, bundle, errorPropagation, callerContext);
  }

  @Override
  public Operation newInstance(String type, Bundle bundle) {
    return newInstance(new OperationType(type), bundle);
  }

  @Override
  public Operation newInstance(String type, Bundle bundle, ErrorPropagation errorPropagation) {
    return newInstance(new OperationType(type), bundle, errorPropagation);
  }

  @Override
  public Operation newInstance(
      String type, Bundle bundle, ErrorPropagation errorPropagation, CallerContext callerContext) {
    return newInstance(new OperationType(type), bundle, errorPropagation, callerContext);
  }

  /**
   * Creates a queue's executor on first use and reuses it after that. Synchronization keeps two
   * operations that start at once on a new queue from creating two executors, which would break
   * the one-thread ordering.
   */
  private synchronized ExecutorService queueExecutor(final Class<? extends Annotation> queue) {
    ExecutorService executor = queues.get(queue);
    if (executor == null) {
      executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
          // Threads are named after the annotation's simple name, e.g. BlueService-AuthQueue. They
          // are daemon threads, so an idle queue thread does not keep the JVM alive.
          Thread thread = new Thread(runnable, "BlueService-" + queue.getSimpleName());
          thread.setDaemon(true);
          return thread;
        }
      });
      queues.put(queue, executor);
    }
    return executor;
  }

  /** Runs on the UI thread when there is one, else right away. */
  private static void runOnUiThread(Runnable runnable) {
    Looper mainLooper = Looper.getMainLooper();
    // With no main looper, or when already on the main thread, the task runs inline; otherwise it
    // is posted and runs later.
    if (mainLooper == null || Looper.myLooper() == mainLooper) {
      runnable.run();
    } else {
      new Handler(mainLooper).post(runnable);
    }
  }

  /**
   * Operation built by chained setters that return this. start reads those fields once, so the
   * settings must be made before it.
   */
  private class OperationImpl implements Operation {
    private final OperationType type;
    private final Bundle bundle;
    private final ErrorPropagation errorPropagation;
    private final CallerContext callerContext;
    private ProgressIndicator progressIndicator;
    private OnProgressListener progressListener;
    private boolean fireAndForget;
    private boolean started;

    OperationImpl(
        OperationType type,
        Bundle bundle,
        ErrorPropagation errorPropagation,
        CallerContext callerContext) {
      this.type = type;
      // A null bundle becomes empty and a null propagation becomes BY_EXCEPTION, so neither the
      // handler nor the result check in start sees null.
      this.bundle = bundle != null ? bundle : new Bundle();
      this.errorPropagation =
          errorPropagation != null ? errorPropagation : ErrorPropagation.BY_EXCEPTION;
      this.callerContext = callerContext;
    }

    @Override
    public Operation setProgressIndicator(ProgressIndicator progressIndicator) {
      this.progressIndicator = progressIndicator;
      return this;
    }

    @Override
    public Operation setOnProgressListener(OnProgressListener listener) {
      this.progressListener = listener;
      return this;
    }

    @Override
    public Operation setFireAndForget(boolean fireAndForget) {
      this.fireAndForget = fireAndForget;
      return this;
    }

    @Override
    public OperationFuture start() {
      // A second start throws rather than running the operation twice.
      if (started) {
        throw new IllegalStateException("Operation " + type + " was already started");
      }
      started = true;
      final OperationFutureImpl future = new OperationFutureImpl(type, fireAndForget);
      final Class<? extends Annotation> queue = registry.getQueue(type);
      // An unrouted type fails the future at once with OTHER, before any indicator is shown, so
      // there is nothing to stop. It fails by exception even when the caller chose BY_ERROR_CODE.
      if (queue == null) {
        future.setException(new ServiceException(OperationResult.forError(
            ErrorCode.OTHER, "No queue is registered for operation " + type)));
        return future;
      }
      if (progressIndicator != null) {
        progressIndicator.beginShowingProgress();
      }
      // Copied into final locals so the anonymous classes below can capture them.
      final ProgressIndicator indicator = progressIndicator;
      final OnProgressListener listener = progressListener;
      BlueServiceProgressCallback progressCallback = null;
      if (listener != null) {
        // Handlers report progress on the queue thread; each result is forwarded to the listener
        // on the main thread.
        progressCallback = new BlueServiceProgressCallback() {
          @Override
          public void onOperationProgress(final OperationResult result) {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                listener.onOperationProgress(result);
              }
            });
          }
        };
      }
      final OperationParams params =
          new OperationParams(type, bundle, callerContext, progressCallback);
      // The task is kept on the future so that cancelling the future also cancels the queued or
      // running task.
      future.task = queueExecutor(queue).submit(new Runnable() {
        @Override
        public void run() {
          try {
            // Any Throwable from the handler lookup or the handler itself, Errors included, is
            // caught below and becomes a failed future, whatever errorPropagation says.
            OperationResult result = handlerForQueue.apply(queue).handleOperation(params);
            // A null result is treated as a failure with OTHER.
            if (result == null) {
              result = OperationResult.forError(
                  ErrorCode.OTHER, "Handler of " + type + " returned no result");
            }
            // Example: a handler returns forError(CONNECTION_FAILURE). With BY_EXCEPTION the
            // future fails with a ServiceException holding that result; with BY_ERROR_CODE the
            // future succeeds with the failed result, and the caller reads getErrorCode.
            // Successful results always go to set.
            if (!result.isSuccess() && errorPropagation == ErrorPropagation.BY_EXCEPTION) {
              future.setException(new ServiceException(result));
            } else {
              future.set(result);
            }
          } catch (Throwable t) {
            future.setException(ServiceException.forException(t));
          }
        }
      });
      // Stops the indicator on the main thread once the future completes in any way: success,
      // failure or cancellation. If the future is already done when the listener is added, it runs
      // right away.
      if (indicator != null) {
        future.addListener(new Runnable() {
          @Override
          public void run() {
            indicator.stopShowingProgress();
          }
        }, new Executor() {
          @Override
          public void execute(Runnable command) {
            runOnUiThread(command);
          }
        });
      }
      return future;
    }
  }

  /**
   * Future that the queue task completes. set and setException are overridden so code in this
   * package can call them, and so failures of ignored operations get logged.
   */
  private static class OperationFutureImpl extends AbstractFuture<OperationResult>
      implements OperationFuture {
    private final OperationType type;
    /**
     * Volatile because ignoreResult may be called on a thread other than the queue thread that
     * runs setException.
     */
    private volatile boolean ignoreResult;
    /**
     * Assigned by start right after submit; null until then.
     */
    volatile Future<?> task;

    OperationFutureImpl(OperationType type, boolean ignoreResult) {
      this.type = type;
      this.ignoreResult = ignoreResult;
    }

    @Override
    protected boolean set(OperationResult value) {
      return super.set(value);
    }

    @Override
    protected boolean setException(Throwable throwable) {
      // When the result is ignored, no caller may look at the future, so the failure is also
      // logged; the future still fails either way.
      if (ignoreResult) {
        Log.w(TAG, "Operation " + type + " failed", throwable);
      }
      return super.setException(throwable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      // Cancels the executor task first, then marks this future cancelled; the return value
      // reflects only this future.
      Future<?> running = task;
      if (running != null) {
        running.cancel(mayInterruptIfRunning);
      }
      return super.cancel(mayInterruptIfRunning);
    }

    @Override
    public void cancelOperation() {
      // Always allows interrupting a handler that is already running.
      cancel(true);
    }

    @Override
    public void ignoreResult() {
      ignoreResult = true;
    }
  }
}
