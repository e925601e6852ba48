/*
 * Keeps one shared bus that routes TimelineStoryEvent objects to TimelineStoryEventSubscriber
 * instances. getInstance builds it once under a class lock within the singleton scope. getProvider
 * and getLazy return wrappers that defer that lookup until get() is called.
 */
package com.facebook.timeline.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TimelineStoryEventBus extends FbEventBus<TimelineStoryEventSubscriber, TimelineStoryEvent> {
    /**
     * Volatile, so that a thread reading it outside the lock sees either null or a fully
     * constructed bus.
     */
    private static volatile TimelineStoryEventBus INSTANCE;

    @Inject
    public TimelineStoryEventBus() {
        super();
    }

    /**
     * Returns null only when no bus exists yet and injector is null. Once the bus is built, the
     * injector argument is ignored.
     */
    public static TimelineStoryEventBus getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            synchronized (TimelineStoryEventBus.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        // The stack returned on entering SingletonScope goes to exitScope in the
                        // inner finally, which runs before the saved scope byte is restored.
                        InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            injector.getApplicationInjector();
                            INSTANCE = create();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return INSTANCE;
    }

    private static TimelineStoryEventBus create() {
        TimelineStoryEventBus instance = new TimelineStoryEventBus();
        return instance;
    }

    public static Provider<TimelineStoryEventBus> getProvider(final InjectorLike injector) {
        return new Provider_TimelineStoryEventBus__com_facebook_timeline_event_TimelineStoryEventBus__INJECTED_BY_TemplateInjector(injector, false);
    }

    /**
     * Unlike getProvider, the wrapper made here captures the scope-aware injector and enters its
     * scope around the first creation of the bus.
     */
    public static Lazy<TimelineStoryEventBus> getLazy(final InjectorLike injector) {
        return new Provider_TimelineStoryEventBus__com_facebook_timeline_event_TimelineStoryEventBus__INJECTED_BY_TemplateInjector(injector, true);
    }
}
