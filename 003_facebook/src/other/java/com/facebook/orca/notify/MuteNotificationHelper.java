/*
 * Builds the list of mute choices for one conversation, or for all messages when the thread id is
 * null, shows them in a single-choice dialog and writes the chosen one into shared preferences.
 * getMuteOptions is the only source of that list: the dialog labels, voice reply matching and
 * applyMuteOption each rebuild it and refer to an option by its position. The option order must
 * therefore match between the list the user saw and the list rebuilt when applying. Which
 * durations appear depends on a quick experiment, and applying an option also records an analytics
 * event and increments UI counters.
 */
package com.facebook.orca.notify;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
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
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MuteNotificationHelper {
    private final Context context;
    private final FbSharedPreferences prefs;
    private final NotificationSettingsUtil notificationSettingsUtil;
    private final AndroidFormattedAlarmParser alarmParser;
    private final Clock clock;
    private final AnalyticsLogger analyticsLogger;
    private final UiCounters uiCounters;
    private final QuickExperimentController quickExperimentController;
    private final MuteOptionsQuickExperiment muteOptionsExperiment;

    private static MuteNotificationHelper createInstance(InjectorLike injectorLike) {
        return new MuteNotificationHelper(FbSharedPreferencesImpl.getInstance(injectorLike), NotificationSettingsUtil.getInstance(injectorLike), (Context) injectorLike.getInstance(Context.class), SystemClockMethodAutoProvider.getInstance(injectorLike), AndroidFormattedAlarmParser.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike), UiCounters.getInstance(injectorLike), QuickExperimentControllerImpl.getInstance(injectorLike), MuteOptionsQuickExperiment.getInstance());
    }

    /**
     * Returns a new helper on every call; nothing is cached.
     */
    public static MuteNotificationHelper getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public MuteNotificationHelper(FbSharedPreferences prefs, NotificationSettingsUtil notificationSettingsUtil, Context context, Clock clock, AndroidFormattedAlarmParser alarmParser, AnalyticsLogger analyticsLogger, UiCounters uiCounters, QuickExperimentController quickExperimentController, MuteOptionsQuickExperiment muteOptionsExperiment) {
        this.prefs = prefs;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.context = context;
        this.clock = clock;
        this.alarmParser = alarmParser;
        this.analyticsLogger = analyticsLogger;
        this.uiCounters = uiCounters;
        this.quickExperimentController = quickExperimentController;
        this.muteOptionsExperiment = muteOptionsExperiment;
    }

    /**
     * The thread id may be null, in which case the dialog sets the global setting and offers no
     * option to disable notifications.
     */
    public final AlertDialog createMuteDialog(String str) {
        return buildMuteDialog(R.string.contact_notifications_dialog_label, str);
    }

    /**
     * Copies only the visible labels into the array, keeping list order so that a clicked position
     * maps back to the same option.
     */
    private AlertDialog buildMuteDialog(int i, final String str) {
        List<MuteNotificationHelper$MuteOption> muteOptions = getMuteOptions(str);
        CharSequence[] charSequenceArr = new CharSequence[muteOptions.size()];
        Iterator<MuteNotificationHelper$MuteOption> iterator = muteOptions.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            charSequenceArr[index] = iterator.next().label;
            index++;
        }
        FbAlertDialogBuilder fbAlertDialogBuilder = new FbAlertDialogBuilder(this.context);
        fbAlertDialogBuilder.setTitle(i);
        // A checked item of -1 leaves nothing preselected. A tap applies that position's option at
        // once and closes the dialog, so there is no confirm step. Only the position is passed on,
        // and applyMuteOption rebuilds the list to find the entry at that index.
        fbAlertDialogBuilder.setSingleChoiceItems(charSequenceArr, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MuteNotificationHelper.this.applyMuteOption(which, str);
                dialog.dismiss();
            }
        });
        return fbAlertDialogBuilder.create();
    }

    /**
     * Without the extended experiment the order is: one hour, until next morning, then the alarm
     * and disabled entries when they apply. With it the order is fifteen minutes, one hour, eight
     * hours, twenty-four hours, then the same optional entries.
     */
    public final List<MuteNotificationHelper$MuteOption> getMuteOptions(String str) {
        List<MuteNotificationHelper$MuteOption> options = Lists.newArrayList();
        String oneHourLabel = this.context.getString(R.string.contact_notifications_muted_one_hour);
        String oneHourVoiceReply = this.context.getString(R.string.contact_notifications_voice_reply_muted_one_hour);
        // Each timed option ends at the clock time plus a fixed span in milliseconds: 3,600,000 is
        // one hour, 900,000 fifteen minutes, 28,800,000 eight hours and 86,400,000 twenty-four
        // hours.
        long oneHourMillis = this.clock.now() + 3600000;
        Date oneHourDate = new Date(oneHourMillis);
        options.add(new MuteNotificationHelper$MuteOption(oneHourLabel, oneHourVoiceReply, oneHourDate));
        MuteOptionsQuickExperiment$Config config = (MuteOptionsQuickExperiment$Config) this.quickExperimentController.getConfig(this.muteOptionsExperiment);
        // Exposure is logged every time the list is built, so showing the dialog and then applying
        // a choice each log it once.
        this.quickExperimentController.logExposure(this.muteOptionsExperiment);
        if (config.showExtendedMuteOptions) {
            String fifteenMinutesLabel = this.context.getString(R.string.contact_notifications_muted_fifteen_minutes);
            String fifteenMinutesVoiceReply = this.context.getString(R.string.contact_notifications_voice_reply_muted_fifteen_minutes);
            long fifteenMinutesMillis = this.clock.now() + 900000;
            Date fifteenMinutesDate = new Date(fifteenMinutesMillis);
            // Inserted at the front so the shortest duration is listed first, which shifts the
            // one-hour option to position 1.
            options.add(0, new MuteNotificationHelper$MuteOption(fifteenMinutesLabel, fifteenMinutesVoiceReply, fifteenMinutesDate));
            String eightHoursLabel = this.context.getString(R.string.contact_notifications_muted_eight_hours);
            String eightHoursVoiceReply = this.context.getString(R.string.contact_notifications_voice_reply_muted_eight_hours);
            long eightHoursMillis = this.clock.now() + 28800000;
            Date eightHoursDate = new Date(eightHoursMillis);
            options.add(new MuteNotificationHelper$MuteOption(eightHoursLabel, eightHoursVoiceReply, eightHoursDate));
            String oneDayLabel = this.context.getString(R.string.contact_notifications_muted_twenty_four_hours);
            String oneDayVoiceReply = this.context.getString(R.string.contact_notifications_voice_reply_muted_twenty_four_hours);
            long oneDayMillis = this.clock.now() + 86400000;
            Date oneDayDate = new Date(oneDayMillis);
            options.add(new MuteNotificationHelper$MuteOption(oneDayLabel, oneDayVoiceReply, oneDayDate));
        } else {
            // The label shows the next 8 o'clock, formatted in the device's 12 or 24 hour time
            // style.
            String untilMorningLabel = getMutedUntilMorningLabel();
            String untilMorningVoiceReply = this.context.getString(R.string.contact_notifications_voice_reply_muted_until_morning);
            Date nextMorningTime = NotificationSettingsUtil.getNextMorningTime();
            options.add(new MuteNotificationHelper$MuteOption(untilMorningLabel, untilMorningVoiceReply, nextMorningTime));
        }
        // The clock is read again here, so the alarm cutoff is measured from a moment slightly
        // later than the timed options above.
        long now = this.clock.now();
        Date alarmDate = this.alarmParser.getNextAlarmTime();
        Date oneDayLater = new Date(86400000 + now);
        // The alarm entry is offered only when a next alarm is known and falls before 24 hours
        // from now. For example, at 22:00 an alarm at 07:00 the next day is nine hours away and is
        // listed, while a null alarm is skipped.
        if (alarmDate != null && alarmDate.before(oneDayLater)) {
            String untilAlarmLabel = this.context.getString(R.string.contact_notifications_muted_until_alarm, DateFormat.getTimeFormat(this.context).format(alarmDate));
            String untilAlarmVoiceReply = this.context.getString(R.string.contact_notifications_voice_reply_muted_until_alarm);
            options.add(new MuteNotificationHelper$MuteOption(untilAlarmLabel, untilAlarmVoiceReply, alarmDate));
        }
        // Turning notifications fully off is offered only per thread; the global list never
        // contains it.
        if (str != null) {
            String disabledLabel = this.context.getString(R.string.contact_notifications_disabled);
            String disabledVoiceReply = this.context.getString(R.string.contact_notifications_voice_reply_disabled);
            NotificationSetting notificationSetting = NotificationSetting.DISABLED;
            options.add(new MuteNotificationHelper$MuteOption(disabledLabel, disabledVoiceReply, notificationSetting));
        }
        return options;
    }

    /**
     * The first argument is the reply text and the second the thread id, which may be null.
     * Applies the first option whose voice reply label equals the text and returns true;
     * TextUtils.equals tolerates null on either side. Returns false and changes nothing when no
     * label matches.
     */
    public final boolean muteByVoiceReply(String str, String str2) {
        List<MuteNotificationHelper$MuteOption> muteOptions = getMuteOptions(str2);
        for (int i = 0; i < muteOptions.size(); i++) {
            if (TextUtils.equals(muteOptions.get(i).voiceReplyLabel, str)) {
                applyMuteOption(i, str2);
                return true;
            }
        }
        return false;
    }

    /**
     * The index must be valid in a freshly rebuilt list, otherwise get throws
     * IndexOutOfBoundsException. Because the list is rebuilt with the current clock, a timed
     * option's end is counted from the moment it is applied.
     */
    final void applyMuteOption(int i, String str) {
        MuteNotificationHelper$MuteOption muteOption = getMuteOptions(str).get(i);
        // A thread id selects that thread's own key, while null writes the global setting that
        // NotificationSettingsUtil reads.
        PrefKey prefKey = str != null ? MessagesPrefKeys.getThreadNotificationKey(str) : MessagesPrefKeys.GLOBAL_NOTIFICATION_SETTING;
        FbSharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(prefKey, muteOption.setting.toLong());
        // The preference is committed before any logging, so a failure while reporting the event
        // cannot leave the setting unwritten.
        editor.commit();
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("set").setModule("notification_settings").setAnalyticsTag("ConversationsSettingsView");
        if (str != null) {
            // Thread changes log the thread id, position and chosen option, and bump both the
            // overall and the per-thread counter; global changes log only the fixed value global.
            honeyClientEvent.addParameter("thread_id", str).addParameter("index", i).addParameter("value", muteOption);
            this.uiCounters.increment("thread_mute");
            this.uiCounters.increment("thread_mute", str);
        } else {
            honeyClientEvent.addParameter("value", "global");
            this.uiCounters.increment("global_mute");
        }
        this.analyticsLogger.reportEvent(honeyClientEvent);
    }

    private String getMutedUntilMorningLabel() {
        return this.context.getString(R.string.contact_notifications_muted_until, DateFormat.getTimeFormat(this.context).format(NotificationSettingsUtil.getNextMorningTime()));
    }
}
