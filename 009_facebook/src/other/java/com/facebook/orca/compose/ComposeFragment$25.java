/*
 * Receives the video metadata loaded for a media item: on success the metadata is handed to the
 * fragment only if it is still on the thread the request was made for, and on failure the error is
 * soft-reported without user feedback.
 */
package com.facebook.orca.compose;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.videocodec.base.VideoMetadata;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$25 implements FutureCallback<VideoMetadata> {
    /**
     * Thread key captured when the request was made, compared on success against the fragment's
     * current key.
     */
    final ThreadKey threadKey;
    final MediaResource mediaResource;
    final ComposeFragment fragment;

    ComposeFragment$25(ComposeFragment composeFragment, ThreadKey threadKey, MediaResource mediaResource) {
        this.fragment = composeFragment;
        this.threadKey = threadKey;
        this.mediaResource = mediaResource;
    }

    @Override
    public void onSuccess(VideoMetadata result) {
        onVideoMetadataLoaded(result);
    }

    private void onVideoMetadataLoaded(VideoMetadata videoMetadata) {
        if (Objects.equal(this.threadKey, this.fragment.threadKey)) {
            ComposeFragment.handleVideoMetadata(this.fragment, this.mediaResource, videoMetadata);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.fragment.errorReporter.softReport("failed_video_length_retrieval", "Failed to get meta data for video", throwable);
    }
}
