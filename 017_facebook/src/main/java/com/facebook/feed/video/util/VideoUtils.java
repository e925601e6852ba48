/*
 * Logs a video-displayed event at most once for each VideoDisplayedInfo, attaching the reasons
 * autoplay would be held back. logVideoDisplayed checks the info's logged flag. If it is clear,
 * the method builds the reason set from the server flag, the settings checker and the already-seen
 * flag, and stores the set with the setting name. It then passes the info to VideoLoggingUtils and
 * sets the flag. resetLoggedState clears the flag, so the next call logs again.
 */
package com.facebook.feed.video.util;

import com.facebook.feed.video.settings.VideoAutoPlaySettingsChecker;
import com.facebook.video.analytics.ChannelEligibility;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoDisplayedInfo;
import com.facebook.video.analytics.VideoDisplayedInfo.AutoPlayFailureReason;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.settings.VideoPrefs;
import com.facebook.video.settings.VideoPrefs$AutoPlaySettingValue;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class VideoUtils {
    /**
     * Collects every reason that applies instead of stopping at the first, and an empty set means
     * none was found. With a null checker or a null setting name, only the server reason and
     * DISABLED_BY_UNKNOWN_AUTOPLAY_SETTINGS can appear. The already-seen test sits inside the else
     * branch, so it is skipped in that case too.
     */
    private static Set<AutoPlayFailureReason> getAutoPlayFailureReasons(boolean isAllowedByServer, VideoAutoPlaySettingsChecker videoAutoPlaySettingsChecker, boolean isNotAlreadySeen) {
        Set<AutoPlayFailureReason> hashSet = new HashSet();
        if (!isAllowedByServer) {
            hashSet.add(AutoPlayFailureReason.DISABLED_BY_SERVER);
        }
        if (videoAutoPlaySettingsChecker == null || videoAutoPlaySettingsChecker.getSettingName() == null) {
            hashSet.add(AutoPlayFailureReason.DISABLED_BY_UNKNOWN_AUTOPLAY_SETTINGS);
        } else {
            // Compares lowercased names, matching the form getSettingName returns.
            if (videoAutoPlaySettingsChecker.getSettingName().equals(VideoPrefs$AutoPlaySettingValue.OFF.toString().toLowerCase(Locale.ENGLISH))) {
                hashSet.add(AutoPlayFailureReason.DISABLED_BY_AUTOPLAY_SETTING);
            }
            if (videoAutoPlaySettingsChecker.isVideoPlayRestricted()) {
                hashSet.add(AutoPlayFailureReason.DISABLED_BY_ZERORATING);
            }
            if (videoAutoPlaySettingsChecker.isBlockedByWifiOnlySetting()) {
                hashSet.add(AutoPlayFailureReason.DISABLED_BY_METERED_NETWORK);
            }
            if (!videoAutoPlaySettingsChecker.hasSufficientConnectionQuality()) {
                hashSet.add(AutoPlayFailureReason.DISABLED_BY_CONNECTION);
            }
            if (!isNotAlreadySeen) {
                hashSet.add(AutoPlayFailureReason.DISABLED_BY_ALREADY_SEEN);
            }
            if (videoAutoPlaySettingsChecker.isPowerSaveModeActive()) {
                hashSet.add(AutoPlayFailureReason.DISABLED_BY_POWER_SAVING);
            }
            if (videoAutoPlaySettingsChecker.isBatteryLow()) {
                hashSet.add(AutoPlayFailureReason.DISABLED_BY_LOW_BATTERY);
            }
        }
        return hashSet;
    }

    public static void resetLoggedState(VideoDisplayedInfo videoDisplayedInfo) {
        videoDisplayedInfo.setLogged(false);
    }

    public static void logVideoDisplayed(VideoDisplayedInfo videoDisplayedInfo, VideoAutoPlaySettingsChecker videoAutoPlaySettingsChecker, boolean isAllowedByServer, boolean isNotAlreadySeen, VideoLoggingUtils videoLoggingUtils, JsonNode trackingCodes, String videoId, VideoAnalytics.PlayerOrigin playerOrigin, boolean loggingFlag, ChannelEligibility channelEligibility) {
        // Repeated calls do nothing until resetLoggedState runs. For example, two scroll passes
        // over the same item produce one log event.
        if (!videoDisplayedInfo.isLogged()) {
            // The setting name is passed as null when no checker is given, which matches the
            // unknown-settings reason added in that case.
            videoDisplayedInfo.setAutoPlayFailureReasons(VideoUtils.getAutoPlayFailureReasons(isAllowedByServer, videoAutoPlaySettingsChecker, isNotAlreadySeen), videoAutoPlaySettingsChecker != null ? videoAutoPlaySettingsChecker.getSettingName() : null);
            videoLoggingUtils.logVideoDisplayed(videoDisplayedInfo, trackingCodes, videoId, playerOrigin, loggingFlag, channelEligibility);
            // The flag is set only after the logging call returns. If that call throws, the info
            // stays unlogged and the next call tries again.
            videoDisplayedInfo.setLogged(true);
        }
    }
}
