package com.facebook.timeline;

import android.view.View;

class TimelineFragment$16 implements View.OnClickListener {
    final TimelineFragment fragment;

    TimelineFragment$16(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    @Override
    public void onClick(View view) {
        // The error view is hidden before the header fetch is retried.
        this.fragment.errorView.setVisibility(View.GONE);
        this.fragment.dataFetcher.fetchHeader(false);
    }
}
