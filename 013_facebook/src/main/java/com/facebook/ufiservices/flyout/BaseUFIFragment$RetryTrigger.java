/*
 * Restarts the initial feedback load by calling loadInitialFeedback when retry is tapped on the
 * loading indicator.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class BaseUFIFragment$RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
    final BaseUFIFragment fragment;

    BaseUFIFragment$RetryTrigger(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    public void onRetryClicked() {
        this.fragment.loadInitialFeedback();
    }
}
