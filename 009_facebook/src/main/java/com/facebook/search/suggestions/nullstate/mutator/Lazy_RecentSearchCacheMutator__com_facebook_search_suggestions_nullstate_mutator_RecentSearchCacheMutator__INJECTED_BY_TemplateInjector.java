/*
 * Defers building a RecentSearchCacheMutator until the first get, then returns that same instance
 * on later calls. The constructor records the injector and the scope set current at creation, and
 * resolve re-enters them around the build.
 */
package com.facebook.search.suggestions.nullstate.mutator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_RecentSearchCacheMutator__com_facebook_search_suggestions_nullstate_mutator_RecentSearchCacheMutator__INJECTED_BY_TemplateInjector implements Lazy<RecentSearchCacheMutator> {
   private final InjectorLike injector;
   /**
    * Non-null means the mutator is not built yet; it is cleared after a successful build so later
    * calls skip the lock.
    */
   @Nullable
   private volatile ScopeAwareInjector scopeAwareInjector;
   private RecentSearchCacheMutator mutator;
   private final byte scopeSetId;

   @Override
   public RecentSearchCacheMutator get() {
      return this.resolve();
   }

   public Lazy_RecentSearchCacheMutator__com_facebook_search_suggestions_nullstate_mutator_RecentSearchCacheMutator__INJECTED_BY_TemplateInjector(InjectorLike injector) {
      this.injector = injector;
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
      this.scopeSetId = ScopeSet.get().getScope();
   }

   private RecentSearchCacheMutator resolve() {
      if (this.scopeAwareInjector != null) {
         // Checked again under the lock so two threads racing on the first get build only one
         // mutator.
         synchronized(this) {
            if (this.scopeAwareInjector != null) {
               ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
               ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
               ScopeSet scopeSet = ScopeSet.get();
               byte oldScopeSet = scopeSet.enterScope(this.scopeSetId);
               Object previousScope = scopeAwareInjector.enterScope();

               try {
                  this.mutator = RecentSearchCacheMutator.getInstance(scopeUnawareInjector);
                  // Cleared only after getInstance returns, so if the build throws, the next get
                  // tries again.
                  this.scopeAwareInjector = null;
               } finally {
                  // Scopes are left in the reverse order they were entered, even when the build
                  // fails.
                  scopeAwareInjector.exitScope(previousScope);
                  scopeSet.exitScope(oldScopeSet);
               }
            }
         }
      }

      return this.mutator;
   }
}
