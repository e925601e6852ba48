/*
 * Sorts reaction trigger surfaces into groups by comparing them with fixed sets of enum constants.
 * Composer surfaces are the union of a standard set and an external-or-platform set. Story
 * surfaces join the suggestion and context-item sets with the plain story surface. Every check
 * compares by identity, so a null surface matches no group and yields false.
 */
package com.facebook.reaction.util;

import com.facebook.graphql.calls.ReactionTriggerInputTriggerData.Surface;

public class ReactionSurfaceUtil {
    public static boolean isComposerSurface(Surface surface) {
        // ANDROID_EXTERNAL_COMPOSER, for example, fails the standard check and passes the second,
        // giving true.
        return isStandardComposerSurface(surface) || isExternalOrPlatformComposerSurface(surface);
    }

    public static boolean isAppInstallSurface(Surface surface) {
        return surface == Surface.ANDROID_APP_INSTALL;
    }

    public static boolean isExternalOrPlatformComposerSurface(Surface surface) {
        return surface == Surface.ANDROID_EXTERNAL_COMPOSER || surface == Surface.ANDROID_PLATFORM_COMPOSER;
    }

    private static boolean isStandardComposerSurface(Surface surface) {
        // Nine constants, and a surface counts as a composer only if it is listed here or in the
        // external-or-platform check.
        return surface == Surface.ANDROID_COMPOSER || surface == Surface.ANDROID_AFTER_PARTY_COMPOSER || surface == Surface.ANDROID_EVENTS_DASHBOARD_COMPOSER || surface == Surface.ANDROID_FEED_COMPOSER || surface == Surface.ANDROID_GROUP_COMPOSER || surface == Surface.ANDROID_PAGE_ADMIN_COMPOSER || surface == Surface.ANDROID_PAGE_COMPOSER || surface == Surface.ANDROID_TIMELINE_COMPOSER || surface == Surface.ANDROID_VIDEO_COMPOSER;
    }

    public static boolean isStorySurface(Surface surface) {
        // Context-item surfaces count as stories too, so any surface for which
        // isContextItemSurface is true also passes this check.
        return isSuggestionSurface(surface) || isContextItemSurface(surface) || surface == Surface.ANDROID_STORY;
    }

    private static boolean isSuggestionSurface(Surface surface) {
        // Private, so suggestion surfaces are visible to callers only through isStorySurface.
        return surface == Surface.ANDROID_GRAVITY_SUGGESTION || surface == Surface.ANDROID_GPS_LOCATION_SUGGESTION || surface == Surface.ANDROID_FEED_CHECKIN_SUGGESTION;
    }

    public static boolean isContextItemSurface(Surface surface) {
        return surface == Surface.ANDROID_PAGE_LIKES_CONTEXT_ITEM || surface == Surface.ANDROID_POPULAR_AT_PLACE_CONTEXT_ITEM || surface == Surface.ANDROID_PAGE_FRIENDS_CONTENT_CONTEXT_ITEM;
    }
}
