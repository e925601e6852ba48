/*
 * Callback for the duration future. On success it passes the length, the caller's analytics tag
 * and the dismiss callback back to the checker for evaluation. On failure it files a soft error
 * report with the throwable and shows nothing to the user.
 */
package com.facebook.orca.compose;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;

class VideoLengthChecker$4 implements FutureCallback<Long> {
    final VideoLengthChecker checker;
    final AnalyticsTag fromModule;
    final Function onDismissCallback;

    VideoLengthChecker$4(VideoLengthChecker videoLengthChecker, AnalyticsTag analyticsTag, Function function) {
        this.checker = videoLengthChecker;
        this.fromModule = analyticsTag;
        this.onDismissCallback = function;
    }

    @Override
    public void onSuccess(Long length) {
        onLengthFetched(length);
    }

    private void onLengthFetched(Long length) {
        this.checker.onVideoLengthRetrieved(length, this.fromModule, this.onDismissCallback);
    }

    @Override
    public void onFailure(Throwable th) {
        this.checker.errorReporter.softReport("video_length_retreval_category", "Failed to get meta data for video", th);
    }
}
