/*
 * Error-retry click listener. When the network is connected, it hides the empty error view and
 * refetches the feed from the adapter's current cursor, accepting stale data and tagged as an
 * error retry. Otherwise it shows a short no-connection toast.
 */
package com.facebook.feed.fragment;

import android.view.View;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.fbservice.service.DataFreshnessParam;

class NewsFeedFragment$34 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$34(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.networkStatus.isConnected()) {
            // The value 8 is View.GONE, and the 0 passed to makeText below is Toast.LENGTH_SHORT.
            this.fragment.emptyErrorView.setVisibility(8);
            this.fragment.feedAdapter.fetchFeed(DataFreshnessParam.STALE_DATA_OKAY, this.fragment.feedAdapter.getFeedCursor(), FetchFeedParams.FetchFeedCause.ERROR_RETRY, NewsFeedFragment.errorRetryTag);
            return;
        }
        Toast.makeText(this.fragment.getContext(), this.fragment.getResources().getString(R.string.no_internet_connection), 0).show();
    }
}
