/*
 * Fans each Listener callback out to a held list of listeners, in list order. Each delegate call
 * is wrapped so an Exception from one listener is logged and the remaining listeners still run.
 * Every callback and addListener is synchronized on this object, so adding a listener never
 * interleaves with a dispatch from another thread, and delegate callbacks run while the lock is
 * held. Any slow listener therefore blocks all other callbacks on this object.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.debug.log.BLog;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Pseudo listener that delegates to a list of listeners.
 * <p/>
 * Pass the list of listeners in the constructor and we delegate to this list
 * when a listener method is invoked on this object.
 */
@ThreadSafe
class ForwardingListener implements Listener {
  /**
   * Tag class passed to BLog so errors from delegates are logged under this class.
   */
  private static final Class<?> TAG = ForwardingListener.class;

  private final List<Listener> listeners;

  /**
   * Starts empty with room for two listeners; more can be added through addListener.
   */
  public ForwardingListener() {
    this.listeners = Lists.newArrayListWithCapacity(2);
  }

  public ForwardingListener(List<Listener> listeners) {
    // Guava copies the given list into a new ArrayList, so later changes to the caller's list do
    // not reach this one.
    this.listeners = Lists.newArrayList(listeners);
  }

  /**
   * The lock is reentrant, so a listener may call this from inside a callback; because each loop
   * caches the size first, a listener added that way is not called until the next event.
   */
  public synchronized void addListener(Listener listener) {
    listeners.add(listener);
  }

  /**
   * Errors are logged, not rethrown, so a failing delegate never stops dispatch to the others.
   */
  private synchronized void logError(String msg, Throwable throwable) {
    BLog.error(TAG, msg, throwable);
  }

  @Override
  public synchronized void onBeforeRequestSubmit(UnstreamedRequestFuture future) {
    // The size is read once before looping, so only listeners present when the event started get
    // it.
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onBeforeRequestSubmit(future);
      } catch (Exception e) {
        logError("InternalListener exception in onBeforeRequestSubmit", e);
      }
    }
  }

  @Override
  public synchronized void onBeforeRequestStart(UnstreamedRequestFuture future) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onBeforeRequestStart(future);
      } catch (Exception e) {
        logError("InternalListener exception in onBeforeRequestStart", e);
      }
    }
  }

  @Override
  public synchronized void onBeforeRunNextStage(UnstreamedRequestFuture future) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onBeforeRunNextStage(future);
      } catch (Exception e) {
        logError("InternalListener exception in onBeforeRunNextStage", e);
      }
    }
  }

  @Override
  public synchronized void onBeforeStageSubmit(UnstreamedRequestFuture future) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onBeforeStageSubmit(future);
      } catch (Exception e) {
        logError("InternalListener exception in onBeforeStageSubmit", e);
      }
    }
  }

  @Override
  public synchronized void onAfterStageSubmit(UnstreamedRequestFuture future) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onAfterStageSubmit(future);
      } catch (Exception e) {
        logError("InternalListener exception in onAfterStageSubmit", e);
      }
    }
  }

  /**
   * Passes the same stage end time to each listener.
   */
  @Override
  public synchronized void onStageDone(UnstreamedRequestFuture future, long stageEndTimeMs) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onStageDone(future, stageEndTimeMs);
      } catch (Exception e) {
        logError("InternalListener exception in onStageDone", e);
      }
    }
  }

  /**
   * extras may be null and is forwarded unchanged to each listener.
   */
  @Override
  public synchronized void onStageSuccess(
      UnstreamedRequestFuture future,
      long stageEndTimeMs,
      @Nullable ImmutableMap<String, String> extras) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onStageSuccess(future, stageEndTimeMs, extras);
      } catch (Exception e) {
        logError("InternalListener exception in onStageSuccess", e);
      }
    }
  }

  @Override
  public synchronized void onStageFailure(
      UnstreamedRequestFuture future,
      long stageEndTimeMs,
      Throwable throwable) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        // The same throwable instance goes to every listener.
        listener.onStageFailure(future, stageEndTimeMs, throwable);
      } catch (Exception e) {
        logError("InternalListener exception in onStageFailure", e);
      }
    }
  }

  /**
   * The immediateCancellation flag is passed through as given.
   */
  @Override
  public synchronized void onStageCancellation(
      UnstreamedRequestFuture future,
      long stageEndTimeMs,
      boolean immediateCancellation) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onStageCancellation(future, stageEndTimeMs, immediateCancellation);
      } catch (Exception e) {
        logError("InternalListener exception in onStageCancellation", e);
      }
    }
  }

  /**
   * Each listener gets the same success time; one that throws is logged and the loop continues.
   */
  @Override
  public synchronized void onRequestSuccess(UnstreamedRequestFuture future, long successTimeMs) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onRequestSuccess(future, successTimeMs);
      } catch (Exception e) {
        logError("InternalListener exception in onRequestSuccess", e);
      }
    }
  }

  @Override
  public synchronized void onRequestFailure(
      UnstreamedRequestFuture future,
      long failureTimeMs,
      Throwable throwable) {
    // Every listener is notified of the failure, even if an earlier listener throws while handling
    // it.
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onRequestFailure(future, failureTimeMs, throwable);
      } catch (Exception e) {
        logError("InternalListener exception in onRequestFailure", e);
      }
    }
  }

  @Override
  public synchronized void onRequestCancellationBegin(
      UnstreamedRequestFuture future, long startTimeMs) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onRequestCancellationBegin(future, startTimeMs);
      } catch (Exception e) {
        logError("InternalListener exception in onRequestCancellationBegin", e);
      }
    }
  }

  /**
   * Like the other callbacks, this runs under the object lock, so it cannot overlap another
   * dispatch or an addListener call.
   */
  @Override
  public synchronized void onRequestCancellationCompletion(
      UnstreamedRequestFuture future, long cancellationTimeMs) {
    for (int i = 0, n = listeners.size(); i < n; i++) {
      Listener listener = listeners.get(i);
      try {
        listener.onRequestCancellationCompletion(future, cancellationTimeMs);
      } catch (Exception e) {
        logError("InternalListener exception in onRequestCancellationCompletion", e);
      }
    }
  }
}
