/*
 * Listens for clicks on one inflated suggestion row and is re-pointed at the row's current video
 * on each bind. A tap opens the zero-rating dialog for video play.
 */
package com.facebook.video.postplaysuggestions;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.facebook.zero.common.constants.ZeroFeatureKey;

class PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter$SuggestedVideoItemViewClickListener implements View.OnClickListener {
    final PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter adapter;
    private SuggestedVideo suggestedVideo;

    PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter$SuggestedVideoItemViewClickListener(PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter this$1) {
        this.adapter = this$1;
    }

    public void setSuggestedVideo(SuggestedVideo v) {
        this.suggestedVideo = v;
    }

    @Override
    public void onClick(View v) {
        // Without a registered click handler the tap does nothing. The adapter's context must be a
        // FragmentActivity or the cast throws ClassCastException.
        if (this.adapter.suggestedVideosView.suggestedVideoClickHandler != null) {
            this.adapter.suggestedVideosView.zeroDialogController.showDialog(ZeroFeatureKey.VIDEO_PLAY, ((FragmentActivity) this.adapter.getContext()).getSupportFragmentManager(), this.suggestedVideo);
        }
    }
}
