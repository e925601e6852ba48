/*
 * Answers whether sending and transcoding video are enabled by reading gatekeeper booleans from
 * shared preferences. Each check prefers its v7 key and, when that key is not stored, falls back
 * to the older send-video key, defaulting to false. A single instance is created lazily through
 * the injector.
 */
package com.facebook.orca.compose;

import com.facebook.common.util.TriState;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MessagesVideoGatekeeperLogic {
    /**
     * volatile, so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile MessagesVideoGatekeeperLogic instance;
    static final PrefKey SEND_VIDEO_KEY;
    static final PrefKey SEND_VIDEO_V7_KEY;
    static final PrefKey TRANSCODE_VIDEO_V7_KEY;
    private final FbSharedPreferences preferences;

    private static MessagesVideoGatekeeperLogic createInstance(InjectorLike injectorLike) {
        return new MessagesVideoGatekeeperLogic((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike));
    }

    public static MessagesVideoGatekeeperLogic getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (MessagesVideoGatekeeperLogic.class) {
                // If no instance exists yet and the injector is null, the method returns null.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.getScope();
                    try {
                        SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack enterScope = singletonScope.enterScope();
                        try {
                            // Built from the application injector while the singleton scope is
                            // entered; both scopes are restored in the finally blocks even if
                            // construction throws.
                            instance = MessagesVideoGatekeeperLogic.createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return instance;
    }

    static {
        SEND_VIDEO_KEY = GkPrefKeys.forGatekeeper("messenger_send_video_android");
        SEND_VIDEO_V7_KEY = GkPrefKeys.forGatekeeper("messenger_send_video_android_v7");
        TRANSCODE_VIDEO_V7_KEY = GkPrefKeys.forGatekeeper("messenger_transcode_video_android_v7");
    }

    @Inject
    public MessagesVideoGatekeeperLogic(FbSharedPreferences fbSharedPreferences) {
        this.preferences = fbSharedPreferences;
    }

    final boolean isSendVideoEnabled() {
        TriState state = readTriState(SEND_VIDEO_V7_KEY);
        // Example: v7 key unset and legacy key true gives true; both keys unset gives false.
        return state.isSet() ? state.asBoolean() : readTriState(SEND_VIDEO_KEY).asBoolean(false);
    }

    final boolean isTranscodeVideoEnabled() {
        TriState state = readTriState(TRANSCODE_VIDEO_V7_KEY);
        // When no v7 transcode value is present, this falls back to the send-video key, not a
        // separate transcode key.
        return state.isSet() ? state.asBoolean() : readTriState(SEND_VIDEO_KEY).asBoolean(false);
    }

    private TriState readTriState(PrefKey prefKey) {
        // Before preferences are loaded every key reads as UNSET, so both checks return false.
        if (!this.preferences.isInitialized()) {
            return TriState.UNSET;
        }
        Object value = this.preferences.getObject(prefKey);
        // A stored value that is not a Boolean, or no value at all, reads as UNSET.
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? TriState.YES : TriState.NO;
        } else {
            return TriState.UNSET;
        }
    }
}
