/*
 * Defines the standalone-launcher quick experiment, whose config holds one boolean read from the
 * experiment parameters. getInstance lazily builds one shared object inside the injector's
 * singleton scope. getConfig builds a new EventsLauncherExperiment$Config on every call.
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
public class EventsLauncherExperiment implements QuickExperiment<EventsLauncherExperiment$Config> {
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * object; this is what lets the first null check skip locking.
     */
    private static volatile EventsLauncherExperiment instance;

    private static EventsLauncherExperiment createInstance() {
        return new EventsLauncherExperiment();
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    public final String getName() {
        return "fb4a_events_standalone_launcher";
    }

    /**
     * If no instance exists yet and injectorLike is null, nothing is built and null is returned.
     */
    public static EventsLauncherExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Lazily creates the singleton inside the singleton scope
        if (instance == null) {
            synchronized (EventsLauncherExperiment.class) {
                // Checked again under the lock because another thread may have set the instance
                // after the first check.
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
    public EventsLauncherExperiment() {
    }

    private static EventsLauncherExperiment$Config createConfig(QuickExperimentParameters quickExperimentParameters) {
        // The "show_standalone_launcher_message" parameter is read with false as the fallback
        // value.
        return new EventsLauncherExperiment$Config(quickExperimentParameters.getBoolean("show_standalone_launcher_message", false));
    }
}
