/*
 * Defines the share-send-button quick experiment. Its config is built from the "enable_share_send"
 * boolean, with false as fallback, plus a fixed second argument. getInstance lazily creates one
 * shared instance inside the injector's singleton scope, using double-checked locking on the
 * class. getConfig builds a new EventsShareSendQuickExperiment$Config for each call.
 */
package com.facebook.events.gating;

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
public class EventsShareSendQuickExperiment implements QuickExperiment<EventsShareSendQuickExperiment$Config> {
    /**
     * Null until the first getInstance call with a non-null injector; volatile so the unlocked
     * read is safe to use.
     */
    private static volatile EventsShareSendQuickExperiment instance;

    private static EventsShareSendQuickExperiment createInstance() {
        return new EventsShareSendQuickExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    private static EventsShareSendQuickExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // Only the first argument depends on the parameters; the second is the same on every call.
        return new EventsShareSendQuickExperiment$Config(quickExperimentParameters.getBoolean("enable_share_send", false), (byte) 0);
    }

    public final String getName() {
        // Must equal the name paired with this class in EventsQuickExperimentSpecificationHolder.
        return "fb4a_events_share_send_button";
    }

    public static EventsShareSendQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Lazily creates the singleton inside the singleton scope
        if (instance == null) {
            synchronized (EventsShareSendQuickExperiment.class) {
                // Rechecked under the lock so only one instance is ever stored. With a null
                // injector the method returns null instead of creating one.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(enterScope);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public EventsShareSendQuickExperiment() {
    }
}
