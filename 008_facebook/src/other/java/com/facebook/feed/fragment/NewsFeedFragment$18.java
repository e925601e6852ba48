/*
 * Publisher-button click listener. It logs a navigation event, then builds a sprout launch from
 * the FEED source, the composer launcher, the fragment's sprout source id and the host activity,
 * and starts it.
 */
package com.facebook.feed.fragment;

import android.view.View;

import com.facebook.analytics.NavigationLogger;
import com.facebook.feed.util.composer.launch.SproutAnalyticsLogger;

class NewsFeedFragment$18 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$18(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        ((NavigationLogger) this.fragment.navigationLoggerProvider.get()).logNavigationEvent("tap_publisher_button");
        this.fragment.sproutLauncher.launch(SproutAnalyticsLogger.SproutSource.FEED, this.fragment.composerLauncher, this.fragment.getSproutSourceId(), this.fragment.getHostActivity()).start();
    }
}
