/*
 * Lazily creates one process-wide initializer that hands out the factory for the upcoming
 * birthdays fragment. getInstance uses double-checked locking on a volatile field. It builds the
 * instance inside the injector's singleton scope, entering the scope set first and the
 * SingletonScope second. It leaves them in reverse order even when creation fails. If the injector
 * is null and nothing has been created yet, it returns null.
 */
package com.facebook.events.dashboard.birthdays;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventsUpcomingBirthdaysFragmentFactoryInitializer implements IFragmentFactoryInitializer {
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees the fully constructed
     * object.
     */
    private static volatile EventsUpcomingBirthdaysFragmentFactoryInitializer instance;

    private static EventsUpcomingBirthdaysFragmentFactoryInitializer createInstance() {
        return new EventsUpcomingBirthdaysFragmentFactoryInitializer();
    }

    @Inject
    public EventsUpcomingBirthdaysFragmentFactoryInitializer() {
    }

    public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
        // Each call builds a new one-element list holding a new factory.
        return ImmutableList.of(new EventsUpcomingBirthdaysFragmentFactoryInitializer$EventsUpcomingBirthdaysFragmentFactory((byte) 0));
    }

    public static EventsUpcomingBirthdaysFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
        try {
            if (instance == null) {
                synchronized (EventsUpcomingBirthdaysFragmentFactoryInitializer.class) {
                    // Rechecked under the lock so only the first caller creates the instance; a
                    // null injector leaves it null, and null is returned.
                    if (instance == null && injector != null) {
                        ScopeSet scopeSet = ScopeSet.get();
                        byte scopeState = scopeSet.enterSingletonScope();
                        Throwable error;
                        InjectorThreadStack stack;
                        try {
                            // If entering the singleton scope fails, only the scope set is
                            // restored before the error is rethrown.
                            stack = injector.getInstance(SingletonScope.class).enterScope();
                        } catch (Throwable e1) {
                            error = e1;
                            scopeSet.exitScope(scopeState);
                            throw error;
                        }
                        try {
                            injector.getApplicationInjector();
                            instance = createInstance();
                        } catch (Throwable e1) {
                            try {
                                // On a creation failure, the singleton scope is exited first and
                                // then the scope set, and the error is rethrown.
                                SingletonScope.exitScope(stack);
                                throw e1;
                            } catch (Throwable e2) {
                                error = e2;
                                scopeSet.exitScope(scopeState);
                                throw error;
                            }
                        }
                        try {
                            SingletonScope.exitScope(stack);
                        } catch (Throwable e1) {
                            error = e1;
                            scopeSet.exitScope(scopeState);
                            throw error;
                        }
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
            return instance;
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged without declaring them on the method.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
