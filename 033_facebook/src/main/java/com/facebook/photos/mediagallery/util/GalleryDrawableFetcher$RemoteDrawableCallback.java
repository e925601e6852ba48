/*
 * Receives the outcome of the full-image fetch that GalleryDrawableFetcher.setMetadata starts. It
 * writes the result status back into the fetcher, checks that it is running on the UI thread, and
 * passes the drawable or the failure to the fetcher's listener, tagged with the fetcher's metadata
 * id at the time of the callback.
 */
package com.facebook.photos.mediagallery.util;

import android.graphics.drawable.Drawable;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class GalleryDrawableFetcher$RemoteDrawableCallback extends AbstractDisposableFutureCallback<Drawable> {
    final GalleryDrawableFetcher fetcher;

    GalleryDrawableFetcher$RemoteDrawableCallback(GalleryDrawableFetcher galleryDrawableFetcher) {
        super();
        this.fetcher = galleryDrawableFetcher;
    }

    protected void onSuccessfulResult(Drawable result) {
        // The status is recorded before the thread check. This is why a later setMetadata with the
        // same image URL can report success without fetching again.
        this.fetcher.fullImageStatus = GalleryDrawableFetcher$FullImageStatus.SUCCEEDED;
        this.fetcher.threadUtil.assertOnUiThread();
        this.fetcher.listener.onImageUpdated(result, this.fetcher.metadata.getId());
    }

    protected void onNonCancellationFailure(Throwable t) {
        // Marking FAILED instead of LOADING lets a later setMetadata for the same image start the
        // fetch again.
        this.fetcher.fullImageStatus = GalleryDrawableFetcher$FullImageStatus.FAILED;
        this.fetcher.threadUtil.assertOnUiThread();
        this.fetcher.listener.onFullImageFailed(this.fetcher.metadata.getId());
    }
}
