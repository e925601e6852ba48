/*
 * Background task that asks the checker's metadata extractor for the video at the given Uri and
 * returns its duration in milliseconds; an IOException thrown by the extraction becomes the
 * future's failure.
 */
package com.facebook.orca.compose;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

class VideoLengthChecker$3 implements Callable<Long> {
    final VideoLengthChecker checker;
    final Uri videoUri;

    VideoLengthChecker$3(VideoLengthChecker videoLengthChecker, Uri uri) {
        this.checker = videoLengthChecker;
        this.videoUri = uri;
    }

    @Override
    public Long call() throws IOException {
        return fetchLength();
    }

    private Long fetchLength() throws IOException {
        return this.checker.metadataExtractor.extract(this.videoUri).durationMs;
    }
}
