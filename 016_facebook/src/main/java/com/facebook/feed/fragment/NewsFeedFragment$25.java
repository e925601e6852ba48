package com.facebook.feed.fragment;

import android.view.View;

import com.facebook.fbservice.service.DataFreshnessParam;

class NewsFeedFragment$25 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$25(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        // The error view hides even offline, but a retry with stale data allowed
        // is made only when connected.
        this.fragment.errorView.setVisibility(View.GONE);
        if (this.fragment.networkMonitor.isConnected()) {
            this.fragment.feedDataLoader.fetch(DataFreshnessParam.STALE_DATA_OKAY, this.fragment.feedDataLoader.getCurrentPortion(), false);
        }
    }
}
