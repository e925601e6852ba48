/*
 * Handles the adapter's fetch outcome for the shared-image history activity: with no images it
 * stops the progress indicator and shows a no-results message, otherwise it opens the photo
 * viewer; on error it shows a download-error message.
 */
package com.facebook.orca.sharedimagelog;

import com.facebook.R;

class SharedImageHistoryActivity$1 implements ImageGridAdapter$FetchResultListener {
    final SharedImageHistoryActivity activity;

    SharedImageHistoryActivity$1(SharedImageHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResultsAvailable() {
        // The count is the adapter's list size, so a null page on an empty list also ends up here.
        if (activity.adapter.getCount() == 0) {
            activity.emptyView.showProgress(false);
            activity.emptyView.setMessage(R.string.view_shared_image_history_no_results);
        } else {
            activity.openPhotoViewer();
        }
    }

    @Override
    public final void onFetchError() {
        activity.emptyView.showProgress(false);
        activity.emptyView.setMessage(R.string.view_shared_image_history_download_error);
    }
}
