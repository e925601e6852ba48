/*
 * Wraps a caller's prepare callback for one attempt in MultiSourceImplementation's fallback chain.
 * A successful prepare is passed straight through with its metadata. An error is swallowed and
 * turned into an attempt on the next source from the same shared queue.
 */
package com.facebook.video.view;

import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;

import java.util.Queue;

class MultiSourceImplementation$1 implements VideoCore$Implementation$PrepareCallback {
    final VideoCore$Implementation$PrepareCallback callback;
    final Queue queue;
    final MultiSourceImplementation implementation;

    MultiSourceImplementation$1(MultiSourceImplementation implementation, Queue queue, VideoCore$Implementation$PrepareCallback callback) {
        this.implementation = implementation;
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is not forwarded to the caller. Instead the implementation is asked to
        // continue with the same queue, which holds only the sources not yet tried.
        this.implementation.prepareNextSource(this.queue, this.callback);
    }

    @Override
    public void onPrepared(VideoMetadata metadata) {
        // Success ends the chain, and any sources still queued are left untried.
        this.callback.onPrepared(metadata);
    }
}
