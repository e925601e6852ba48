/*
 * Guava function converting a media resource into a photo MediaItem built from its original uri
 * and mime type.
 */
package com.facebook.orca.compose;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Function;

class ComposeFragment$33 implements Function<MediaResource, MediaItem> {
    final ComposeFragment fragment;

    ComposeFragment$33(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public MediaItem apply(MediaResource input) {
        return toMediaItem(input);
    }

    private static MediaItem toMediaItem(MediaResource mediaResource) {
        // The original uri is used, not the uri field, and every input becomes a photo item
        // whatever its type.
        return new MediaItemFactory.PhotoItemBuilder().setUri(mediaResource.originalUri).setMimeType(mediaResource.mimeType).build();
    }
}
