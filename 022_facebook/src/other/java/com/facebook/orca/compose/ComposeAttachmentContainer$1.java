/*
 * Background job that extracts a thumbnail for one video attachment by passing its URI and the
 * constant 3 to the container's VideoThumbnailExtractor. The container submits the job to its
 * executor, and the Bitmap goes to the result callback.
 */
package com.facebook.orca.compose;

import android.graphics.Bitmap;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.concurrent.Callable;

class ComposeAttachmentContainer$1 implements Callable {
    final MediaResource resource;
    final ComposeAttachmentContainer container;

    ComposeAttachmentContainer$1(ComposeAttachmentContainer composeAttachmentContainer, MediaResource mediaResource) {
        this.container = composeAttachmentContainer;
        this.resource = mediaResource;
    }

    @Override
    public Object call() {
        return loadThumbnail();
    }

    public Bitmap loadThumbnail() {
        return this.container.videoThumbnailExtractor.extractThumbnail(this.resource.getUri(), 3);
    }
}
