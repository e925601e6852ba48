/*
 * Holds the per-request state that producers read: the request, the listener, the prefetch flag,
 * the priority and whether intermediate results are wanted. The owner can change the mutable parts
 * after creation. Each setter and cancel update the field under the object's lock, take a snapshot
 * of the registered callbacks, and notify them only after releasing the lock. A callback may
 * therefore call back into this context, or register more callbacks, without blocking on it.
 * Notifications fire only when the value actually changes, and cancellation is one-way.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Implementation of {@link ProducerContext} providing settable execution properties.
 */
@ThreadSafe
public class SettableProducerContext implements ProducerContext {

  private final StreamedRequest mImageRequest;
  private final ProducerListener mProducerListener;
  @GuardedBy("this")
  private boolean mIsPrefetch;
  @GuardedBy("this")
  private Priority mPriority;
  @GuardedBy("this")
  private boolean mIsIntermediateResultExpected;
  @GuardedBy("this")
  private boolean mIsCancelled;
  @GuardedBy("this")
  private final List<ProducerContextCallbacks> mCallbacks;

  public SettableProducerContext(
      StreamedRequest imageRequest,
      ProducerListener producerListener,
      boolean isPrefetch,
      boolean isIntermediateResultExpected,
      Priority priority) {
    mImageRequest = Preconditions.checkNotNull(imageRequest);
    mProducerListener = Preconditions.checkNotNull(producerListener);
    mIsPrefetch = isPrefetch;
    mIsIntermediateResultExpected = isIntermediateResultExpected;
    mPriority = priority;
    mIsCancelled = false;
    mCallbacks = Lists.newArrayList();
  }

  @Override
  public StreamedRequest getRequest() {
    return mImageRequest;
  }

  @Override
  public ProducerListener getListener() {
    return mProducerListener;
  }

  @Override
  public synchronized boolean isPrefetch() {
    return mIsPrefetch;
  }

  @Override
  public synchronized Priority getPriority() {
    return mPriority;
  }

  @Override
  public synchronized boolean isIntermediateResultExpected() {
    return mIsIntermediateResultExpected;
  }

  /**
   * Adds callbacks that will be notified of changes to this context.
   *
   * <p>Note: if the context is already cancelled, the cancellation callback is called immediately.
   */
  @Override
  public void addCallbacks(ProducerContextCallbacks callbacks) {
    final boolean isCancelled;
    // The add and the read of the flag share one locked block, so exactly one of two paths reports
    // cancellation: a concurrent cancel's snapshot includes this entry, or this method sees the
    // flag already set.
    synchronized (this) {
      mCallbacks.add(callbacks);
      isCancelled = mIsCancelled;
    }
    // The late notification runs outside the lock, on the registering thread.
    if (isCancelled) {
      callbacks.onCancellationRequested();
    }
  }

  /**
   * Cancels the request and calls the callbacks if not cancelled yet.
   */
  public void cancel() {
    List<ProducerContextCallbacks> list = null;
    synchronized (this) {
      // A second cancel finds the flag already set, leaves list null and notifies nobody.
      if (!mIsCancelled) {
        mIsCancelled = true;
        // The copy gives a stable list to iterate outside the lock; callbacks added after this
        // point are reported by the check in addCallbacks instead.
        list = Lists.newArrayList(mCallbacks);
      }
    }
    if (list != null) {
      for (ProducerContextCallbacks callback : list) {
        callback.onCancellationRequested();
      }
    }
  }

  /**
   * Sets the prefetch value and calls the callback if needed.
   */
  public void setPrefetch(boolean isPrefetch) {
    List<ProducerContextCallbacks> list = null;
    synchronized (this) {
      // Example: with mIsPrefetch already true, setPrefetch(true) skips the copy and no
      // onIsPrefetchChanged is fired.
      if (mIsPrefetch != isPrefetch) {
        mIsPrefetch = isPrefetch;
        list = Lists.newArrayList(mCallbacks);
      }
    }
    if (list != null) {
      for (ProducerContextCallbacks callback : list) {
        callback.onIsPrefetchChanged();
      }
    }
  }

  /**
   * Sets the value of intermediate results expected and calls the callback if needed.
   */
  public void setIntermediateResultExpected(boolean isIntermediateResultExpected) {
    List<ProducerContextCallbacks> list = null;
    synchronized (this) {
      if (mIsIntermediateResultExpected != isIntermediateResultExpected) {
        mIsIntermediateResultExpected = isIntermediateResultExpected;
        list = Lists.newArrayList(mCallbacks);
      }
    }
    if (list != null) {
      for (ProducerContextCallbacks callback : list) {
        callback.onIsIntermediateResultExpectedChanged();
      }
    }
  }

  /**
   * Sets the priority and calls the callback if needed.
   */
  public void setPriority(Priority priority) {
    List<ProducerContextCallbacks> list = null;
    synchronized (this) {
      // Priorities are compared by reference with !=, and null is accepted here as it is in the
      // constructor.
      if (mPriority != priority) {
        mPriority = priority;
        list = Lists.newArrayList(mCallbacks);
      }
    }
    if (list != null) {
      for (ProducerContextCallbacks callback : list) {
        callback.onPriorityChanged();
      }
    }
  }
}
