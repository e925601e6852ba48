/*
 * Guava predicate that accepts a media item only when it is a photo that came from a media picker
 * source.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class ComposeFragment$32 implements Predicate<MediaResource> {
    final ComposeFragment fragment;

    ComposeFragment$32(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public boolean apply(@Nullable MediaResource input) {
        return isPickedPhoto(input);
    }

    private static boolean isPickedPhoto(@Nullable MediaResource mediaResource) {
        // A null input returns false before any field is read; a picker video fails the type
        // check.
        return mediaResource != null && mediaResource.type == MediaResource.Type.PHOTO && mediaResource.source.isMediaPickerSource();
    }
}
