/*
 * Loader callback that hands complete sticker results to a StickersGridAdapter. Partial results,
 * errors and start notifications are ignored.
 */
package com.facebook.photos.creativeediting.stickers.ui;

import com.facebook.common.loader.FbLoader;
import com.facebook.stickers.client.StickersLoader$Results;
import com.google.common.util.concurrent.ListenableFuture;

class StickersGridLoaderCallback implements FbLoader.Callback {
    final StickersGridAdapter adapter;

    StickersGridLoaderCallback(StickersGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onNewResult(Object params, Object result) {
        // The result is cast without a check, so any other type throws ClassCastException.
        applyResults((StickersLoader$Results) result);
    }

    @Override
    public final void onPartialResult(Object params, Object result) {
    }

    @Override
    public final void onError(Object params, Object error) {
    }

    @Override
    public final void onStarted(Object params, ListenableFuture future) {
    }

    /**
     * Passes the stickers list from the results to the adapter.
     */
    private void applyResults(StickersLoader$Results results) {
        adapter.setStickers(results.stickers);
    }
}
