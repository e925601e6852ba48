/*
 * Retry listener for the fragment's loading indicator. It puts the indicator back into its loading
 * state, then asks the fragment to reload the feedback.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.widget.loadingindicator.LoadingIndicatorView;

class BaseUFIFragment$RetryTrigger implements LoadingIndicatorView.RetryClickedListener {
    final BaseUFIFragment fragment;

    BaseUFIFragment$RetryTrigger(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    public void onRetryClicked() {
        this.fragment.loadingIndicator.showLoading();
        this.fragment.refreshFeedback();
    }
}
