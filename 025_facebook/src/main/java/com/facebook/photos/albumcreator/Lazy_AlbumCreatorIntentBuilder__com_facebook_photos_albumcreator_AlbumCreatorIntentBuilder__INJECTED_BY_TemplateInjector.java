/*
 * Postpones creating the AlbumCreatorIntentBuilder until the first get() and then keeps returning
 * that instance. The constructor stores the scope-aware injector and the scope state current at
 * construction. The first resolution enters that stored scope, builds via the scope-unaware
 * injector and sets the scope-aware field to null to show it is resolved.
 */
package com.facebook.photos.albumcreator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_AlbumCreatorIntentBuilder__com_facebook_photos_albumcreator_AlbumCreatorIntentBuilder__INJECTED_BY_TemplateInjector implements Lazy<AlbumCreatorIntentBuilder> {
  private AlbumCreatorIntentBuilder instance;
  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte savedScopeState;

  @Override
  public final AlbumCreatorIntentBuilder get() {
    return resolveInstance();
  }

  public Lazy_AlbumCreatorIntentBuilder__com_facebook_photos_albumcreator_AlbumCreatorIntentBuilder__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    ScopeAwareInjector scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeAwareInjector = scopeAwareInjector;
    ScopeSet scopeSet = ScopeSet.get();
    this.savedScopeState = scopeSet.getScope();
  }

  private AlbumCreatorIntentBuilder resolveInstance() {
    // Locking happens only while unresolved; the check inside the synchronized block prevents a
    // second build when two threads race past the first check.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte saveScopeState = scopeSet.enterScope(savedScopeState);
          Object scope = scopeAwareInjector.enterScope();
          try {
            instance = AlbumCreatorIntentBuilder.getInstance(unawareInjector);
            // Nulled only after a successful build, so a failed getInstance leaves the holder
            // unresolved and retryable.
            this.scopeAwareInjector = null;
          } finally {
            // Both scopes are left in the reverse order they were entered, so the thread's earlier
            // scope state comes back even on failure.
            scopeAwareInjector.exitScope(scope);
            scopeSet.exitScope(saveScopeState);
          }
        }
      }
    }

    return instance;
  }
}
