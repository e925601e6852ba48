/*
 * Answers notification preference queries for the messaging and VoIP interfaces from shared
 * preferences. Every boolean switch defaults to true when nothing is stored. Whether notifications
 * are on at all, and when the global mute ends, come from the global setting held by
 * NotificationSettingsUtil. A disabled global flag or an active mute therefore overrides the
 * stored switches for callers that check areNotificationsEnabled. The ringtone falls back to a
 * sound looked up from the sound resource store and cached in the instance, which getInstance
 * builds lazily and shares.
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
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.rtc.interfaces.VoipNotificationPreferences;
import com.facebook.sounds.SoundResourceStore;
import com.facebook.sounds.fb4a.SoundResourceStoreMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class MessengerMessagingNotificationPreferences implements MessagingNotificationPreferences, VoipNotificationPreferences {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile MessengerMessagingNotificationPreferences instance;
    private final Context context;
    private final FbSharedPreferences prefs;
    private final NotificationSettingsUtil notificationSettingsUtil;
    /**
     * A provider rather than a store, so the sound resource store is only obtained when
     * getRingtoneUri first needs the default sound.
     */
    private final Provider<SoundResourceStore> soundResourceStoreProvider;

    // Resolved on first use from the sound resource store
    private String defaultSoundUri;

    private static MessengerMessagingNotificationPreferences createInstance(InjectorLike injectorLike) {
        return new MessengerMessagingNotificationPreferences(FbSharedPreferencesImpl.getInstance(injectorLike), NotificationSettingsUtil.getInstance(injectorLike), (Context) injectorLike.getInstance(Context.class), SoundResourceStoreMethodAutoProvider.getProvider(injectorLike));
    }

    @Inject
    public MessengerMessagingNotificationPreferences(FbSharedPreferences prefs, NotificationSettingsUtil notificationSettingsUtil, Context context, Provider<SoundResourceStore> soundResourceStoreProvider) {
        this.prefs = prefs;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.context = context;
        this.soundResourceStoreProvider = soundResourceStoreProvider;
    }

    @Override
    public final boolean areNotificationsEnabled() {
        // False when the global preference flag is off, when the stored global setting is
        // disabled, or while its mute end time still lies in the future; a mute end of -1, or one
        // already passed, counts as enabled.
        return NotificationSettingsUtil.isNotificationEnabled(this.notificationSettingsUtil.getGlobalNotificationSetting());
    }

    @Override
    public final boolean isPreviewEnabled() {
        return this.prefs.getBoolean(MessagesPrefKeys.PREVIEW_ENABLED, true);
    }

    @Override
    public final boolean isVibrateEnabled() {
        return this.prefs.getBoolean(MessagesPrefKeys.VIBRATE_ENABLED, true);
    }

    @Override
    public final boolean isSoundEnabled() {
        return this.prefs.getBoolean(MessagesPrefKeys.SOUND_ENABLED, true);
    }

    @Override
    public final boolean isLedEnabled() {
        return this.prefs.getBoolean(MessagesPrefKeys.LED_ENABLED, true);
    }

    @Override
    public final Uri getRingtoneUri() {
        // The default is looked up at most once per instance, as long as the lookup returns
        // non-null; a ringtone stored under RINGTONE_URI takes precedence over it.
        if (this.defaultSoundUri == null) {
            this.defaultSoundUri = this.soundResourceStoreProvider.get().getSoundUri(this.context, "out_of_app_message");
        }
        return Uri.parse(this.prefs.getString(MessagesPrefKeys.RINGTONE_URI, this.defaultSoundUri));
    }

    @Override
    public final int getNotificationIconResId() {
        return R.drawable.orca_notification_icon;
    }

    public final long getGlobalMutedUntilMillis() {
        // Converts the global mute end from seconds to milliseconds, so 1,700 seconds gives
        // 1,700,000 ms; negative values such as -1 are clamped to 0, so callers get 0 rather than
        // a negative time.
        return Math.max(0L, this.notificationSettingsUtil.getGlobalNotificationSetting().getMutedUntilSeconds() * 1000);
    }

    @Override
    public final boolean isInAppSoundEnabled() {
        return this.prefs.getBoolean(MessagesPrefKeys.IN_APP_SOUND_ENABLED, true);
    }

    public static MessengerMessagingNotificationPreferences getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked locking: the first test skips the lock once the instance is built, and
        // the second, inside the lock, stops two threads that both saw null from creating two
        // instances. With a null injector and no instance yet, null is returned.
        if (instance == null) {
            synchronized (MessengerMessagingNotificationPreferences.class) {
                if (instance == null && injectorLike != null) {
                    // Saves the current scope state before entering singleton scope; the nested
                    // finally blocks undo both in reverse order even if construction throws, so
                    // the thread's scope is left as it was.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack threadStack = singletonScope.enterScope();
                        try {
                            // Dependencies are fetched through the scope-aware injector while
                            // singleton scope is entered.
                            instance = createInstance(injectorLike.getScopeAwareInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }
}
