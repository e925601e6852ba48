/*
 * Supplies MediaGalleryExperimentManager through both Lazy and Provider, with get() forwarding to
 * getMediaGalleryExperimentManager. That method first asks getInstance with a null injector for an
 * existing instance. It falls back to the real injector only when that answer is null. A
 * scope-aware injector, captured only when the constructor's flag is true, wraps the fallback
 * lookup between enterScope and exitScope.
 */
package com.facebook.photos.experiments;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_MediaGalleryExperimentManager__com_facebook_photos_experiments_MediaGalleryExperimentManager__INJECTED_BY_TemplateInjector implements Lazy<MediaGalleryExperimentManager>, Provider<MediaGalleryExperimentManager> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public MediaGalleryExperimentManager get() {
    return getMediaGalleryExperimentManager();
  }

  /**
   * A true flag captures the scope-aware injector at construction; false leaves it null and
   * disables the scope wrapping.
   */
  Provider_MediaGalleryExperimentManager__com_facebook_photos_experiments_MediaGalleryExperimentManager__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    this.injector = injector;
    if (lazy) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public MediaGalleryExperimentManager getMediaGalleryExperimentManager() {
    // An already created singleton is returned without touching the injector.
    MediaGalleryExperimentManager instance = MediaGalleryExperimentManager.getInstance((InjectorLike) null);
    if (instance == null) {
      // Reached only while no instance exists yet, so the injector and scope work happen at most
      // until creation succeeds.
      ScopeUnawareInjector injectorUnawareOfScope = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object scopedObject = this.scopeAwareInjector.enterScope();
        try {
          return MediaGalleryExperimentManager.getInstance(injectorUnawareOfScope);
        } finally {
          // Runs even if construction throws, so the entered scope is always exited.
          this.scopeAwareInjector.exitScope(scopedObject);
        }
      } else {
        return MediaGalleryExperimentManager.getInstance(injectorUnawareOfScope);
      }
    }
    return instance;
  }
}
