/*
 * Singleton bus that is an FbEventBus typed on ConsumptionPhotoEventSubscriber and
 * ConsumptionPhotoEvent and adds no behaviour of its own. getInstance creates the one shared
 * instance lazily under a class lock, inside the injector's singleton scope. getLazyInstance
 * returns a scope-aware provider that resolves that same instance on demand.
 */
package com.facebook.photos.galleryutil.events;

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
public class ConsumptionPhotoEventBus extends FbEventBus<ConsumptionPhotoEventSubscriber, ConsumptionPhotoEvent>
{
    private static ConsumptionPhotoEventBus INSTANCE;

    private static ConsumptionPhotoEventBus getInstanceForUnitTest(InjectorLike injectorLike)
    {
        // Builds a new bus on every call; only getInstance stores the result.
        return new ConsumptionPhotoEventBus();
    }

    @Inject
    public ConsumptionPhotoEventBus()
    {
    }

    public static ConsumptionPhotoEventBus getInstance(@Nullable InjectorLike injectorLike)
    {
        synchronized (ConsumptionPhotoEventBus.class)
        {
            // With a null injector nothing is created: the call returns the existing instance, or
            // null before one exists. The provider relies on this as a cheap first check.
            if (INSTANCE == null && injectorLike != null)
            {
                // The singleton is created inside the singleton scope; the scope state is restored afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte savedState = scopeSet.getScope();
                try
                {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try
                    {
                        // Created through the application injector rather than the injector that
                        // was passed in.
                        INSTANCE = getInstanceForUnitTest(injectorLike.getApplicationInjector());
                    }
                    finally
                    {
                        // Both exits sit in finally blocks, so an exception during creation still
                        // leaves the singleton scope first and then restores the saved scope
                        // state.
                        singletonScope.exitScope(threadStack);
                    }
                }
                finally
                {
                    scopeSet.exitScope(savedState);
                }
            }
        }
        return INSTANCE;
    }

    public static Lazy<ConsumptionPhotoEventBus> getLazyInstance(InjectorLike injectorLike)
    {
        return new Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector(injectorLike, true);
    }
}
