/*
 * Keeps one application-wide event bus for album events, typed to AlbumsEventSubscriber and
 * AlbumsEvent through FbEventBus. getInstance both creates and looks up. With a null injector it
 * only returns the current instance, which is null before creation. getLazy hands out a
 * scope-aware provider that performs that lookup and creation.
 */
package com.facebook.photos.albums.events;

import com.facebook.content.event.FbEventBus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlbumsEventBus extends FbEventBus<AlbumsEventSubscriber, AlbumsEvent> {
    private static AlbumsEventBus instance;

    @Inject
    public AlbumsEventBus() {
    }

    private static AlbumsEventBus createInstance(InjectorLike injectorLike) {
        return new AlbumsEventBus();
    }

    public static AlbumsEventBus getInstance(@Nullable InjectorLike injectorLike) {
        // Locking on the class makes the null check and the creation one step, so two racing
        // callers still get a single bus.
        synchronized (AlbumsEventBus.class) {
            // The singleton is created inside the singleton scope on the first call with an injector.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // Built from the application injector inside both the ScopeSet singleton
                        // scope and the SingletonScope, which are exited in reverse order in
                        // finally blocks.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    public static Lazy<AlbumsEventBus> getLazy(InjectorLike injectorLike) {
        return new Provider_AlbumsEventBus__com_facebook_photos_albums_events_AlbumsEventBus__INJECTED_BY_TemplateInjector(injectorLike, true);
    }
}
