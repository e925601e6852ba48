/*
 * Publisher-button click listener that logs the same tap_publisher_button navigation event as
 * NewsFeedFragment$18. It then goes straight to the status composer with an absent Optional.
 */
package com.facebook.feed.fragment;

import android.view.View;

import com.facebook.analytics.NavigationLogger;
import com.google.common.base.Optional;

class NewsFeedFragment$19 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$19(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        ((NavigationLogger) this.fragment.navigationLoggerProvider.get()).logNavigationEvent("tap_publisher_button");
        this.fragment.composerLauncher.launchStatusComposer(Optional.absent(), this.fragment.getHostActivity());
    }
}
