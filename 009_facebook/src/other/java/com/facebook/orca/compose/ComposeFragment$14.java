/*
 * Handles loading a share item: success stores it on the fragment and notifies it, while failure
 * clears it and closes the activity with an error result.
 */
package com.facebook.orca.compose;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.share.model.ShareItem;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$14 implements FutureCallback<ShareItem> {
    final ComposeFragment fragment;

    ComposeFragment$14(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public void onSuccess(ShareItem result) {
        onShareItemReady(result);
    }

    private void onShareItemReady(ShareItem shareItem) {
        this.fragment.shareItem = shareItem;
        this.fragment.onShareItemLoaded();
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.fragment.shareItem = null;
        Bundle bundle = new Bundle();
        bundle.putString("extra_error_key", "Failed to upload share");
        // The exception extra is added only when non-null; the error message is added in every
        // case.
        if (throwable != null) {
            bundle.putSerializable("extra_exception_key", throwable);
        }
        // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled result
        // carrying the error extras.
        this.fragment.getActivity().setResult(0, new Intent().putExtras(bundle));
        this.fragment.getActivity().finish();
    }
}
