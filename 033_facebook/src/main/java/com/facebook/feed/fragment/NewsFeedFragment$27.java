package com.facebook.feed.fragment;

import android.view.View;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.fbservice.service.DataFreshnessParam;

/**
 * Click handler for the feed's error view retry action. When the network is connected, it hides
 * the error view and fetches again. Otherwise it shows a short no-connection toast.
 */
class NewsFeedFragment$27 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$27(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.networkMonitor.isConnected()) {
            this.fragment.errorView.setVisibility(View.GONE);
            // The fetch re-requests the loader's current portion and allows stale data, so cached
            // stories can fill the feed at once.
            this.fragment.feedDataLoader.fetch(DataFreshnessParam.STALE_DATA_OKAY, this.fragment.feedDataLoader.getCurrentPortion(), false);
            // Returning here keeps the toast for the offline case only.
            return;
        }
        Toast.makeText(this.fragment.getContext(), this.fragment.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }
}
