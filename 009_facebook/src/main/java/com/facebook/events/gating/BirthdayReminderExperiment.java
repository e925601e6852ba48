/*
 * Describes the birthday reminder quick experiment. getName gives the experiment name, and
 * getConfig turns its parameters into an immutable BirthdayReminderExperiment$Config. One instance
 * per process is kept through getInstance. getLazy hands out a Lazy handle, and
 * AutoQECacheForEventsModule takes that handle in its constructor.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BirthdayReminderExperiment implements QuickExperiment<BirthdayReminderExperiment$Config> {
    private static volatile BirthdayReminderExperiment INSTANCE;

    private static BirthdayReminderExperiment createInstance() {
        return new BirthdayReminderExperiment();
    }

    @Inject
    public BirthdayReminderExperiment() {
    }

    /**
     * Double-checked creation under the class lock; with a null injector and nothing built yet,
     * this returns null. The scope byte and the singleton scope are restored in finally even if
     * creation throws, which leaves INSTANCE null so a later call retries.
     */
    public static BirthdayReminderExperiment getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (BirthdayReminderExperiment.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet set = ScopeSet.get();
                    byte b = set.getScope();
                    try {
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            // The result is not used, since createInstance takes no dependencies.
                            injector.getApplicationInjector();
                            INSTANCE = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        set.exitScope(b);
                    }
                }
            }
        }
        return INSTANCE;
    }

    public final Object getConfig(QuickExperimentParameters p) {
        // Both flags get false as their default argument, so parameters that lack native_view and
        // text_box give a config of (false, false).
        return new BirthdayReminderExperiment$Config(p.getBoolean("native_view", false), p.getBoolean("text_box", false));
    }

    public final String getName() {
        // Must equal the name registered for this class in AutoQESpecForEventsModule's
        // specification set.
        return "fbandroid_native_birthday_reminder_5_7";
    }

    /**
     * AutoQECacheForEventsModule.createInstance gets its birthday reminder dependency through this
     * method rather than through getInstance.
     */
    public static Lazy<BirthdayReminderExperiment> getLazy(InjectorLike injector) {
        return new Provider_BirthdayReminderExperiment__com_facebook_events_gating_BirthdayReminderExperiment__INJECTED_BY_TemplateInjector(injector);
    }
}
