/*
 * A Lazy and Provider for the ConsumptionPhotoEventBus singleton. get delegates to resolveBus.
 * resolveBus first calls getInstance with no injector, which only returns a bus that already
 * exists. If there is none, it calls getInstance with the scope-unaware injector, wrapped in
 * enterScope and exitScope when a scope-aware injector was captured at construction.
 */
package com.facebook.photos.galleryutil.events;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector
    implements Lazy<ConsumptionPhotoEventBus>, Provider<ConsumptionPhotoEventBus>
{
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public ConsumptionPhotoEventBus get()
    {
        return resolveBus();
    }

    Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean scopeAware)
    {
        this.injector = injectorLike;
        // getLazyInstance passes true, so the providers it returns always capture a scope-aware
        // injector.
        if (scopeAware)
            this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        else
            this.scopeAwareInjector = null;
    }

    public ConsumptionPhotoEventBus resolveBus()
    {
        ConsumptionPhotoEventBus bus = ConsumptionPhotoEventBus.getInstance(null);
        // The result is null only before the singleton exists; later calls skip the injector
        // lookups.
        if (bus == null)
        {
            ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null)
            {
                Object restoreState = this.scopeAwareInjector.enterScope();
                try
                {
                    bus = ConsumptionPhotoEventBus.getInstance(scopeUnawareInjector);
                }
                finally
                {
                    // In a finally block so the scope state is restored even if creating the bus
                    // throws.
                    this.scopeAwareInjector.exitScope(restoreState);
                }
            }
            else
            {
                bus = ConsumptionPhotoEventBus.getInstance(scopeUnawareInjector);
            }
        }
        return bus;
    }
}
