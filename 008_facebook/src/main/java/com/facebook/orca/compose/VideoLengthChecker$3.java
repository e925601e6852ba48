package com.facebook.orca.compose;

import android.net.Uri;

import java.util.concurrent.Callable;

/**
 * Background task returning the video's duration in milliseconds. Any exception from the extractor
 * fails the future and reaches VideoLengthChecker$4.onFailure.
 */
class VideoLengthChecker$3 implements Callable<Long> {
    final VideoLengthChecker checker;
    final Uri videoUri;

    VideoLengthChecker$3(VideoLengthChecker videoLengthChecker, Uri uri) {
        this.checker = videoLengthChecker;
        this.videoUri = uri;
    }

    @Override
    public Long call() {
        return fetchLength();
    }

    private Long fetchLength() {
        return this.checker.videoMetadataExtractor.extract(this.videoUri).durationMs;
    }
}
