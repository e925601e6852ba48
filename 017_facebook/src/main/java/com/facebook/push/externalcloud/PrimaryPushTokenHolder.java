/*
 * Looks up the current push token by chaining two selectors. The service selector names the
 * service type, and the preference selector returns the token holder for that type. Nothing is
 * cached, so each read reflects what both selectors report at that moment.
 */
package com.facebook.push.externalcloud;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PrimaryPushTokenHolder {
    private final PushPreferenceSelector pushPreferenceSelector;
    private final PushServiceSelector pushServiceSelector;

    private static PrimaryPushTokenHolder createInstance(InjectorLike injectorLike) {
        return new PrimaryPushTokenHolder(injectorLike.getInstance(PushPreferenceSelector.class), injectorLike.getInstance(PushServiceSelector.class));
    }

    @Inject
    public PrimaryPushTokenHolder(PushPreferenceSelector pushPreferenceSelector, PushServiceSelector pushServiceSelector) {
        this.pushPreferenceSelector = pushPreferenceSelector;
        this.pushServiceSelector = pushServiceSelector;
    }

    /**
     * Builds a new holder on each call.
     */
    public static PrimaryPushTokenHolder getInstance(InjectorLike injectorLike) {
        return PrimaryPushTokenHolder.createInstance(injectorLike);
    }

    @Deprecated
    public final String getPrimaryToken() {
        return this.pushPreferenceSelector.getTokenHolder(this.pushServiceSelector.getServiceType()).getToken();
    }
}
