/*
 * Turns a remaining time in milliseconds into a localized plural string in minutes, hours or days,
 * and returns an empty string when no time remains. The time is first rounded up to a whole
 * minute.
 */
package com.facebook.feed.util;

import android.content.res.Resources;

import com.facebook.R;

public class FlashPostsStringUtil {
    public static String getExpirationText(long remainingTimeMs, Resources resources) {
        if (remainingTimeMs <= 0) {
            return "";
        }
        long roundUp = ceilToMultiple(remainingTimeMs, 60000);
        if (roundUp < 3600000) {
            long minutes = roundUp / 60000;
            return resources.getQuantityString(R.plurals.flash_posts_expire_minutes, (int) minutes, new Object[]{Integer.valueOf((int) minutes)});
        } else if (roundUp + 600000 < 86400000) {
            long hours = (roundUp + 600000) / 3600000;
            return resources.getQuantityString(R.plurals.flash_posts_expire_hours, (int) hours, new Object[]{Integer.valueOf((int) hours)});
        } else {
            long days = (roundUp + 600000) / 86400000;
            return resources.getQuantityString(R.plurals.flash_posts_expire_days, (int) days, new Object[]{Integer.valueOf((int) days)});
        }
    }

    // Rounds n up to the next multiple; exact multiples are returned unchanged.
    private static long ceilToMultiple(long n, long multiple) {
        if (n % multiple == 0) {
            return n;
        }
        return multiple * ((n + multiple) / multiple);
    }
}
