/*
 * Supplies a WebrtcThreadListExperiment on demand, both as a Provider and as a Lazy, by calling
 * WebrtcThreadListExperiment.getInstance. It first looks up an existing instance with a null
 * injector. Only when that gives null does it pass the application's scope-unaware injector,
 * inside an entered scope if the provider was built scope-aware.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_WebrtcThreadListExperiment__com_facebook_rtc_fbwebrtc_abtest_WebrtcThreadListExperiment__INJECTED_BY_TemplateInjector implements Lazy<WebrtcThreadListExperiment>, Provider<WebrtcThreadListExperiment> {
    private final InjectorLike injector;
    /**
     * Null when the provider was built with scopeAware false; whether it is null decides if
     * getExperiment enters a scope.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public WebrtcThreadListExperiment get() {
        return getExperiment();
    }

    Provider_WebrtcThreadListExperiment__com_facebook_rtc_fbwebrtc_abtest_WebrtcThreadListExperiment__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware) {
        this.injector = injectorLike;
        if (scopeAware) {
            this.scopeAwareInjector = injectorLike.getApplicationInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    public WebrtcThreadListExperiment getExperiment() {
        // Passing null asks for the instance without giving anything to build one with; a non-null
        // result is returned at once.
        WebrtcThreadListExperiment webrtcThreadListExperiment = WebrtcThreadListExperiment.getInstance((InjectorLike) null);
        if (webrtcThreadListExperiment == null) {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getApplicationInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null) {
                Object scopeToken = this.scopeAwareInjector.enterScope();
                try {
                    webrtcThreadListExperiment = WebrtcThreadListExperiment.getInstance(scopeUnawareInjector);
                    return webrtcThreadListExperiment;
                } finally {
                    // Runs even when getInstance throws, so the token from enterScope is always
                    // handed back.
                    this.scopeAwareInjector.exitScope(scopeToken);
                }
            } else {
                return WebrtcThreadListExperiment.getInstance(scopeUnawareInjector);
            }
        } else {
            return webrtcThreadListExperiment;
        }
    }
}
