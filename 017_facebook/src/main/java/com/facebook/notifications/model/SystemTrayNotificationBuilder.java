/*
 * Wraps a NotificationCompat.Builder to produce one Android system tray notification, adding the
 * user's light, ringtone and vibration preferences and an experiment that can color the title and
 * text. Preferences and the experiment config are read once in the constructor. The fluent setters
 * then fill in content, and build applies the alert settings, logs experiment exposure and returns
 * the platform Notification. Because the wrapped builder keeps every value set on it, each
 * notification needs its own instance, and getInstance constructs a new one on each call.
 */
package com.facebook.notifications.model;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.build.BuildConstants;
import com.facebook.inject.InjectorLike;
import com.facebook.notifications.abtest.NotificationsPushInColorExperiment;
import com.facebook.notifications.abtest.NotificationsPushInColorExperiment$Config;
import com.facebook.notifications.preferences.NotificationsPreferenceConstants;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Inject;
import javax.inject.Provider;

public class SystemTrayNotificationBuilder {
    /**
     * Android vibration pattern in milliseconds: wait 0, vibrate 250, pause 200, vibrate 250.
     */
    public static final long[] VIBRATE_PATTERN = new long[]{0, 250, 200, 250};
    private NotificationCompat.Builder builder;
    private SystemTrayNotification notification;
    private boolean lightsEnabled = true;
    private boolean vibrateEnabled = true;
    /**
     * Unlike lights and vibration, sound is not read from preferences; only disableSound turns it
     * off, and a sound still plays only when a ringtone URI is set.
     */
    private boolean soundEnabled = true;
    private boolean marked = false;
    private boolean spareFlag = false;
    private String ringtoneUri = null;
    private final FbSharedPreferences preferences;
    private NotificationsPushInColorExperiment$Config colorConfig;
    private QuickExperimentController experimentController;
    private NotificationsPushInColorExperiment pushInColorExperiment;

    private static SystemTrayNotificationBuilder createInstance(InjectorLike injectorLike) {
        return new SystemTrayNotificationBuilder(injectorLike.getInstance(Context.class), FbSharedPreferencesImpl.getInstance(injectorLike), QuickExperimentControllerImpl.getInstance(injectorLike), NotificationsPushInColorExperiment.getInstance(injectorLike));
    }

    public static SystemTrayNotificationBuilder getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public SystemTrayNotificationBuilder(Context context, FbSharedPreferences fbSharedPreferences, QuickExperimentController quickExperimentController, NotificationsPushInColorExperiment notificationsPushInColorExperiment) {
        // Every notification from this builder is dismissed when tapped.
        this.builder = new NotificationCompat.Builder(context);
        this.builder.setAutoCancel(true);
        this.builder.setPriority(2);
        this.preferences = fbSharedPreferences;
        this.experimentController = quickExperimentController;
        this.pushInColorExperiment = notificationsPushInColorExperiment;
        // The experiment config is fetched once here, so setText and setTitle use the same color
        // choice for the lifetime of this instance.
        this.colorConfig = this.experimentController.getConfig(this.pushInColorExperiment);
        // Runs last so the stored preferences replace the field defaults; disable calls made after
        // construction can then override them.
        loadPreferences();
    }

    public static Provider<SystemTrayNotificationBuilder> getProvider(InjectorLike injectorLike) {
        return new Provider_SystemTrayNotificationBuilder__com_facebook_notifications_model_SystemTrayNotificationBuilder__INJECTED_BY_TemplateInjector(injectorLike);
    }

    private void loadPreferences() {
        this.lightsEnabled = this.preferences.getBoolean(NotificationsPreferenceConstants.LIGHTS_ENABLED, true);
        // A missing preference yields null, which build treats as no sound.
        setRingtoneUri(this.preferences.getString(NotificationsPreferenceConstants.RINGTONE_URI, null));
        this.vibrateEnabled = this.preferences.getBoolean(NotificationsPreferenceConstants.VIBRATE_ENABLED, true);
    }

    public final SystemTrayNotificationBuilder setRingtoneUri(String ringtoneUri) {
        this.ringtoneUri = ringtoneUri;
        return this;
    }

    public final SystemTrayNotificationBuilder disableLights() {
        this.lightsEnabled = false;
        return this;
    }

    public final SystemTrayNotificationBuilder disableVibrate() {
        this.vibrateEnabled = false;
        return this;
    }

    public final SystemTrayNotificationBuilder disableSound() {
        this.soundEnabled = false;
        return this;
    }

    public final SystemTrayNotificationBuilder setNotification(SystemTrayNotification systemTrayNotification) {
        this.notification = systemTrayNotification;
        return this;
    }

    public final Notification build() {
        if (this.lightsEnabled) {
            // Lights blink 500 ms on and 2000 ms off.
            this.builder.setLights(-16776961, 500, 2000);
        }
        // Both null and an empty URI skip setSound, so the notification gets no custom sound.
        if (this.soundEnabled && this.ringtoneUri != null && this.ringtoneUri.length() > 0) {
            this.builder.setSound(Uri.parse(this.ringtoneUri));
        }
        if (this.vibrateEnabled) {
            this.builder.setVibrate(VIBRATE_PATTERN);
        }
        // Exposure is logged on every call to build, whether or not the experiment changed the
        // text.
        this.experimentController.logExposure(this.pushInColorExperiment);
        return this.builder.build();
    }

    public final SystemTrayNotificationBuilder setText(CharSequence charSequence) {
        if (this.colorConfig.colorText) {
            // With colorText on, the text is wrapped in a new SpannableString by colorize, so the
            // caller's own text is left unchanged.
            this.builder.setContentText(colorize(charSequence));
        } else {
            this.builder.setContentText(charSequence);
        }
        return this;
    }

    public final SystemTrayNotificationBuilder setTicker(CharSequence charSequence) {
        this.builder.setTicker(charSequence);
        return this;
    }

    public final SystemTrayNotificationBuilder setTitle(CharSequence charSequence) {
        if (BuildConstants.isBetaBuild()) {
            // Formatting turns the title into a plain String, so any spans on it are dropped. For
            // example, "New post" becomes "New post - beta", and the coloring below then covers
            // the suffix too.
            charSequence = String.format("%s - beta", new Object[]{charSequence});
        }
        if (this.colorConfig.colorTitle) {
            this.builder.setContentTitle(colorize(charSequence));
        } else {
            this.builder.setContentTitle(charSequence);
        }
        return this;
    }

    public final SystemTrayNotificationBuilder setIcon(int i) {
        this.builder.setSmallIcon(i);
        return this;
    }

    public final SystemTrayNotificationBuilder setWhen(long when) {
        this.builder.setWhen(when);
        return this;
    }

    public final SystemTrayNotificationBuilder setContentIntent(PendingIntent pendingIntent) {
        this.builder.setContentIntent(pendingIntent);
        return this;
    }

    public final SystemTrayNotificationBuilder setDeleteIntent(PendingIntent pendingIntent) {
        this.builder.setDeleteIntent(pendingIntent);
        return this;
    }

    public final SystemTrayNotificationBuilder setLargeIcon(Bitmap bitmap) {
        this.builder.setLargeIcon(bitmap);
        return this;
    }

    public final SystemTrayNotificationBuilder mark() {
        // Only recorded here; build ignores this flag, and callers read it back through
        // shouldLaunchLockScreen.
        this.marked = true;
        return this;
    }

    /**
     * A marked notification is also shown on the lock screen once it is posted.
     */
    public final boolean shouldLaunchLockScreen() {
        return this.marked;
    }

    /**
     * Overrides the priority set in the constructor; the last call before build wins.
     */
    public final SystemTrayNotificationBuilder setPriority(int priority) {
        this.builder.setPriority(priority);
        return this;
    }

    // Paints the whole text in the experiment's color.
    private CharSequence colorize(CharSequence charSequence) {
        Spannable spannableString = new SpannableString(charSequence);
        spannableString.setSpan(new ForegroundColorSpan(this.colorConfig.color), 0, charSequence.length(), 33);
        return spannableString;
    }
}
