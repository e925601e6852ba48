package com.facebook.video.view;

import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;

import java.util.Queue;

class MultiSourceImplementation$1 implements VideoCore$Implementation$FinishedCallback {
    final VideoCore$Implementation$FinishedCallback callback;
    final Queue queue;
    final MultiSourceImplementation implementation;

    MultiSourceImplementation$1(MultiSourceImplementation implementation, Queue queue, VideoCore$Implementation$FinishedCallback callback) {
        this.implementation = implementation;
        this.queue = queue;
        this.callback = callback;
    }

    @Override
    public void onSourceFailed(Throwable throwable) {
        // The failure's throwable is dropped, and the next queued source is tried with the same
        // outer callback.
        this.implementation.prepareFromQueue(this.queue, this.callback);
    }

    @Override
    public void onSourceFinished() {
        // Success stops the fallback chain.
        this.callback.onSourceFinished();
    }
}
