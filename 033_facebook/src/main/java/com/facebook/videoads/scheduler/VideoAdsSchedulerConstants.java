/*
 * Shared-preference keys under the "videoads/" prefix, where the fetch service stores the planned
 * fetch time and the alarm interval, both in milliseconds, each time it reschedules its alarm.
 */
package com.facebook.videoads.scheduler;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class VideoAdsSchedulerConstants {

    public static final PrefKey videoAdsPrefix = SharedPrefKeys.ROOT.extend("videoads/");
    public static final PrefKey scheduledTimeKey = videoAdsPrefix.extend("scheduled_time");
    public static final PrefKey scheduleIntervalKey = videoAdsPrefix.extend("schedule_interval");
}
