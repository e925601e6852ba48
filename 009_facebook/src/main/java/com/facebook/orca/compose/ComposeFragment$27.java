/*
 * Defers preparing a single media item through the fragment's media resource helper until call()
 * is invoked, and returns the prepared item as the result.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.concurrent.Callable;

class ComposeFragment$27 implements Callable {
    final MediaResource mediaResource;
    final ComposeFragment fragment;

    ComposeFragment$27(ComposeFragment composeFragment, MediaResource mediaResource) {
        this.fragment = composeFragment;
        this.mediaResource = mediaResource;
    }

    @Override
    public Object call() {
        return getMediaResource();
    }

    private MediaResource getMediaResource() {
        // The helper is looked up on the fragment at call time.
        return this.fragment.mediaResourceHelper.prepare(this.mediaResource);
    }
}
