/*
 * Receives the result of loading a list of media: on success the media are attached as if just
 * picked, and on failure a generic error message is shown.
 */
package com.facebook.orca.compose;

import com.facebook.R;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class ComposeFragment$13 implements FutureCallback<List<MediaResource>> {
    final ComposeFragment fragment;

    ComposeFragment$13(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public void onSuccess(List<MediaResource> result) {
        onMediaLoaded(result);
    }

    private void onMediaLoaded(List<MediaResource> list) {
        ComposeFragment.attachPickedMedia(this.fragment, list);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The failure's cause is not shown; every failure gets the same generic string, wrapped by
        // buildErrorMessage.
        String str = this.fragment.getResources().getString(R.string.generic_error_message);
        ComposeFragment.showErrorMessage(this.fragment, ComposeFragment.buildErrorMessage(this.fragment, str));
    }
}
