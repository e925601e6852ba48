/*
 * Supplies an OfflinePostHeaderController on demand, both as a Provider and as a Lazy, with get()
 * simply delegating to getController(). The constructor decides once whether lookups are wrapped
 * in a scope: when asked to, it captures the scope-aware injector, and otherwise the field stays
 * null. getController() first asks the class for an existing instance. Only when that yields null
 * does it build one through the scope-unaware injector, entering the captured scope before the
 * call and leaving it afterwards.
 */
package com.facebook.feed.util.composer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_OfflinePostHeaderController__com_facebook_feed_util_composer_OfflinePostHeaderController__INJECTED_BY_TemplateInjector implements Lazy<OfflinePostHeaderController>, Provider<OfflinePostHeaderController> {
   private final InjectorLike injectorLike;
   @Nullable
   private final ScopeAwareInjector scopeAwareInjector;

   @Override
   public OfflinePostHeaderController get() {
      return this.getController();
   }

   Provider_OfflinePostHeaderController__com_facebook_feed_util_composer_OfflinePostHeaderController__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScopeAwareInjector) {
      this.injectorLike = injectorLike;
      if(useScopeAwareInjector) {
         this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
      } else {
         this.scopeAwareInjector = null;
      }

   }

   public OfflinePostHeaderController getController() {
      // An already created singleton is returned without needing an injector
      OfflinePostHeaderController existing = OfflinePostHeaderController.getInstance((InjectorLike)null);
      OfflinePostHeaderController controller;
      if(existing == null) {
         ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
         if(this.scopeAwareInjector != null) {
            Object scopeToken = this.scopeAwareInjector.enterScope();

            try {
               controller = OfflinePostHeaderController.getInstance(scopeUnawareInjector);
            } finally {
               // Exiting in finally with the token that enterScope returned keeps the scope
               // balanced even when creating the controller throws.
               this.scopeAwareInjector.exitScope(scopeToken);
            }
         } else {
            controller = OfflinePostHeaderController.getInstance(scopeUnawareInjector);
         }
      } else {
         controller = existing;
      }

      return controller;
   }
}
