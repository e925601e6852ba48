/*
 * Handles the outcome of a profile fetch started by ProfilesListFragment.loadProfiles: results
 * replace the adapter's profiles, and failures other than cancellation are only logged.
 */
package com.facebook.profilelist;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.debug.log.BLog;
import com.facebook.ipc.model.FacebookProfile;

import java.util.List;

class ContactsFetchCallback extends AbstractDisposableFutureCallback<List<FacebookProfile>> {
  final ProfilesListFragment fragment;

  ContactsFetchCallback(ProfilesListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected void onSuccessfulResult(List<FacebookProfile> contacts) {
    fragment.adapter.setProfiles(contacts);
    // Loading is over; the list shows only if the new result left the adapter non-empty.
    fragment.updateViewState(false, !fragment.adapter.isEmpty());
  }

  @Override
  protected void onNonCancellationFailure(Throwable throwable) {
    BLog.error(ProfilesListFragment.logTag, "Failure fetching contacts", throwable);
  }
}
