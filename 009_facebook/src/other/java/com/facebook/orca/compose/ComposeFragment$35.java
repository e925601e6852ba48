/*
 * Listens for finished audio recordings and sends the clip through the fragment only when it was
 * recorded for the thread the fragment currently shows; recordings for any other thread are
 * dropped.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Objects;

class ComposeFragment$35 implements AudioComposerView$Listener {
    final ComposeFragment fragment;

    ComposeFragment$35(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onAudioRecorded(MediaResource mediaResource, ThreadKey threadKey) {
        if (Objects.equal(threadKey, this.fragment.threadKey)) {
            ComposeFragment.sendAudioClip(this.fragment, mediaResource);
        }
    }
}
