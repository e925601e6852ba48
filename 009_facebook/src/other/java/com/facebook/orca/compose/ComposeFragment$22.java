/*
 * Handles quick camera events: media captured for the fragment's current thread are dispatched by
 * type, and closing the camera calls the fragment's quick camera toggle.
 */
package com.facebook.orca.compose;

import com.facebook.iorg.common.zero.constants.ZeroFeatureKey;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.orca.quickcam.QuickCamPopup$QuickCamPopupListener;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Objects;

class ComposeFragment$22 implements QuickCamPopup$QuickCamPopupListener {
    final ComposeFragment fragment;

    ComposeFragment$22(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onMediaCaptured(MediaResource mediaResource, ThreadKey threadKey) {
        // A capture whose thread key differs from the fragment's current one is dropped.
        if (Objects.equal(this.fragment.threadKey, threadKey)) {
            if (mediaResource.type == MediaResource.Type.VIDEO) {
                // Videos go to the zeroDialogController with the VIDEO_UPLOAD key; other types are
                // sent directly.
                this.fragment.zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_UPLOAD, this.fragment.getFragmentManager(), mediaResource);
            } else {
                ComposeFragment.sendCapturedMedia(this.fragment, mediaResource);
            }
        }
    }

    @Override
    public final void onQuickCamClosed() {
        this.fragment.toggleQuickCam();
    }
}
