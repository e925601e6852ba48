/*
 * Classifies a reaction trigger surface into groups by comparing it with fixed Surface constants:
 * the seven composer surfaces, the two external composer ones, and the three standalone gated ones
 * (app install, story, gravity suggestion). Every method compares with ==, so a null surface
 * matches no group and each method returns false for it. The composer and gated groups share no
 * member, so no surface is both always enabled and gated.
 */
package com.facebook.reaction.util;

import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;

public class ReactionSurfaceUtil {

    public static boolean isComposerSurface(ReactionTriggerInputTriggerData.Surface surface) {
        return surface == ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_EXTERNAL_COMPOSER ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_FEED_COMPOSER ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_GROUP_COMPOSER ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_PAGE_COMPOSER ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_PLATFORM_COMPOSER ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_TIMELINE_COMPOSER;
    }

    public static boolean isAppInstallSurface(ReactionTriggerInputTriggerData.Surface surface) {
        return surface == ReactionTriggerInputTriggerData.Surface.ANDROID_APP_INSTALL;
    }

    /**
     * Both members are also composer surfaces, so any surface that is true here is true for
     * isComposerSurface too.
     */
    public static boolean isExternalComposerSurface(ReactionTriggerInputTriggerData.Surface surface) {
        return surface == ReactionTriggerInputTriggerData.Surface.ANDROID_EXTERNAL_COMPOSER ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_PLATFORM_COMPOSER;
    }

    /**
     * Equals isExternalComposerSurface or isGatedSurface: the two external composer surfaces plus
     * the three gated ones, five surfaces in all.
     */
    public static boolean isExternalOrStandaloneSurface(ReactionTriggerInputTriggerData.Surface surface) {
        return isExternalComposerSurface(surface) ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_APP_INSTALL ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_STORY ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_GRAVITY_SUGGESTION;
    }

    /**
     * The standalone surfaces (app install, story, gravity suggestion) follow their own
     * experiment parameter.
     */
    public static boolean isGatedSurface(ReactionTriggerInputTriggerData.Surface surface) {
        return surface == ReactionTriggerInputTriggerData.Surface.ANDROID_APP_INSTALL ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_STORY ||
                surface == ReactionTriggerInputTriggerData.Surface.ANDROID_GRAVITY_SUGGESTION;
    }

    /**
     * The composer surfaces always run; the composer experiment gates them where the composer
     * starts its session.
     */
    public static boolean isAlwaysEnabledSurface(ReactionTriggerInputTriggerData.Surface surface) {
        // Also covers the two external composer surfaces, so one surface can be always enabled and
        // external at once.
        return isComposerSurface(surface);
    }

    /**
     * Gives the same result as isAppInstallSurface.
     */
    public static boolean isAppInstall(ReactionTriggerInputTriggerData.Surface surface) {
        return surface == ReactionTriggerInputTriggerData.Surface.ANDROID_APP_INSTALL;
    }
}
