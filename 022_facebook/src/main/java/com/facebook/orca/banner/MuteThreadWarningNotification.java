/*
 * Shows a warning banner while the current thread's notifications are muted, with a button that
 * unmutes the thread. setThreadId picks the thread and listens on that thread's
 * notification-setting preference key. start registers the listener and calls refresh, and stop
 * unregisters it. Each preference change calls refresh, which asks shouldShow and has the banner
 * controller show or hide this banner. createView builds the banner text from the thread's
 * setting, and the button unmutes the thread, logs the click and hides the banner.
 */
package com.facebook.orca.banner;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.banner.AbstractBannerNotification;
import com.facebook.common.banner.BannerNotificationAnalyticsHelper;
import com.facebook.common.banner.BasicBannerNotificationView;
import com.facebook.common.banner.OnBannerNotificationButtonClickListener;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.orca.notify.NotificationSettingsUtil;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import java.util.Date;

import javax.inject.Inject;

public class MuteThreadWarningNotification extends AbstractBannerNotification {
    private final Context context;
    private String threadId;
    private final FbSharedPreferences prefs;
    private final NotificationSettingsUtil notificationSettingsUtil;
    private final LayoutInflater layoutInflater;
    final BannerNotificationAnalyticsHelper analyticsHelper;
    /**
     * Key of the current thread's notification setting, or null when no thread is set; registering
     * and unregistering prefsListener both use it, so it may change only between an unregister and
     * a register, as setThreadId does.
     */
    private PrefKey prefKey;

    /**
     * One listener object for the banner's whole life, so the same instance is registered and
     * unregistered.
     */
    private final FbSharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PrefsChangeListener(this);

    class UnmuteButtonClickListener implements OnBannerNotificationButtonClickListener {
        private UnmuteButtonClickListener() {
        }

        /**
         * Unmutes first, which also hides the banner, then logs the click.
         */
        public void onButtonClick() {
            MuteThreadWarningNotification.this.unmuteThread();
            MuteThreadWarningNotification.this.analyticsHelper.logButtonClick("banner_unmute_button_clicked");
        }

        /**
         * Taps on the banner body do nothing; only the button acts.
         */
        public void onBannerClick() {
        }
    }

    class PrefsChangeListener implements FbSharedPreferences.OnSharedPreferenceChangeListener {
        private final MuteThreadWarningNotification notification;

        PrefsChangeListener(MuteThreadWarningNotification muteThreadWarningNotification) {
            this.notification = muteThreadWarningNotification;
        }

        /**
         * Ignores which key changed; any delivered change reruns refresh, which reads the current
         * thread's setting again.
         */
        public void onSharedPreferenceChanged(FbSharedPreferences sharedPreferences, PrefKey key) {
            this.notification.refresh();
        }
    }

    private static MuteThreadWarningNotification createInstance(InjectorLike injectorLike) {
        return new MuteThreadWarningNotification(injectorLike.getInstance(Context.class), injectorLike.getInstance(FbSharedPreferences.class), NotificationSettingsUtil.getInstance(injectorLike), LayoutInflaterMethodAutoProvider.getLayoutInflater(injectorLike), BannerNotificationAnalyticsHelper.getInstance(injectorLike));
    }

    public static MuteThreadWarningNotification getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public MuteThreadWarningNotification(Context context, FbSharedPreferences prefs, NotificationSettingsUtil notificationSettingsUtil, LayoutInflater layoutInflater, BannerNotificationAnalyticsHelper analyticsHelper) {
        super("MuteThreadWarningNotification");
        this.context = context;
        this.prefs = prefs;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.layoutInflater = layoutInflater;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public void start() {
        // Registering before the first refresh means a change that lands after that check still
        // calls refresh again.
        registerPrefsListener();
        refresh();
    }

    @Override
    public void stop() {
        unregisterPrefsListener();
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        BasicBannerNotificationView view = (BasicBannerNotificationView) this.layoutInflater.inflate(R.layout.basic_notification_banner, viewGroup, false);
        String message;
        // DISABLED gets the plain warning; any other setting gets the snooze text with an end
        // time.
        NotificationSetting setting = this.notificationSettingsUtil.getThreadNotificationSetting(this.threadId);
        if (setting == NotificationSetting.DISABLED) {
            message = this.context.getString(R.string.mute_warning_thread);
        } else {
            // Seconds become milliseconds for Date, e.g. 1,500 seconds gives 1,500,000 ms, then
            // the time is formatted in the device's 12- or 24-hour style.
            message = this.context.getString(R.string.mute_warning_thread_snooze, new Object[]{DateFormat.getTimeFormat(this.context).format(new Date((setting.getMutedUntilSeconds()) * 1000))});
        }
        view.setParams(new BasicBannerNotificationView.Params.Builder().setTitle(message).setBackground(this.context.getResources().getDrawable(R.color.default_banner_background)).setShowButton(true).setButtonText(this.context.getString(R.string.mute_warning_button_caps)).build());
        // A new listener for each view, each calling back into this banner.
        view.setOnBannerButtonClickListener(new UnmuteButtonClickListener());
        return view;
    }

    /**
     * Decides only from the current thread and setting, without regard to what the previous call
     * chose.
     */
    public void refresh() {
        if (shouldShow()) {
            getController().show(this);
        } else {
            getController().hide(this);
        }
    }

    private boolean shouldShow() {
        // True only when a thread is set and its notification setting is not enabled; a null
        // threadId always gives false.
        return (this.threadId == null || this.notificationSettingsUtil.isNotificationEnabled(this.notificationSettingsUtil.getThreadNotificationSetting(this.threadId))) ? false : true;
    }

    public void setThreadId(String threadId) {
        // Detaches from the old thread's key before prefKey is replaced, since unregistering goes
        // by prefKey.
        unregisterPrefsListener();
        this.threadId = threadId;
        if (this.threadId != null) {
            this.prefKey = MessagesPrefKeys.threadNotificationSettingKey(this.threadId);
            registerPrefsListener();
            return;
        }
        // With no thread, no listener is registered again.
        this.prefKey = null;
    }

    final void unmuteThread() {
        // Hides at once instead of waiting for a preference change to reach refresh.
        this.notificationSettingsUtil.unmuteThread(this.threadId);
        getController().hide(this);
    }

    private void unregisterPrefsListener() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.prefKey, this.prefsListener);
    }

    private void registerPrefsListener() {
        this.prefs.registerOnSharedPreferenceChangeListener(this.prefKey, this.prefsListener);
    }
}
