/*
 * Supplies an OptimisticPostStoryBuilder through the Provider interface, with get() delegating to
 * getBuilder(). The constructor optionally captures the scope-aware injector, and when it is null
 * getBuilder() fetches the builder straight from the scope-unaware injector. Every get() call goes
 * back to OptimisticPostStoryBuilder.getInstance, so whether the same object comes back each time
 * depends on that method.
 */
package com.facebook.feed.util.composer;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_OptimisticPostStoryBuilder__com_facebook_feed_util_composer_OptimisticPostStoryBuilder__INJECTED_BY_TemplateInjector implements Provider<OptimisticPostStoryBuilder> {
   private final InjectorLike injectorLike;
   @Nullable
   private final ScopeAwareInjector scopeAwareInjector;

   @Override
   public OptimisticPostStoryBuilder get() {
      return this.getBuilder();
   }

   Provider_OptimisticPostStoryBuilder__com_facebook_feed_util_composer_OptimisticPostStoryBuilder__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean useScopeAwareInjector) {
      this.injectorLike = injectorLike;
      if(useScopeAwareInjector) {
         this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
      } else {
         this.scopeAwareInjector = null;
      }

   }

   public OptimisticPostStoryBuilder getBuilder() {
      ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
      OptimisticPostStoryBuilder builder;
      if(this.scopeAwareInjector != null) {
         // The token from enterScope must be handed back to exitScope, which the finally block
         // does even if getInstance throws.
         Object scopeToken = this.scopeAwareInjector.enterScope();

         try {
            builder = OptimisticPostStoryBuilder.getInstance(scopeUnawareInjector);
         } finally {
            this.scopeAwareInjector.exitScope(scopeToken);
         }
      } else {
         builder = OptimisticPostStoryBuilder.getInstance(scopeUnawareInjector);
      }

      return builder;
   }
}
