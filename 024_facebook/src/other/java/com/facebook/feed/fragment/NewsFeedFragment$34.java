/*
 * Retry handler for the feed error view: when the device is connected it hides the error view (8
 * is View.GONE) and loads one page of the loader's page size with ERROR_RETRY as the cause,
 * accepting stale data; offline it shows a short no-connection toast instead.
 */
package com.facebook.feed.fragment;

import android.view.View;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.api.feed.FetchFeedParams;
import com.facebook.fbservice.service.DataFreshnessParam;

class NewsFeedFragment$34 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    @Override
    public void onClick(View v) {
        if (this.fragment.connectivityChecker.isConnected()) {
            this.fragment.errorView.setVisibility(8);
            this.fragment.feedDataLoader.loadFeed(DataFreshnessParam.STALE_DATA_OKAY, this.fragment.feedDataLoader.getPageSize(), FetchFeedParams.FetchFeedCause.ERROR_RETRY, NewsFeedFragment.CALLER_CONTEXT);
        } else {
            Toast.makeText(this.fragment.getContext(), this.fragment.r().getString(R.string.no_internet_connection), 0).show();
        }
    }

    NewsFeedFragment$34(NewsFeedFragment fragment) {
        this.fragment = fragment;
    }
}
