/*
 * Loader callback for the fragment's contacts load. Each started load's future goes to the
 * fragment's futureTracker. A success logs the result and passes it to the fragment through
 * access$800. A failure is only logged and does not reach the fragment.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.loader.FbLoader;
import com.facebook.debug.log.BLog;
import com.facebook.orca.contacts.data.ContactsLoader$Result;
import com.google.common.util.concurrent.ListenableFuture;

class ContactMultipickerFragment$1 implements FbLoader.Callback {
  final ContactMultipickerFragment fragment;

  ContactMultipickerFragment$1(ContactMultipickerFragment fragment) {
    this.fragment = fragment;
  }

  private void watchFuture(ListenableFuture<?> future) {
    fragment.futureTracker.track(future);
  }
  
  private static void onContactsLoadFailed() {
    BLog.debug(ContactMultipickerFragment.TAG, "Load failed");
  }
  
  private void onContactsLoaded(ContactsLoader$Result result) {
    BLog.debug(ContactMultipickerFragment.TAG, "Load Succeed");
    ContactMultipickerFragment.access$800(fragment, result);
  }
  
  @Override
  public final void onLoadStarted(Object params, ListenableFuture future) {
    watchFuture(future);
  }
  
  /**
   * Partial results are ignored, so the fragment is updated only once, when the load succeeds.
   */
  @Override
  public final void onNewResult(Object params, Object result) {
    
  }
  
  @Override
  public final void onLoadSucceeded(Object params, Object result) {
    // The cast assumes the loader delivers a ContactsLoader$Result; any other type throws
    // ClassCastException.
    onContactsLoaded((ContactsLoader$Result)result);
  }
  
  @Override
  public final void onLoadFailed(Object params, Object error) {
    onContactsLoadFailed();
  }
}
