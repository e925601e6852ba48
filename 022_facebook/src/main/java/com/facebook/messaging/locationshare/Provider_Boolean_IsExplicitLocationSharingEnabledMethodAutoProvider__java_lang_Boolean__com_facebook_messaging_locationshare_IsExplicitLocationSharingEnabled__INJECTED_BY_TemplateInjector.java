package com.facebook.messaging.locationshare;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/** @generated */
public class Provider_Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_locationshare_IsExplicitLocationSharingEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;

      @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

      Provider_Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_locationshare_IsExplicitLocationSharingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scoped) {
      this.injectorLike = injector;
              if (scoped) {
                      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
              } else {
                      this.scopeAwareInjector = null;
              }
    }


  @Override
  public Boolean get() {
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        if (this.scopeAwareInjector != null) {
      Object scope = this.scopeAwareInjector.enterScope();

      try {
        return Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider.getIsExplicitLocationSharingEnabled(injector);
      } finally {
        this.scopeAwareInjector.exitScope(scope);
      }
    } else {
      return Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider.getIsExplicitLocationSharingEnabled(injector);
    }
    }
}
