/*
 * Receives face-detection results from the photo reminder checker and records them through the
 * owning fragment's photo insights logger.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.photoreminder.PhotoReminderCheckerListener;

class NewsFeedFragment$PhotoInsightsLoggingListenerImpl implements PhotoReminderCheckerListener {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$PhotoInsightsLoggingListenerImpl(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$PhotoInsightsLoggingListenerImpl(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onFacesDetected(int insightProvider) {
        // The value is passed to logNumberOfFaces as is, and the logger field is read at call
        // time.
        this.fragment.photoInsightsLogger.logNumberOfFaces(insightProvider);
    }
}
