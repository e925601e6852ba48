/*
 * Lazily builds one process-wide experiment object. Its getConfig wraps the raw parameters in a
 * WebrtcAudioOptionExperiment$Config, leaving individual values to be read later.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WebrtcAudioOptionExperiment implements QuickExperiment<WebrtcAudioOptionExperiment$Config> {
    /**
     * Set once, under the class lock, and then handed to every caller.
     */
    private static WebrtcAudioOptionExperiment instance;

    @Inject
    public WebrtcAudioOptionExperiment() {
    }

    /**
     * With no instance yet and a null injector this returns null. Otherwise the first call with an
     * injector builds the object, and later calls return that same object.
     */
    public static WebrtcAudioOptionExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (WebrtcAudioOptionExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope
                ScopeSet scopeSet = ScopeSet.get();
                // The saved scope byte is passed to exitScope in the outer finally, after the
                // singleton scope is left, so the two scopes unwind in reverse order of entry even
                // if construction throws.
                byte savedScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }

    private static WebrtcAudioOptionExperiment createInstance(InjectorLike injector) {
        return new WebrtcAudioOptionExperiment();
    }

    @Override
    public WebrtcAudioOptionExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return new WebrtcAudioOptionExperiment$Config(quickExperimentParameters);
    }
}
