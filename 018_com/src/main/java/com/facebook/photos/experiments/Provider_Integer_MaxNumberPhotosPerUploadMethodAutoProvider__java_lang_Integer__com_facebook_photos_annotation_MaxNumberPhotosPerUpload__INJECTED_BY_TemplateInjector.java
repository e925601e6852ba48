/*
 * Supplies an Integer through the Provider interface by forwarding each get() call to
 * Integer_MaxNumberPhotosPerUploadMethodAutoProvider.getInstance with the injector's scope-unaware
 * injector. The constructor's boolean decides whether a scope-aware injector is captured. When one
 * is captured, every lookup runs between enterScope and exitScope; when none is, the lookup runs
 * directly.
 */
package com.facebook.photos.experiments;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Integer_MaxNumberPhotosPerUploadMethodAutoProvider__java_lang_Integer__com_facebook_photos_annotation_MaxNumberPhotosPerUpload__INJECTED_BY_TemplateInjector implements Provider<Integer> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Integer get() {
    return getMaxNumberPhotosPerUpload();
  }

  /**
   * Passing true fetches the scope-aware injector once, here, and keeps it for every later call;
   * passing false leaves the field null, so getMaxNumberPhotosPerUpload skips the scope handling.
   */
  Provider_Integer_MaxNumberPhotosPerUploadMethodAutoProvider__java_lang_Integer__com_facebook_photos_annotation_MaxNumberPhotosPerUpload__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    this.injector = injector;
    if (lazy) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public Integer getMaxNumberPhotosPerUpload() {
    // The scope-unaware injector is fetched again on each call rather than stored in a field.
    ScopeUnawareInjector injectorUnawareOfScope = this.injector.getInjector().getScopeUnawareInjector();
    // With a scope-aware injector the lookup runs inside its scope, which is left again afterwards.
    if (this.scopeAwareInjector != null) {
      Object scopedObject = this.scopeAwareInjector.enterScope();
      try {
        return Integer_MaxNumberPhotosPerUploadMethodAutoProvider.getInstance(injectorUnawareOfScope);
      } finally {
        // Runs even when the lookup throws, so the scope entered above is always left.
        this.scopeAwareInjector.exitScope(scopedObject);
      }
    } else {
      return Integer_MaxNumberPhotosPerUploadMethodAutoProvider.getInstance(injectorUnawareOfScope);
    }
  }
}
