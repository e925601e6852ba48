/*
 * Supplies the Boolean for the IsVoipNuxBannerEnabled binding by calling
 * Boolean_IsVoipNuxBannerEnabledMethodAutoProvider.isVoipNuxBannerEnabled with the application
 * injector's scope-unaware injector. The value is worked out again on every get() call rather than
 * stored. When a scope-aware injector is present, the lookup runs inside its scope.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsVoipNuxBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsVoipNuxBannerEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
   private final InjectorLike injector;
   @Nullable private final ScopeAwareInjector scopeAwareInjector;

   @Override
   public final Boolean get() {
      return provide();
   }

   Provider_Boolean_IsVoipNuxBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsVoipNuxBannerEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
      this.injector = injector;
      this.scopeAwareInjector = null;
   }

   private Boolean provide() {
      ScopeUnawareInjector scopeUnawareInjector = this.injector.getApplicationInjector().getScopeUnawareInjector();
      Boolean result;
      if (scopeAwareInjector != null) {
         Object scope = scopeAwareInjector.enterScope();
         try {
            result = Boolean_IsVoipNuxBannerEnabledMethodAutoProvider.isVoipNuxBannerEnabled(scopeUnawareInjector);
         } finally {
            // exitScope runs in the finally block, so the scope entered above is left even if the
            // lookup throws.
            scopeAwareInjector.exitScope(scope);
         }
      } else {
         result = Boolean_IsVoipNuxBannerEnabledMethodAutoProvider.isVoipNuxBannerEnabled(scopeUnawareInjector);
      }
      return result;
   }
}
