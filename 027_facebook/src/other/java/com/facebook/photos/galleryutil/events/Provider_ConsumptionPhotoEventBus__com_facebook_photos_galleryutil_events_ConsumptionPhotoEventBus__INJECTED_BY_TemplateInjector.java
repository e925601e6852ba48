/*
 * Hands out the event bus singleton through both the Provider and the Lazy interface with one
 * get(). It first asks for the existing instance without an injector, and builds one through the
 * injector only when that returns null.
 */
package com.facebook.photos.galleryutil.events;

/** Auto-generated factory class. */
public class Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector
  implements javax.inject.Provider<com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus>, com.facebook.inject.Lazy<com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus> {
  private final com.facebook.inject.InjectorLike injectorLike;

  @javax.annotation.Nullable
  private final com.facebook.inject.ScopeAwareInjector scopeAwareInjector;

  @Override
  public com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus get() {
    return provide();
  }

  Provider_ConsumptionPhotoEventBus__com_facebook_photos_galleryutil_events_ConsumptionPhotoEventBus__INJECTED_BY_TemplateInjector(
      com.facebook.inject.InjectorLike injectorLike, boolean lazy) {
    this.injectorLike = injectorLike;
    // Only the lazy form, requested by getLazy, captures the scope-aware injector; getProvider
    // passes false and leaves it null.
    if (lazy) {
      scopeAwareInjector = this.injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  private com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus provide() {
    // Passing null only returns an already built bus and never creates one, so once the bus
    // exists, no injector has to be fetched.
    com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus ret = com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus.getInstance(null);
    if (ret == null) {
      com.facebook.inject.ScopeUnawareInjector injector;
      injector = this.injectorLike.getInjector().getScopeUnawareInjector();

      if (scopeAwareInjector != null) {
        java.lang.Object __internal__ = null;
        // For lazy providers, creation runs inside the captured scope, and the finally block exits
        // that scope even if getInstance throws.
        __internal__ = this.scopeAwareInjector.enterScope();
        try {
          ret = com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus.getInstance(injector);
        } finally {
          this.scopeAwareInjector.exitScope(__internal__);
        }
      } else {
        ret = com.facebook.photos.galleryutil.events.ConsumptionPhotoEventBus.getInstance(injector);
      }
    }
    return ret;
  }
}
