/*
 * Implements GatekeeperSetProvider with a fixed set of two gatekeeper names. getInstance builds a
 * new, stateless instance on every call and reads nothing from the injector.
 */
package com.facebook.messaging.video.config;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesVideoConfigGateKeeperSetProvider implements GatekeeperSetProvider {
    private static MessagesVideoConfigGateKeeperSetProvider createInstance(InjectorLike injector) {
        return new MessagesVideoConfigGateKeeperSetProvider();
    }

    /**
     * Nothing is cached: each call yields a new instance, which is harmless since the class holds
     * no state.
     */
    public static MessagesVideoConfigGateKeeperSetProvider getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public MessagesVideoConfigGateKeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        return ImmutableSet.of("messenger_inline_video_android", "messenger_autoplay_video_android");
    }
}
