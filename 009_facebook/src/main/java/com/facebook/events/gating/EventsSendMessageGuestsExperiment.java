/*
 * Defines the message-guests quick experiment. Its config holds the "can_message_guests" boolean,
 * with false as the fallback value. getInstance creates one shared object the first time it is
 * called with a non-null injector, inside the singleton scope. After that it returns the stored
 * object without locking. getConfig builds a new EventsSendMessageGuestsExperiment$Config per
 * call.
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
public class EventsSendMessageGuestsExperiment implements QuickExperiment<EventsSendMessageGuestsExperiment$Config> {
    /**
     * Written only while holding the class lock; volatile makes the unlocked first check see a
     * complete object.
     */
    private static volatile EventsSendMessageGuestsExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    public final String getName() {
        // Must match the name registered for this class in
        // EventsQuickExperimentSpecificationHolder.
        return "events_message_guests_android";
    }

    @Inject
    public EventsSendMessageGuestsExperiment() {
    }

    public static EventsSendMessageGuestsExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Lazily creates the singleton inside the singleton scope
        if (instance == null) {
            synchronized (EventsSendMessageGuestsExperiment.class) {
                // The second check stops two threads that both passed the first check from each
                // creating an instance. A null injector leaves the field null, and null is
                // returned.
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
                        // Restores the scope state saved before entering, so the caller's scope is
                        // unchanged after return.
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    private static EventsSendMessageGuestsExperiment createInstance() {
        return new EventsSendMessageGuestsExperiment();
    }

    private static EventsSendMessageGuestsExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        return new EventsSendMessageGuestsExperiment$Config(quickExperimentParameters.getBoolean("can_message_guests", false));
    }
}
