/*
 * Click handler that opens the composer from the news feed, using the intent and referrer captured
 * at construction. On each click it marks a composer launch start, but only for the status-button
 * referrer. It then records the referrer as the navigation tap point and hands the intent to the
 * composer launcher, with the fragment's context cast to an Activity.
 */
package com.facebook.feed.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.analytics.NavigationLogger;
import com.facebook.composer.analytics.ComposerPerformanceLogger;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.ipc.composer.launch.ComposerLauncher;

class NewsFeedFragment$10 implements View.OnClickListener {
    final Intent composerLaunchIntent;
    final String referrer;
    final NewsFeedFragment fragment;

    NewsFeedFragment$10(NewsFeedFragment newsFeedFragment, String referrer, Intent intent) {
        this.fragment = newsFeedFragment;
        this.referrer = referrer;
        this.composerLaunchIntent = intent;
    }

    @Override
    public void onClick(View view) {
        // referrer must be non-null because equals is called on it; only the "tap_status_button"
        // value starts the launch performance mark.
        if (this.referrer.equals("tap_status_button")) {
            this.fragment.composerPerformanceLogger.get().markLaunchStarted();
        }
        // The tap point is recorded before the launch call; the launch then casts the fragment's
        // context to Activity, so the fragment must be attached to one.
        NavigationLogger.getInstance(this.fragment.getInjector()).setTapPoint(this.referrer);
        ((ComposerLauncher) ComposerLauncherImpl.getInstance(this.fragment.getInjector())).launchComposer(this.composerLaunchIntent, 1756, (Activity) this.fragment.getContext());
    }
}
