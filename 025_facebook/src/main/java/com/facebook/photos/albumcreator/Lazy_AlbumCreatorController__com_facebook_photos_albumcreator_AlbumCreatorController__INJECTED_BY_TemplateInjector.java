/*
 * Defers building an AlbumCreatorController until the first get(), then returns that same instance
 * on every later call. The constructor saves the scope-aware injector and the current scope state.
 * Resolution re-enters that saved scope, builds through a scope-unaware injector and then clears
 * the scope-aware injector to mark it done.
 */
package com.facebook.photos.albumcreator;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_AlbumCreatorController__com_facebook_photos_albumcreator_AlbumCreatorController__INJECTED_BY_TemplateInjector implements Lazy<AlbumCreatorController> {
  private AlbumCreatorController instance;
  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte savedScopeState;

  @Override
  public final AlbumCreatorController get() {
    return resolveInstance();
  }

  public Lazy_AlbumCreatorController__com_facebook_photos_albumcreator_AlbumCreatorController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    ScopeAwareInjector scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeAwareInjector = scopeAwareInjector;
    ScopeSet scopeSet = ScopeSet.get();
    this.savedScopeState = scopeSet.getScope();
  }

  private AlbumCreatorController resolveInstance() {
    // Double-checked: once resolved, the volatile read skips the lock, and the second check inside
    // the lock stops two threads from both building.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte saveScopeState = scopeSet.enterScope(savedScopeState);
          Object scope = scopeAwareInjector.enterScope();
          try {
            instance = AlbumCreatorController.getInstance(unawareInjector);
            // Cleared only after getInstance returns; if it throws, the field stays set and the
            // next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Scopes are exited in reverse order of entry, restoring the thread's prior state even
            // when building fails.
            scopeAwareInjector.exitScope(scope);
            scopeSet.exitScope(saveScopeState);
          }
        }
      }
    }

    return instance;
  }
}
