/*
 * Lets a single-source player implementation accept a list of candidate sources. prepare copies
 * the list into a queue and hands the sources to the wrapped player one at a time, moving to the
 * next source whenever the wrapped player reports a prepare error. Failure is reported only when
 * the queue runs out. Start, pause, release, position and mute go straight to the wrapped player,
 * so they act on whatever state its last prepare left behind.
 */
package com.facebook.video.view;

import com.facebook.video.api.VideoCore$Implementation;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Queue;

public class MultiSourceImplementation<SourceType> implements VideoCore$Implementation<List<SourceType>> {
    private final VideoCore$Implementation<SourceType> source;

    public MultiSourceImplementation(VideoCore$Implementation<SourceType> implementation) {
        this.source = implementation;
    }

    @Override
    public void prepare(List<SourceType> sourceTypes, final VideoCore$Implementation$PrepareCallback callback) {
        // Copying into a linked list leaves the caller's list untouched while sources are removed
        // from it. An empty list reaches the error branch on the first step.
        final Queue<SourceType> list = Lists.newLinkedList(sourceTypes);
        prepareNextSource(list, callback);
    }

    @Override
    public void release(VideoCore$Implementation$FinishedCallback finishedCallback) {
        this.source.release(finishedCallback);
    }

    // Tries the sources in order until one prepares successfully.
    void prepareNextSource(Queue<SourceType> queue, final VideoCore$Implementation$PrepareCallback prepareCallback) {
        if (queue.isEmpty())
            prepareCallback.onError(new IllegalArgumentException("No valid sources"));
        else {
            final Queue<SourceType> queue2 = queue;
            // remove() takes the head, so each failure shrinks the queue by one. With sources [a,
            // b], an error on a leads to b, and an error on b leads to the "No valid sources"
            // error. The wrapped player's own error is dropped and not shown to the caller.
            this.source.prepare(queue.remove(), new VideoCore$Implementation$PrepareCallback() {
                @Override
                public void onPrepared(VideoMetadata videoMetadata) {
                    prepareCallback.onPrepared(videoMetadata);
                }

                @Override
                public void onError(Throwable error) {
                    prepareNextSource(queue2, prepareCallback);
                }
            });
        }
    }

    @Override
    public void start(int seekMsec, VideoCore$Implementation$PlayingCallback playingCallback) {
        this.source.start(seekMsec, playingCallback);
    }

    @Override
    public void pause(VideoCore$Implementation$FinishedCallback finishedCallback) {
        this.source.pause(finishedCallback);
    }

    @Override
    public int getCurrentPosition() {
        return this.source.getCurrentPosition();
    }

    @Override
    public void setMuted(boolean muted) {
        this.source.setMuted(muted);
    }
}
