/*
 * Immutable result of the attribution experiment: a map from app id to the URI that should be
 * opened to install that app.
 */
package com.facebook.messaging.attribution;

import android.net.Uri;

import com.google.common.collect.ImmutableMap;

import javax.annotation.concurrent.Immutable;

@Immutable
public class MessengerAttributionQuickExperiment$Config {
    /**
     * Keyed by the app id of a message's content attribution; an empty map means every app falls
     * back to the Play Store.
     */
    public final ImmutableMap<String, Uri> appInstallLinks;

    // Package-level entry point to the private constructor; the byte is unused.
    MessengerAttributionQuickExperiment$Config(ImmutableMap appInstallLinks, byte ignored) {
        this(appInstallLinks);
    }

    private MessengerAttributionQuickExperiment$Config(ImmutableMap<String, Uri> appInstallLinks) {
        this.appInstallLinks = appInstallLinks;
    }
}
