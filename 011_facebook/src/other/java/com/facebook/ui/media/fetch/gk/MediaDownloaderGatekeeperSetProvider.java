/*
 * Supplies a single-entry gatekeeper name set, android_media_perform_retries, for media
 * downloading; the same immutable set instance is returned on every call.
 */
package com.facebook.ui.media.fetch.gk;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MediaDownloaderGatekeeperSetProvider implements GatekeeperSetProvider {
    private static final ImmutableSet<String> gatekeepers = ImmutableSet.of("android_media_perform_retries");

    @Inject
    public MediaDownloaderGatekeeperSetProvider() {
    }

    @Override
    public ImmutableSet<String> getGatekeepers() {
        return gatekeepers;
    }
}
