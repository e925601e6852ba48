/*
 * Reads and writes the per-thread and global notification settings, which are kept in shared
 * preferences as long values. It also answers whether a setting currently lets notifications
 * through or is in a timed mute. A missing key reads as 0, which NotificationSetting.fromLong
 * decodes, and unmuting writes that same 0. The global setting is additionally gated by an
 * injected boolean flag, and getNextMorningTime computes the 8 o'clock end used by the
 * until-morning mute option.
 */
package com.facebook.orca.notify;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.annotations.IsGlobalNotificationPreferenceEnabled;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotificationSettingsUtil {
    private final FbSharedPreferences prefs;
    /**
     * Read on every call to getGlobalNotificationSetting; when it gives false, the stored global
     * value is ignored and DISABLED is returned.
     */
    private final Provider<Boolean> globalNotificationsEnabledProvider;
    private final Context context;
    private final AnalyticsLogger analyticsLogger;

    private static NotificationSettingsUtil createInstance(InjectorLike injectorLike) {
        return new NotificationSettingsUtil(FbSharedPreferencesImpl.getInstance(injectorLike), Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider.getProvider(injectorLike), (Context) injectorLike.getInstance(Context.class), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Builds a new instance on every call.
     */
    public static NotificationSettingsUtil getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public NotificationSettingsUtil(FbSharedPreferences prefs, @IsGlobalNotificationPreferenceEnabled Provider<Boolean> globalNotificationsEnabledProvider, Context context, AnalyticsLogger analyticsLogger) {
        this.prefs = prefs;
        this.globalNotificationsEnabledProvider = globalNotificationsEnabledProvider;
        this.context = context;
        this.analyticsLogger = analyticsLogger;
    }

    public final NotificationSetting getGlobalNotificationSetting() {
        return !this.globalNotificationsEnabledProvider.get().booleanValue() ? NotificationSetting.DISABLED : NotificationSetting.fromLong(this.prefs.getLong(MessagesPrefKeys.GLOBAL_NOTIFICATION_SETTING, 0L));
    }

    public static Lazy<NotificationSettingsUtil> getLazyInstance(InjectorLike injectorLike) {
        return new Lazy_NotificationSettingsUtil__com_facebook_orca_notify_NotificationSettingsUtil__INJECTED_BY_TemplateInjector(injectorLike);
    }

    /**
     * Unlike the global read, no flag is consulted here.
     */
    public final NotificationSetting getThreadNotificationSetting(String str) {
        PrefKey prefKey = MessagesPrefKeys.getThreadNotificationKey(str);
        return NotificationSetting.fromLong(this.prefs.getLong(prefKey, 0L));
    }

    public static boolean isNotificationEnabled(NotificationSetting notificationSetting) {
        long mutedUntilSeconds = notificationSetting.getMutedUntilSeconds();
        // Times are compared in whole seconds, and a mute end of -1 means no end is set, so an
        // enabled setting with -1 counts as on. Likewise, a mute end of 1,000 with the clock at
        // 2,000 seconds is already past and counts as on.
        return notificationSetting.isEnabled() && (mutedUntilSeconds == -1 || mutedUntilSeconds < System.currentTimeMillis() / 1000);
    }

    public static boolean isTemporarilyMuted(NotificationSetting notificationSetting) {
        long mutedUntilSeconds = notificationSetting.getMutedUntilSeconds();
        // True only for an enabled setting whose end time is set and still ahead. When the end
        // equals the current second, neither this method nor isNotificationEnabled returns true.
        return notificationSetting.isEnabled() && mutedUntilSeconds != -1 && mutedUntilSeconds > System.currentTimeMillis() / 1000;
    }

    public final void unmuteThread(String str) {
        PrefKey prefKey = MessagesPrefKeys.getThreadNotificationKey(str);
        // The event is reported before the write. Writing 0 restores the same value that a thread
        // with no stored setting reads.
        this.analyticsLogger.reportEvent(new HoneyClientEvent("set").setModule("notification_settings").addParameter("thread_id", str).addParameter("value", "unmute").setAnalyticsTag("ConversationsSettingsView"));
        this.prefs.edit().putLong(prefKey, 0L).commit();
    }

    // Next 8 o'clock in the morning: today if it is earlier than 8, otherwise tomorrow
    public static Date getNextMorningTime() {
        // Fields 12, 13 and 14 are Calendar.MINUTE, SECOND and MILLISECOND, 11 is HOUR_OF_DAY and
        // 10 is HOUR, so the time is first cut back to the top of the current hour in the default
        // time zone.
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        int hourOfDay = calendar.get(11);
        // At 05:37 the time becomes 05:00 and 3 hours are added, giving 08:00 today. At 14:20 it
        // becomes 14:00 and 32 - 14 = 18 hours are added, giving 08:00 tomorrow. At exactly 08:00
        // a full 24 hours are added.
        if (hourOfDay < 8) {
            calendar.add(10, 8 - hourOfDay);
        } else {
            calendar.add(10, 32 - hourOfDay);
        }
        return calendar.getTime();
    }
}
