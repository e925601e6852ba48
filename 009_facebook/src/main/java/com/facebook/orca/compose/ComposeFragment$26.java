/*
 * Guava Function whose input is ignored: applying it opens the media tray edit flow for the media
 * item given at construction and returns null.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ComposeFragment$26 implements Function<Void, Void> {
    final MediaResource mediaResource;
    final ComposeFragment fragment;

    ComposeFragment$26(ComposeFragment composeFragment, MediaResource mediaResource) {
        this.fragment = composeFragment;
        this.mediaResource = mediaResource;
    }

    @Override
    @Nullable
    public Void apply(@Nullable Void input) {
        ComposeFragment.editMediaTrayItem(this.fragment, this.mediaResource);
        // Null is returned because the Void result type has no other value.
        return null;
    }
}
