/*
 * Returns a fixed set of three gatekeeper names through GatekeeperSetProvider, and creates a fresh
 * instance on each getInstance call.
 */
package com.facebook.messaging.attachments;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesAttachmentGateKeeperSetProvider implements GatekeeperSetProvider {
    @Inject
    public MessagesAttachmentGateKeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        // A new ImmutableSet is built on each call, and its iteration order follows the order of
        // the arguments.
        return ImmutableSet.of("android_messenger_show_video_size", "messenger_inline_video_playback_android", "android_messenger_inline_to_fullscreen_video");
    }

    private static MessagesAttachmentGateKeeperSetProvider createInstance(InjectorLike injectorLike) {
        return new MessagesAttachmentGateKeeperSetProvider();
    }

    /**
     * Ignores the injector and creates a new instance on every call, with no caching.
     */
    public static MessagesAttachmentGateKeeperSetProvider getInstance(InjectorLike injectorLike) {
        return MessagesAttachmentGateKeeperSetProvider.createInstance(injectorLike);
    }
}
