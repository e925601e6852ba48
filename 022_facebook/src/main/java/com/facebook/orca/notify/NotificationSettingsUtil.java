/*
 * Reads and writes per-thread and global notification settings, which are stored as long values in
 * shared preferences. It also answers whether a setting currently lets notifications through or
 * mutes them. An unset key reads as 0, and unmuting writes 0 back. When the global-preference
 * switch from the injected provider is off, the global setting reads as disabled whatever is
 * stored. getNextMorningDate supplies the until-morning time used by the mute choices.
 */
package com.facebook.orca.notify;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.messaging.annotations.IsGlobalNotificationPreferenceEnabled;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotificationSettingsUtil {
    private final FbSharedPreferences preferences;
    private final Provider<Boolean> isGlobalNotificationPreferenceEnabledProvider;
    private final Context context;
    private final AnalyticsLogger analyticsLogger;

    private static NotificationSettingsUtil createInstance(InjectorLike injector) {
        return new NotificationSettingsUtil(injector.getInstance(FbSharedPreferences.class), Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider.createProvider(injector), injector.getInstance(Context.class), (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector));
    }

    public static NotificationSettingsUtil getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public NotificationSettingsUtil(FbSharedPreferences fbSharedPreferences, @IsGlobalNotificationPreferenceEnabled Provider<Boolean> provider, Context context, AnalyticsLogger analyticsLogger) {
        this.preferences = fbSharedPreferences;
        this.isGlobalNotificationPreferenceEnabledProvider = provider;
        this.context = context;
        this.analyticsLogger = analyticsLogger;
    }

    public NotificationSetting getGlobalNotificationSetting() {
        // The provider is asked on every call, so a change of the switch applies without
        // rebuilding this object.
        if (this.isGlobalNotificationPreferenceEnabledProvider.get().booleanValue()) {
            return NotificationSetting.fromPrefValue(this.preferences.getLong(MessagesPrefKeys.GLOBAL_NOTIFICATION_SETTING, 0L));
        }
        return NotificationSetting.DISABLED;
    }

    public static Lazy<NotificationSettingsUtil> getLazy(InjectorLike injector) {
        return new Lazy_NotificationSettingsUtil__com_facebook_orca_notify_NotificationSettingsUtil__INJECTED_BY_TemplateInjector(injector);
    }

    public NotificationSetting getThreadNotificationSetting(String threadId) {
        PrefKey key = MessagesPrefKeys.threadNotificationSettingKey(threadId);
        return NotificationSetting.fromPrefValue(this.preferences.getLong(key, 0L));
    }

    public boolean isNotificationEnabled(NotificationSetting notificationSetting) {
        long mutedUntil = notificationSetting.getMutedUntilSeconds();
        // A deadline of -1 means no deadline; otherwise the deadline in seconds must already be
        // past. For example, a deadline of 1000 allows notifications once the clock reads 1001
        // seconds. At the exact deadline second, both this method and isTemporarilyMuted return
        // false.
        return notificationSetting.isEnabled() && (mutedUntil == -1L || mutedUntil < System.currentTimeMillis() / 1000L);
    }

    public boolean isTemporarilyMuted(NotificationSetting notificationSetting) {
        long mutedUntil = notificationSetting.getMutedUntilSeconds();
        // True only while an enabled setting has a deadline still ahead; a disabled setting is
        // never reported as temporarily muted.
        return notificationSetting.isEnabled() && mutedUntil != -1L && mutedUntil > System.currentTimeMillis() / 1000L;
    }

    public void unmuteThread(String threadId) {
        PrefKey key = MessagesPrefKeys.threadNotificationSettingKey(threadId);
        // The analytics event is sent before the preference is written.
        this.analyticsLogger.reportEvent(new HoneyClientEvent("set").setModule("notification_settings").addParameter("thread_id", threadId).addParameter("value", "unmute")
                .setAnalyticsTag(AnalyticsTag.CONVERSATIONS_SETTINGS_VIEW));
        // Writing 0 restores the same value that an unset key reads as.
        this.preferences.edit().putLong(key, 0L).commit();
    }

    // Next 8 AM: today when it is still before 8, otherwise tomorrow
    public Date getNextMorningDate() {
        Calendar instance = GregorianCalendar.getInstance();
        instance.setTime(new Date());
        // Fields 12, 13 and 14 are Calendar.MINUTE, SECOND and MILLISECOND, so the time is cut
        // back to the start of the hour.
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        // Field 11 is HOUR_OF_DAY, so this reads the hour on a 0 to 23 scale.
        int hour = instance.get(11);
        if (hour < 8) {
            instance.add(10, 8 - hour);
        } else {
            // Adding to field 10 (HOUR) moves the time by whole hours. For example, 14:37 becomes
            // 14:00, and adding 32 - 14 = 18 gives 08:00 the next day. At 08:xx it adds 24, and at
            // 05:10 it adds 3, giving 08:00 today.
            instance.add(10, 32 - hour);
        }
        return instance.getTime();
    }
}
