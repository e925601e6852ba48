/*
 * Click listener that opens a photo-capable composer. When photo reminders are on, it also logs a
 * photo-intention insight event using the reminder checker's timing data.
 */
package com.facebook.feed.fragment;

import android.os.Build;
import android.view.View;

import com.facebook.common.util.TriState;
import com.facebook.feed.photoreminder.PhotoInsightsLogger;
import com.google.common.base.Optional;

class NewsFeedFragment$21 implements View.OnClickListener {
    final NewsFeedFragment fragment;

    NewsFeedFragment$21(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onClick(View view) {
        // Below API 18 (JELLY_BEAN_MR2), or when the device feature check reports unavailable, the
        // plain photo composer opens; otherwise the media picker composer opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !this.fragment.deviceFeatures.getFeatures().isAvailable()) {
            this.fragment.composerLauncher.launchPhotoComposer(Optional.absent(), this.fragment.getHostActivity());
        } else {
            this.fragment.composerLauncher.launchMediaPickerComposer(Optional.absent(), this.fragment.getHostActivity());
        }
        // Logging needs the reminder state to be exactly TriState.YES. The event carries an empty
        // string, two timestamps and the number of photo paths from the last hour.
        if (this.fragment.photoReminderState.get() == TriState.YES) {
            PhotoInsightsLogger logger = this.fragment.photoInsightsLogger;
            PhotoInsightsLogger insightsLogger = this.fragment.photoInsightsLogger;
            logger.logEvent("photo_insights_photo_intention", "", this.fragment.photoReminderChecker.getLatestPhotoTakenTime(), this.fragment.photoReminderChecker.getLastTimestamp(), this.fragment.photoReminderChecker.getPhotoPathsFromLastHour().size());
        }
    }
}
