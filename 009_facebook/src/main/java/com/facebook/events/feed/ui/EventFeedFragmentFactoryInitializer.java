/*
 * Supplies the event feed's fragment factories through a lazily created singleton. getInstance
 * builds the one shared instance on the first call that passes a non-null injector, using
 * double-checked locking and creating the object inside the singleton scope. getFragmentFactories
 * then returns a one-element list holding a new EventFeedFragmentFactory on each call.
 */
package com.facebook.events.feed.ui;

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
public class EventFeedFragmentFactoryInitializer implements IFragmentFactoryInitializer {
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees a fully
     * constructed object.
     */
    private static volatile EventFeedFragmentFactoryInitializer instance;

    private static EventFeedFragmentFactoryInitializer createInstance() {
        return new EventFeedFragmentFactoryInitializer();
    }

    @Inject
    public EventFeedFragmentFactoryInitializer() {
    }

    public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
        ImmutableList.of();
        return ImmutableList.of(new EventFeedFragmentFactory());
    }

    public static EventFeedFragmentFactoryInitializer getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (EventFeedFragmentFactoryInitializer.class) {
                // The second check under the lock stops two racing callers from both creating an
                // instance; with a null injector nothing is created and null is returned until a
                // later call supplies one.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte state = scopeSet.getScope();
                    // The instance is created inside the singleton scope; the scope state is restored afterwards.
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(state);
                    }
                }
            }
        }
        return instance;
    }
}
