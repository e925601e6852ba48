/*
 * Builds the mute choices for one conversation or for all notifications, shows them in a
 * single-choice dialog and stores the chosen one. getMuteOptions is the only source of the
 * choices. The dialog labels, voice-reply matching and applyMuteOption all rebuild the list and
 * address a choice by its position, so they agree only while the list comes out the same way.
 * Saving writes the option's setting under the thread's key or the global key, then reports an
 * analytics event and bumps UI counters. Every list build also logs an exposure to the
 * mute-options experiment.
 */
package com.facebook.orca.notify;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.alarm.AndroidFormattedAlarmParser;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.orca.notify.abtest.MuteOptionsQuickExperiment;
import com.facebook.orca.notify.abtest.MuteOptionsQuickExperiment$Config;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.counters.UiCounters;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MuteNotificationHelper {
    private final FbSharedPreferences preferences;
    private final NotificationSettingsUtil notificationSettingsUtil;
    private final Context context;
    private final Clock clock;
    private final AndroidFormattedAlarmParser alarmParser;
    private final AnalyticsLogger analyticsLogger;
    private final UiCounters uiCounters;
    private final QuickExperimentController quickExperimentController;
    private final MuteOptionsQuickExperiment muteOptionsQuickExperiment;

    private static MuteNotificationHelper createInstance(InjectorLike injector) {
        return new MuteNotificationHelper(injector.getInstance(FbSharedPreferences.class), NotificationSettingsUtil.getInstance(injector), injector.getInstance(Context.class), (Clock) SystemClockMethodAutoProvider.getInstance(injector), AndroidFormattedAlarmParser.getInstance(injector), (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector), UiCounters.getInstance(injector), injector.getInstance(QuickExperimentController.class), MuteOptionsQuickExperiment.getInstance(injector));
    }

    public static MuteNotificationHelper getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public MuteNotificationHelper(FbSharedPreferences fbSharedPreferences, NotificationSettingsUtil notificationSettingsUtil, Context context, Clock clock, AndroidFormattedAlarmParser androidFormattedAlarmParser, AnalyticsLogger analyticsLogger, UiCounters uiCounters, QuickExperimentController quickExperimentController, MuteOptionsQuickExperiment muteOptionsQuickExperiment) {
        this.preferences = fbSharedPreferences;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.context = context;
        this.clock = clock;
        this.alarmParser = androidFormattedAlarmParser;
        this.analyticsLogger = analyticsLogger;
        this.uiCounters = uiCounters;
        this.quickExperimentController = quickExperimentController;
        this.muteOptionsQuickExperiment = muteOptionsQuickExperiment;
    }

    /**
     * With a null thread id the list has no Disabled choice, and the selection is stored as the
     * global setting.
     */
    public AlertDialog createMuteDialog(String threadId) {
        return buildMuteDialog(R.string.contact_notifications_dialog_label, threadId);
    }

    private AlertDialog buildMuteDialog(int titleResId, String threadId) {
        // Labels follow list order, so a clicked position equals the index that applyMuteOption
        // looks up later.
        List<MuteNotificationHelper$MuteOption> options = getMuteOptions(threadId);
        CharSequence[] labels = new CharSequence[options.size()];
        int index = 0;
        for (MuteNotificationHelper$MuteOption muteOption : options) {
            labels[index] = muteOption.label;
            index++;
        }
        FbAlertDialogBuilder fbAlertDialogBuilder = new FbAlertDialogBuilder(this.context);
        fbAlertDialogBuilder.setTitle(titleResId);
        // The listener is given the same thread id that was used to build the list.
        fbAlertDialogBuilder.setSingleChoiceItems(labels, -1, new MuteNotificationHelper$1(this, threadId));
        return fbAlertDialogBuilder.create();
    }

    public List<MuteNotificationHelper$MuteOption> getMuteOptions(String threadId) {
        List options = Lists.newArrayList();
        // One hour is always offered; the other time-based choices depend on the experiment
        // config.
        options.add(new MuteNotificationHelper$MuteOption(this.context.getString(R.string.contact_notifications_muted_one_hour), this.context.getString(R.string.contact_notifications_voice_reply_muted_one_hour), new Date(this.clock.now() + 3600000L)));
        MuteOptionsQuickExperiment$Config config = this.quickExperimentController.getConfig(this.muteOptionsQuickExperiment);
        // Exposure is logged on every build, including rebuilds from applyMuteOption and
        // applyMuteOptionByVoiceReply.
        this.quickExperimentController.logExposure(this.muteOptionsQuickExperiment);
        if (config.showExtendedOptions) {
            // Inserted at position 0, so the order becomes 15 minutes, 1 hour, 8 hours, 24 hours.
            options.add(0, new MuteNotificationHelper$MuteOption(this.context.getString(R.string.contact_notifications_muted_fifteen_minutes), this.context.getString(R.string.contact_notifications_voice_reply_muted_fifteen_minutes), new Date(this.clock.now() + 900000L)));
            options.add(new MuteNotificationHelper$MuteOption(this.context.getString(R.string.contact_notifications_muted_eight_hours), this.context.getString(R.string.contact_notifications_voice_reply_muted_eight_hours), new Date(this.clock.now() + 28800000L)));
            options.add(new MuteNotificationHelper$MuteOption(this.context.getString(R.string.contact_notifications_muted_twenty_four_hours), this.context.getString(R.string.contact_notifications_voice_reply_muted_twenty_four_hours), new Date(this.clock.now() + 86400000L)));
        } else {
            // Without extended options the list is 1 hour followed by until the next morning.
            options.add(new MuteNotificationHelper$MuteOption(getMutedUntilMorningLabel(), this.context.getString(R.string.contact_notifications_voice_reply_muted_until_morning), this.notificationSettingsUtil.getNextMorningDate()));
        }
        long now = this.clock.now();
        Date alarmDate = this.alarmParser.getNextAlarmTime();
        // The cutoff is 24 hours from now. For example, at 23:00 an alarm at 07:00 the next day
        // qualifies, while one two days away does not.
        Date date = new Date(now + 86400000L);
        // Offer muting until the next alarm only when it rings within a day
        if (alarmDate != null && alarmDate.before(date)) {
            String string = this.context.getString(R.string.contact_notifications_muted_until_alarm, DateFormat.getTimeFormat(this.context).format(alarmDate));
            options.add(new MuteNotificationHelper$MuteOption(string, this.context.getString(R.string.contact_notifications_voice_reply_muted_until_alarm), alarmDate));
        }
        if (threadId != null) {
            // Disabling is offered only for a specific conversation, never for the global setting.
            options.add(new MuteNotificationHelper$MuteOption(this.context.getString(R.string.contact_notifications_disabled), this.context.getString(R.string.contact_notifications_voice_reply_disabled), NotificationSetting.DISABLED));
        }
        return options;
    }

    /**
     * Saves the first option whose voice-reply label equals the reply exactly and returns true, or
     * returns false when none match. TextUtils.equals treats two nulls as equal.
     */
    public boolean applyMuteOptionByVoiceReply(String voiceReply, String threadId) {
        List<MuteNotificationHelper$MuteOption> options = getMuteOptions(threadId);
        for (int i = 0; i < options.size(); i++) {
            if (TextUtils.equals(options.get(i).voiceReplyLabel, voiceReply)) {
                applyMuteOption(i, threadId);
                return true;
            }
        }
        return false;
    }

    final void applyMuteOption(int index, String threadId) {
        // The list is rebuilt here, so time-based choices are measured from this call, not from
        // when the dialog was shown.
        MuteNotificationHelper$MuteOption muteOption = getMuteOptions(threadId).get(index);
        // A null thread id selects the global setting key.
        PrefKey key = threadId != null ? MessagesPrefKeys.threadNotificationSettingKey(threadId) : MessagesPrefKeys.GLOBAL_NOTIFICATION_SETTING;
        FbSharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(key, muteOption.setting.toPrefValue());
        // Saved synchronously with commit before any analytics are sent.
        editor.commit();
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("set").setModule("notification_settings").setAnalyticsTag(AnalyticsTag.CONVERSATIONS_SETTINGS_VIEW);
        if (threadId != null) {
            // Thread mutes log the id, the chosen position and the option, and bump both an
            // overall counter and a per-thread counter.
            honeyClientEvent.addParameter("thread_id", threadId).addParameter("index", index).addParameter("value", muteOption);
            this.uiCounters.increment("thread_mute");
            this.uiCounters.increment("thread_mute", threadId);
        } else {
            honeyClientEvent.addParameter("value", "global");
            this.uiCounters.increment("global_mute");
        }
        this.analyticsLogger.reportEvent(honeyClientEvent);
    }

    private String getMutedUntilMorningLabel() {
        // Formats the same next-8-AM date that the option stores, using the device's 12- or
        // 24-hour time style.
        return this.context.getString(R.string.contact_notifications_muted_until, DateFormat.getTimeFormat(this.context).format(this.notificationSettingsUtil.getNextMorningDate()));
    }
}
