/*
 * Background task that runs FetchPlatformAppLogoUrlMethod for one attribution's app id and returns
 * the logo URL string.
 */
package com.facebook.messaging.attribution;

import com.facebook.messaging.model.attribution.ContentAppAttribution;

import java.util.concurrent.Callable;

class PlatformAttributionView$2 implements Callable {
    final ContentAppAttribution attribution;
    final PlatformAttributionView view;

    PlatformAttributionView$2(PlatformAttributionView view, ContentAppAttribution attribution) {
        this.view = view;
        this.attribution = attribution;
    }

    @Override
    public Object call() throws Exception {
        return fetchLogoUrl();
    }

    private String fetchLogoUrl() throws Exception {
        // Blocking network call, which is why it is submitted to the background executor. Any
        // exception fails the future and is delivered to the callback registered in fetchAppLogo.
        return this.view.apiMethodRunner.run(this.view.fetchPlatformAppLogoUrlMethod, this.attribution.appId);
    }
}
