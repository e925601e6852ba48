/*
 * Holds one process-wide event bus that carries CoverPhotoEditEvent objects to
 * CoverPhotoEditEventSubscriber instances. getInstance builds it lazily under the singleton scope
 * and hands back the same object on every later call.
 */
package com.facebook.timeline.event;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton event bus for cover photo edit events.
 */
@Singleton
public class CoverPhotoEditEventBus extends FbEventBus<CoverPhotoEditEventSubscriber, CoverPhotoEditEvent> {
    /**
     * Shared by every caller, and volatile so that the unlocked null check in getInstance sees a
     * fully published instance.
     */
    private static volatile CoverPhotoEditEventBus INSTANCE;

    @Inject
    public CoverPhotoEditEventBus() {
        super();
    }

    /**
     * With a null injector this only returns an existing bus, or null if none has been built yet.
     */
    public static CoverPhotoEditEventBus getInstance(@Nullable InjectorLike injector) {
        if (INSTANCE == null) {
            // The second null check under the class lock stops two threads that both saw null from
            // each creating a bus.
            synchronized (CoverPhotoEditEventBus.class) {
                if (INSTANCE == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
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

    private static CoverPhotoEditEventBus create() {
        CoverPhotoEditEventBus instance = new CoverPhotoEditEventBus();
        return instance;
    }
}
