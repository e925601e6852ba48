package com.facebook.timeline;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Runs on the UI thread when a header fetch of a timeline screen has answered: the fetch has
 * ended, and the screen shows what its header data holds now.
 */
public class TimelineFragmentHeaderFetchCallbackDelegate {
  @Inject
  public TimelineFragmentHeaderFetchCallbackDelegate() {
  }

  /** Stateless: each injector gets a new one; without an injector there is none. */
  @Nullable
  public static TimelineFragmentHeaderFetchCallbackDelegate getInstance(
      @Nullable InjectorLike injector) {
    return injector == null ? null : new TimelineFragmentHeaderFetchCallbackDelegate();
  }

  /**
   * The fetch named by queryKey answered; headerFetchState is what the fragment kept of it. A
   * header that has data hides the error state shown for an earlier failed fetch.
   */
  public void handleHeaderFetch(
      String queryKey, @Nullable Object headerFetchState, TimelineFragment fragment) {
    fragment.fetchInProgress = false;
    if (fragment.headerData != null && !fragment.headerData.isStillLoading()) {
      TimelineFragment.clearErrorState(fragment);
    }
    fragment.notifyDataChanged();
  }
}
