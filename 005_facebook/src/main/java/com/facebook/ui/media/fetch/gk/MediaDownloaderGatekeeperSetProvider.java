/*
 * Declares the single gatekeeper name, "android_media_perform_retries", that the media downloader
 * registers through GatekeeperSetProvider. The provider holds no state of its own, and getInstance
 * ignores the injector it is given.
 */
package com.facebook.ui.media.fetch.gk;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MediaDownloaderGatekeeperSetProvider implements GatekeeperSetProvider {
    private static final ImmutableSet<String> gatekeeperNames = ImmutableSet.of("android_media_perform_retries");

    private static MediaDownloaderGatekeeperSetProvider createInstance(InjectorLike injectorLike) {
        return new MediaDownloaderGatekeeperSetProvider();
    }

    @Inject
    public MediaDownloaderGatekeeperSetProvider() {
    }

    @Override
    public ImmutableSet<String> getGatekeepers() {
        return gatekeeperNames;
    }

    /**
     * Builds a new provider on each call. Nothing is cached here, and every instance returns the
     * same static set.
     */
    public static MediaDownloaderGatekeeperSetProvider getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
