/*
 * Answers the messaging and VoIP notification preference interfaces from one shared instance. Most
 * on/off switches read a boolean from shared preferences and default to true when the key is
 * unset. Overall enablement and the global mute deadline come from NotificationSettingsUtil. The
 * ringtone is a stored URI string, falling back to a sound resource that is looked up once and
 * cached in the instance. getInstance builds the object inside the injector's singleton scope from
 * the application injector, so every caller after the first gets the same object.
 */
package com.facebook.orca.notify;

import android.content.Context;
import android.net.Uri;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messages.ipc.MessagingNotificationPreferences;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.rtc.interfaces.VoipNotificationPreferences;
import com.facebook.sounds.SoundResourceStore;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MessengerMessagingNotificationPreferences implements MessagingNotificationPreferences, VoipNotificationPreferences {
    /**
     * Set lazily under the class lock in getInstance, and stays null until a call passes a
     * non-null injector.
     */
    private static MessengerMessagingNotificationPreferences instance;
    private final FbSharedPreferences preferences;
    private final NotificationSettingsUtil notificationSettingsUtil;
    private final Context context;
    private final Provider<SoundResourceStore> soundResourceStoreProvider;
    /**
     * Cached default ringtone URI string, null until the first getRingtoneUri call fills it.
     */
    private String defaultRingtoneUri;

    private static MessengerMessagingNotificationPreferences createInstance(InjectorLike injector) {
        return new MessengerMessagingNotificationPreferences(injector.getInstance(FbSharedPreferences.class), NotificationSettingsUtil.getInstance(injector), injector.getInstance(Context.class), SoundResourceStore.getProvider(injector));
    }

    @Override
    public boolean areNotificationsEnabled() {
        // True only when the global setting is enabled and has no mute deadline still ahead; see
        // isNotificationEnabled for the rule.
        return this.notificationSettingsUtil.isNotificationEnabled(this.notificationSettingsUtil.getGlobalNotificationSetting());
    }

    @Override
    public boolean isSoundEnabled() {
        return this.preferences.getBoolean(MessagesPrefKeys.NOTIFICATION_SOUND_ENABLED, true);
    }

    @Override
    public boolean isVibrationEnabled() {
        return this.preferences.getBoolean(MessagesPrefKeys.NOTIFICATION_VIBRATE_ENABLED, true);
    }

    @Override
    public boolean isLightEnabled() {
        return this.preferences.getBoolean(MessagesPrefKeys.NOTIFICATION_LIGHT_ENABLED, true);
    }

    @Override
    public boolean isPreviewEnabled() {
        return this.preferences.getBoolean(MessagesPrefKeys.NOTIFICATION_PREVIEW_ENABLED, true);
    }

    @Override
    public Uri getRingtoneUri() {
        // The sound store is asked only once; later calls reuse the cached string.
        if (this.defaultRingtoneUri == null) {
            this.defaultRingtoneUri = this.soundResourceStoreProvider.get().getSoundUri(this.context, "out_of_app_message");
        }
        // A stored ringtone URI wins; the resolved default is used only when the key is unset.
        return Uri.parse(this.preferences.getString(MessagesPrefKeys.NOTIFICATION_RINGTONE_URI, this.defaultRingtoneUri));
    }

    @Override
    public int getNotificationIconResId() {
        return R.drawable.orca_notification_icon;
    }

    public long getGlobalMutedUntilMillis() {
        // Converts seconds to milliseconds and clamps at zero, so a setting with no deadline (-1
        // seconds) gives -1000, which is returned as 0.
        return Math.max(0L, this.notificationSettingsUtil.getGlobalNotificationSetting().getMutedUntilSeconds() * 1000L);
    }

    @Override
    public boolean isInAppSoundEnabled() {
        return this.preferences.getBoolean(MessagesPrefKeys.IN_APP_SOUNDS_ENABLED, true);
    }

    public static MessengerMessagingNotificationPreferences getInstance(@Nullable InjectorLike injector) {
        synchronized (MessengerMessagingNotificationPreferences.class) {
            // With a null injector and no instance built yet, this returns null rather than
            // creating anything.
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Dependencies are resolved from the application injector, not from the
                        // injector the caller passed.
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        // The two scopes are exited in reverse order of entry, even when
                        // construction throws.
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    @Inject
    public MessengerMessagingNotificationPreferences(FbSharedPreferences fbSharedPreferences, NotificationSettingsUtil notificationSettingsUtil, Context context, Provider<SoundResourceStore> provider) {
        this.preferences = fbSharedPreferences;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.context = context;
        this.soundResourceStoreProvider = provider;
    }
}
