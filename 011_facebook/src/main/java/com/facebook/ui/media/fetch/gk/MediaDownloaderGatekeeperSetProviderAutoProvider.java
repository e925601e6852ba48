/*
 * Dependency-injection provider that builds a new MediaDownloaderGatekeeperSetProvider on each
 * request; provide delegates to createInstance, which needs no dependencies.
 */
package com.facebook.ui.media.fetch.gk;

import com.facebook.inject.AbstractProvider;

public final class MediaDownloaderGatekeeperSetProviderAutoProvider extends AbstractProvider<MediaDownloaderGatekeeperSetProvider> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public MediaDownloaderGatekeeperSetProvider createInstance() {
        return new MediaDownloaderGatekeeperSetProvider();
    }
}
