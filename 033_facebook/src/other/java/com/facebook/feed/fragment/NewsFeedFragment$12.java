/*
 * Click handler that launches the composer for a given tap point and intent. It logs the tap first
 * and records the tap point with NavigationLogger. It then starts the composer for a result on the
 * fragment's activity.
 */
package com.facebook.feed.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.composer.analytics.ComposerPerformanceLogger;
import com.facebook.composer.intent.ComposerLauncher;

class NewsFeedFragment$12 implements View.OnClickListener {
    final Intent composerIntent;
    final String tapPoint;
    final NewsFeedFragment fragment;

    NewsFeedFragment$12(NewsFeedFragment newsFeedFragment, String str, Intent intent) {
        this.fragment = newsFeedFragment;
        this.tapPoint = str;
        this.composerIntent = intent;
    }

    @Override
    public void onClick(View view) {
        // tapPoint must not be null, or equals throws. Tap points other than these two skip both
        // logs and go straight to navigation and launch.
        if (this.tapPoint.equals("tap_status_button")) {
            ((ComposerPerformanceLogger) this.fragment.composerPerformanceLogger.get()).startComposerLaunch();
        } else if (this.tapPoint.equals("tap_check_in_button")) {
            this.fragment.analyticsLogger.reportEvent(new HoneyClientEvent("checkin_button_clicked"));
        }
        ((NavigationLogger) NavigationLogger.getInstance(this.fragment.getInjector())).setTapPoint(this.tapPoint);
        ((ComposerLauncher) ComposerLauncher.getInstance(this.fragment.getInjector())).launchComposer(this.composerIntent, 1756, (Activity) this.fragment.getContext());
    }
}
