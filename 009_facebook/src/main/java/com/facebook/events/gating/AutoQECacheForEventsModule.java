/*
 * Keeps one shared cache object for the events module's quick-experiment configs. getInstance
 * builds it once from the quick-experiment controller and from Lazy handles to four experiment
 * singletons. createInstance pulls each of these from the injector, and the constructor only
 * stores them. The four config fields start null, and clearConfigs sets all of them back to null
 * at once.
 */
package com.facebook.events.gating;

import com.facebook.abtest.qe.bootstrap.autoqe.AutoQECache;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds cached configs for:
 *   BirthdayReminderExperiment
 *   EventsCalendarPickerExperiment
 *   EventsCreateSplitExperiment
 *   EventsDashboardFetchSize
 */
@Singleton
public class AutoQECacheForEventsModule implements AutoQECache {
    /**
     * Volatile, so a thread that reads a non-null value outside the lock in getInstance also sees
     * the fields the constructor stored.
     */
    private static volatile AutoQECacheForEventsModule INSTANCE;

    private final QuickExperimentController experimentController;

    /**
     * Volatile, so a null written by clearConfigs on one thread is seen by readers on other
     * threads; each of these four fields starts null.
     */
    private volatile BirthdayReminderExperiment$Config birthdayReminderConfig;
    private volatile EventsCalendarPickerExperiment$Config calendarPickerConfig;
    private volatile EventsCreateSplitExperiment$Config createSplitConfig;
    private volatile EventsDashboardFetchSize$Config dashboardFetchSizeConfig;

    private Lazy<BirthdayReminderExperiment> birthdayReminder;
    private Lazy<EventsCalendarPickerExperiment> calendarPicker;
    private Lazy<EventsCreateSplitExperiment> createSplit;
    private Lazy<EventsDashboardFetchSize> dashboardFetchSize;

    private static AutoQECacheForEventsModule createInstance(InjectorLike injector) {
        // The arguments must follow the constructor's parameter order (fetch size, create split,
        // calendar picker, birthday reminder), which is the reverse of the field order above;
        // swapping two same-shaped Lazy arguments would not compile, but any new one must be
        // slotted in the matching position.
        return new AutoQECacheForEventsModule((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), EventsDashboardFetchSize.getLazy(injector), EventsCreateSplitExperiment.getLazy(injector), EventsCalendarPickerExperiment.getLazy(injector), BirthdayReminderExperiment.getLazy(injector));
    }

    @Inject
    public AutoQECacheForEventsModule(QuickExperimentController experimentController, Lazy<EventsDashboardFetchSize> dashboardFetchSize, Lazy<EventsCreateSplitExperiment> createSplit, Lazy<EventsCalendarPickerExperiment> calendarPicker, Lazy<BirthdayReminderExperiment> birthdayReminder) {
        this.experimentController = experimentController;
        this.dashboardFetchSize = dashboardFetchSize;
        this.createSplit = createSplit;
        this.calendarPicker = calendarPicker;
        this.birthdayReminder = birthdayReminder;
    }

    /**
     * Double-checked: the first null test skips the lock once the cache is built, and the second,
     * under the class lock, stops two threads from both building it. If the injector is null and
     * nothing is built yet, this returns null. If createInstance throws, INSTANCE stays null and a
     * later call tries again.
     */
    public static AutoQECacheForEventsModule getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (AutoQECacheForEventsModule.class) {
                if (INSTANCE == null && injector != null) {
                    // The current scope byte is saved so the outer finally can restore it even
                    // when creation throws; the singleton scope entered next is exited first, in
                    // reverse order.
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
     * Each null write is visible to other threads because the fields are volatile, but the four
     * writes are not atomic together. A reader running at the same moment may see some configs
     * cleared and others not yet cleared.
     */
    public final void clearConfigs() {
        this.dashboardFetchSizeConfig = null;
        this.createSplitConfig = null;
        this.calendarPickerConfig = null;
        this.birthdayReminderConfig = null;
    }
}
