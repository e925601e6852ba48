/*
 * When run, hands the captured query key, the fragment's current header fetch state and the
 * fragment to the header fetch callback delegate.
 */
package com.facebook.timeline;

class TimelineFragment$9 implements Runnable {
    final String queryKey;
    final TimelineFragment fragment;

    TimelineFragment$9(TimelineFragment timelineFragment, String queryKey) {
        this.fragment = timelineFragment;
        this.queryKey = queryKey;
    }

    @Override
    public void run() {
        this.fragment.headerFetchCallbackDelegate.get().handleHeaderFetch(this.queryKey, this.fragment.headerFetchState, this.fragment);
    }
}
