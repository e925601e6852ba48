/*
 * Callback from the quick-cam fragment into the composer. Captured media becomes a new attachment
 * at the end of the composition. The camera then closes, the attachments view refreshes and the
 * change is announced. onCameraViewAttached builds and stores the fragment's quickCamTransition.
 * The other transition callbacks start, expand or collapse that stored transition.
 */
package com.facebook.composer.activity;

import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.fb4aquickcam.ComposerQuickCamFragment;
import com.facebook.composer.fb4aquickcam.ComposerQuickCamFragment$QuickCamCallBack;
import com.google.common.collect.ImmutableList;

class ComposerFragment$72 implements ComposerQuickCamFragment$QuickCamCallBack {
    final ComposerFragment fragment;

    ComposerFragment$72(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onMediaCaptured(Uri uri) {
        ComposerAttachment attachment = ComposerAttachment.Builder.fromUri(uri, this.fragment.mediaItemFactory).build();
        // The new attachment goes after all existing ones; for example, two attachments become
        // three, with the capture last.
        ImmutableList attachments = new ImmutableList.Builder().addAll(this.fragment.composerModel.composition.getAttachments()).add(attachment).build();
        ComposerFragment.setAttachments(this.fragment, attachments);
        // The order is fixed: the model is updated first, then the camera closes, then the
        // attachments view refreshes, and only then are the event and onAttachmentsAdded fired.
        this.fragment.closeQuickCam();
        this.fragment.refreshAttachmentsView();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_NEW_MEDIA_ATTACHED_FROM_QUICK_CAM_AFTER_RESUMED);
        ComposerFragment.onAttachmentsAdded(this.fragment);
    }

    @Override
    public final void onCloseRequested() {
        this.fragment.closeQuickCam();
    }

    @Override
    public final void onCameraViewAttached(View view) {
        // The transition gets the fragment root, the composer_content_wrapper view, the camera
        // view and the quick-cam fragment's event listener.
        this.fragment.quickCamTransition = this.fragment.quickCamTransitionFactory.create(this.fragment.getView(), this.fragment.getView().findViewById(R.id.composer_content_wrapper), view, ((ComposerQuickCamFragment) this.fragment.quickCamFragment.get()).getEventListener());
        // If the transition is not ready yet, it is not started here. ComposerFragment$72$1 is
        // posted to the camera view's message queue instead.
        if (this.fragment.quickCamTransition.isReady()) {
            this.fragment.quickCamTransition.start();
        } else {
            view.post(new ComposerFragment$72$1(this));
        }
    }

    @Override
    public final void onCameraResumed() {
        this.fragment.quickCamTransition.start();
    }

    @Override
    public final void onPreviewVisibilityChanged(boolean z) {
        // A true flag expands the transition and a false flag collapses it.
        if (z) {
            this.fragment.quickCamTransition.expand();
        } else {
            this.fragment.quickCamTransition.collapse();
        }
    }

    @Override
    public final void onCameraStopped() {
    }
}
