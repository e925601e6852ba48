package com.facebook.photos.galleryutil.events;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy provider that resolves the shared bus on demand.
 */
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

    /**
     * When the flag is true, creation goes through the injector's scope-aware injector, otherwise
     * directly.
     */
    Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector(InjectorLike paramInjectorLike, boolean paramBoolean)
    {
        this.injector = paramInjectorLike;
        if (paramBoolean)
            this.scopeAwareInjector = paramInjectorLike.getInjector().getScopeAwareInjector();
        else
            this.scopeAwareInjector = null;
    }

    public ConsumptionPhotoEventBus resolveBus()
    {
        // Fast path: returns an existing bus without touching any injector.
        ConsumptionPhotoEventBus localConsumptionPhotoEventBus = ConsumptionPhotoEventBus.getInstance(null);
        if (localConsumptionPhotoEventBus == null)
        {
            ScopeUnawareInjector localScopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
            if (this.scopeAwareInjector != null)
            {
                // The scope is entered only around creation and always exited, even when creation
                // throws.
                Object localObject = this.scopeAwareInjector.enterScope();
                try
                {
                    localConsumptionPhotoEventBus = ConsumptionPhotoEventBus.getInstance(localScopeUnawareInjector);
                }
                finally
                {
                    this.scopeAwareInjector.exitScope(localObject);
                }
            }
            else
            {
                localConsumptionPhotoEventBus = ConsumptionPhotoEventBus.getInstance(localScopeUnawareInjector);
            }
        }
        return localConsumptionPhotoEventBus;
    }
}
