/*
 * Serves VoipNotificationPreferences by returning whatever
 * RtcModule.provideNullNotificationPreferences produces. get, the instance provide method and the
 * static getInstance all end in that same call.
 */
package com.facebook.rtc;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.rtc.interfaces.VoipNotificationPreferences;

public final class VoipNotificationPreferencesMethodAutoProvider extends AbstractProvider<VoipNotificationPreferences> {
    /**
     * The injector argument is accepted but is not used to build the result.
     */
    private static VoipNotificationPreferences createInstance(InjectorLike injectorLike) {
        return RtcModule.provideNullNotificationPreferences();
    }

    @Override
    public VoipNotificationPreferences get() {
        return provideNotificationPreferences();
    }

    public VoipNotificationPreferences provideNotificationPreferences() {
        return RtcModule.provideNullNotificationPreferences();
    }

    public static VoipNotificationPreferences getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
