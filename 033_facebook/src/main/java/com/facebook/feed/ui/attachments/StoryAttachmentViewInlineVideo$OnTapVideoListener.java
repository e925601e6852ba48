/*
 * Click listener for an inline video that does not start playback itself. Instead it asks the
 * attachment's zero dialog controller to show the VIDEO_PLAY dialog in the host's fragment
 * manager.
 */
package com.facebook.feed.ui.attachments;

import android.view.View;

import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.zero.common.constants.ZeroFeatureKey;

class StoryAttachmentViewInlineVideo$OnTapVideoListener implements View.OnClickListener {
    final StoryAttachmentViewInlineVideo videoAttachment;

    StoryAttachmentViewInlineVideo$OnTapVideoListener(StoryAttachmentViewInlineVideo storyAttachmentViewInlineVideo) {
        this.videoAttachment = storyAttachmentViewInlineVideo;
    }

    @Override
    public void onClick(View view) {
        // hostContext must implement FragmentManagerHost, or this cast throws ClassCastException
        // on click.
        this.videoAttachment.zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_PLAY, ((FragmentManagerHost) this.videoAttachment.hostContext).getHostFragmentManager());
    }
}
