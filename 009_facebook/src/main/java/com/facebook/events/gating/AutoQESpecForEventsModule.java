/*
 * Supplies the fixed set of quick-experiment specifications for the events module, one per
 * experiment, and holds a lazy link to the shared events config cache. getInstance builds this
 * holder once. The Lazy made in createInstance reaches the cache only through the cache's own
 * getInstance, so every path yields the same cache object. getSpecifications returns one static
 * set that is built when the class loads.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Experiment specifications for:
 *   BirthdayReminderExperiment
 *   EventsCalendarPickerExperiment
 *   EventsCreateSplitExperiment
 *   EventsDashboardFetchSize
 */
@Singleton
public class AutoQESpecForEventsModule implements QuickExperimentSpecificationHolder {
    /**
     * Volatile for the double-checked read in getInstance, so a non-null value seen outside the
     * lock is fully built.
     */
    private static volatile AutoQESpecForEventsModule INSTANCE;
    /**
     * Four entries, all with flag false, and each name equals the string its experiment class
     * returns from getName; for example, EventsDashboardFetchSize gives
     * events_dashboard_fetch_size. Renaming an experiment means changing both places to keep them
     * matched.
     */
    private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("events_dashboard_fetch_size").setExperimentClass(EventsDashboardFetchSize.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_create_privacy_lock").setExperimentClass(EventsCreateSplitExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("fb4a_events_calendar_picker").setExperimentClass(EventsCalendarPickerExperiment.class).setFlag(false).build(), QuickExperimentSpecification.newBuilder().setName("fbandroid_native_birthday_reminder_5_7").setExperimentClass(BirthdayReminderExperiment.class).setFlag(false).build());
    private final Lazy<AutoQECacheForEventsModule> cache;

    private static AutoQESpecForEventsModule createInstance(final InjectorLike injector) {
        // Goes through the cache's getInstance, so this holder and every other user share one
        // cache object. The cache is built on first use only: it needs the quick-experiment
        // controller, and the controller is built from the set this holder belongs to.
        return new AutoQESpecForEventsModule(new Lazy<AutoQECacheForEventsModule>() {
            @Override
            public AutoQECacheForEventsModule get() {
                // Runs on each get, but after the first successful build getInstance just returns
                // the stored cache. It uses the injector captured when this holder was created.
                return AutoQECacheForEventsModule.getInstance(injector);
            }
        });
    }

    @Inject
    public AutoQESpecForEventsModule(Lazy<AutoQECacheForEventsModule> cache) {
        this.cache = cache;
    }

    /**
     * Same pattern as the cache's getInstance: it returns null while nothing is built and the
     * injector is null. The saved scope byte and the singleton scope are restored in finally
     * blocks even when creation fails.
     */
    public static AutoQESpecForEventsModule getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (AutoQESpecForEventsModule.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet set = ScopeSet.get();
                    byte b = set.getScope();
                    try {
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            INSTANCE = createInstance(injector.getApplicationInjector());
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

    /**
     * Returns the shared immutable set itself, so every caller gets the same object.
     */
    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        return specifications;
    }
}
