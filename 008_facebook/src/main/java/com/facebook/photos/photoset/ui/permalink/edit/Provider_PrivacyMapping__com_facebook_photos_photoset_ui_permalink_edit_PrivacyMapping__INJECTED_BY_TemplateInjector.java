/*
 * Supplies the PrivacyMapping singleton lazily through both the Lazy and Provider interfaces. get
 * first calls getInstance5 with no injector, which only reads an existing instance. If none exists
 * it creates one with the scope-unaware injector, entering the scope-aware injector's scope around
 * that call when one is present.
 */
package com.facebook.photos.photoset.ui.permalink.edit;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_PrivacyMapping__com_facebook_photos_photoset_ui_permalink_edit_PrivacyMapping__INJECTED_BY_TemplateInjector
    implements Lazy<PrivacyMapping>, Provider<PrivacyMapping> {
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public PrivacyMapping get() {
    return getPrivacyMapping();
  }

  Provider_PrivacyMapping__com_facebook_photos_photoset_ui_permalink_edit_PrivacyMapping__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // Captured once; a null value selects the unscoped branch in getPrivacyMapping.
    scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }

  private PrivacyMapping getPrivacyMapping() {
    // A null injector makes getInstance5 return without creating anything, so this is a cheap
    // check for an existing instance.
    PrivacyMapping result = PrivacyMapping.getInstance5(null);
    if (result == null) {
      ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          result = PrivacyMapping.getInstance5(injector);
        } finally {
          // Restores the previous scope even if creation throws.
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        result = PrivacyMapping.getInstance5(injector);
      }
    }
    return result;
  }
}
