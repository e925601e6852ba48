/*
 * Loader callback for ranked threads. Each started load's future is tracked by the fragment's
 * futureTracker. Results reach the fragment through access$900, but only while the fragment is
 * active. Failures are logged as errors with their cause.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.loader.FbLoader;
import com.facebook.debug.log.BLog;
import com.facebook.orca.contacts.data.RankedThreadsLoader$Results;
import com.google.common.util.concurrent.ListenableFuture;

class ContactMultipickerFragment$5 implements FbLoader.Callback {
  final ContactMultipickerFragment fragment;

  ContactMultipickerFragment$5(ContactMultipickerFragment fragment) {
    this.fragment = fragment;
  }

  private static void onRankedThreadsLoadFailed(Throwable error) {
    BLog.error(ContactMultipickerFragment.TAG, "RankedThreadsLoader failed", error);
  }
  
  private void onRankedThreadsLoaded(RankedThreadsLoader$Results results) {
    // A result that arrives after the fragment stops being active is dropped, so a late load never
    // updates an inactive fragment.
    if (fragment.isActive()) {
      ContactMultipickerFragment.access$900(fragment, results);
    }
  }
  
  private void watchFuture(ListenableFuture<?> future) {
    fragment.futureTracker.track(future);
  }
  
  @Override
  public final void onLoadStarted(Object params, ListenableFuture future) {
    
    watchFuture(future);
  }
  
  /**
   * Intermediate results are ignored; only the final result is used.
   */
  @Override
  public final void onNewResult(Object params, Object result) {
    
  }
  
  @Override
  public final void onLoadSucceeded(Object params, Object result) {
    onRankedThreadsLoaded((RankedThreadsLoader$Results)result);
  }
  
  @Override
  public final void onLoadFailed(Object params, Object error) {
    // The error object is cast to Throwable so it can be logged with its stack trace; a
    // non-Throwable error would throw here.
    onRankedThreadsLoadFailed((Throwable)error);
  }
}
