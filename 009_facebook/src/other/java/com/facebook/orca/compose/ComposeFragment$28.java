/*
 * Receives a prepared media item to send from the media tray: success sends it with a source tag
 * chosen by media type if the fragment is still on the original thread, and failure shows an error
 * toast and soft-reports.
 */
package com.facebook.orca.compose;

import com.facebook.R;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$28 implements FutureCallback<MediaResource> {
    final ThreadKey threadKey;
    final ComposeFragment fragment;

    ComposeFragment$28(ComposeFragment composeFragment, ThreadKey threadKey) {
        this.fragment = composeFragment;
        this.threadKey = threadKey;
    }

    @Override
    public void onSuccess(MediaResource result) {
        sendMediaResource(result);
    }

    private void sendMediaResource(MediaResource mediaResource) {
        String str;
        // A result arriving after the fragment moved to a different thread is discarded, so the
        // media is not sent to the wrong conversation.
        if (Objects.equal(this.fragment.threadKey, this.threadKey)) {
            switch (mediaResource.type) {
                case VIDEO:
                    str = "media_tray_video";
                    break;
                case PHOTO:
                    str = "media_tray_photo";
                    break;
                // Any type other than VIDEO or PHOTO, not only audio, gets the media_tray_audio
                // tag.
                default:
                    str = "media_tray_audio";
                    break;
            }
            ComposeFragment.sendLoadedMedia(this.fragment, mediaResource, str);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.fragment.toaster.show(new ToastBuilder(R.string.error_loading_media));
        this.fragment.errorReporter.softReport(ComposeFragment.TAG, "Failed to load media item to send", throwable);
    }
}
