/*
 * Reports each fetch outcome; the int is the number of suggestions bound, and 0 on any failure.
 */
package com.facebook.video.postplaysuggestions;

import com.facebook.video.analytics.VideoAnalytics;

public interface PostplaySuggestedVideosView$OnPostplaySuggestionsLoadFinishedHandler {
    void onLoadFinished(VideoAnalytics.VideoChainingFailureCause videoChainingFailureCause, int i);
}
