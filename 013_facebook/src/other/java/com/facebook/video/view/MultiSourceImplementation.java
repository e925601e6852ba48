/*
 * Wraps another implementation so it can be prepared from an ordered list of candidate sources,
 * moving down the list until one prepares. prepare copies the list into a queue. prepareFromQueue
 * takes the head, prepares it on the delegate with a wrapper callback that moves on when that
 * attempt errors, and reports failure once the queue is empty. Every other call goes straight to
 * the delegate, which holds all playback state.
 */
package com.facebook.video.view;

import com.facebook.video.api.VideoCore$Implementation;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Queue;

/**
 * An implementation that tries each source in order, falling back to the next one
 * when preparing a source fails.
 */
public class MultiSourceImplementation<SourceType> implements VideoCore$Implementation<List<SourceType>> {
    private final VideoCore$Implementation<SourceType> delegate;

    public MultiSourceImplementation(VideoCore$Implementation<SourceType> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void prepare(List<SourceType> sources, VideoCore$Implementation$FinishedCallback callback) {
        if(sources == null) {
            // A null list becomes a null source for the delegate; for ExoPlayerImplementation that
            // means unprepare.
            this.delegate.prepare((SourceType)null, callback);
        } else {
            // Copying into a LinkedList keeps the sources in order while leaving the caller's list
            // untouched as attempts remove entries.
            Queue queue = (Queue) Lists.newLinkedList(sources);
            this.prepareFromQueue(queue, callback);
        }
    }

    void prepareFromQueue(Queue<SourceType> queue, VideoCore$Implementation$FinishedCallback callback) {
        // An empty list fails here without the delegate ever being called; the same failure ends
        // the chain once every source has been removed.
        if(queue.isEmpty()) {
            callback.onSourceFailed(new IllegalArgumentException("No valid sources"));
        } else {
            // Each attempt consumes its source, so the queue shared with the wrapper callback
            // holds only untried sources.
            SourceType source = queue.remove();
            this.delegate.prepare(source, new MultiSourceImplementation$1(this, queue, callback));
        }
    }

    @Override
    public void play(int seekTo, VideoCore$Implementation$PlayingCallback playingCallback) {
        this.delegate.play(seekTo, playingCallback);
    }

    @Override
    public void pause(VideoCore$Implementation$FinishedCallback callback) {
        this.delegate.pause(callback);
    }

    @Override
    public int getCurrentPosition() {
        return this.delegate.getCurrentPosition();
    }

    @Override
    public void setMuted(boolean muted) {
        this.delegate.setMuted(muted);
    }
}
