/*
 * Defers reading video metadata for a media item until call() runs, extracting it from the item's
 * uri with the fragment's video metadata extractor and returning the result.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.base.VideoMetadata;

import java.util.concurrent.Callable;

class ComposeFragment$24 implements Callable {
    final MediaResource mediaResource;
    final ComposeFragment fragment;

    ComposeFragment$24(ComposeFragment composeFragment, MediaResource mediaResource) {
        this.fragment = composeFragment;
        this.mediaResource = mediaResource;
    }

    @Override
    public Object call() {
        return getVideoMetadata();
    }

    private VideoMetadata getVideoMetadata() {
        return this.fragment.videoMetadataExtractor.extract(this.mediaResource.uri);
    }
}
