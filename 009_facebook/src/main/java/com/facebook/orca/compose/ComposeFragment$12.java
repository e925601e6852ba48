/*
 * Defers preparing a list of media through the fragment's media resource helper until call() is
 * invoked, and returns the helper's prepared list.
 */
package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;
import java.util.concurrent.Callable;

class ComposeFragment$12 implements Callable {
    final List list;
    final ComposeFragment fragment;

    ComposeFragment$12(ComposeFragment composeFragment, List list) {
        this.fragment = composeFragment;
        this.list = list;
    }

    @Override
    public Object call() {
        return getMediaResources();
    }

    private List<MediaResource> getMediaResources() {
        // The helper is read from the fragment when the task runs, not when it is built.
        return this.fragment.mediaResourceHelper.prepareAll(this.list);
    }
}
