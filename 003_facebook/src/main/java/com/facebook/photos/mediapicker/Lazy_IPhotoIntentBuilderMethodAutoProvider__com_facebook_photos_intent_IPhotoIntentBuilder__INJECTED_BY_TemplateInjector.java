/*
 * Holds a photo intent builder that is made on the first get() and returned unchanged on every
 * later call. Construction records the caller's current scope and the scope-aware injector. The
 * first resolve re-enters those scopes around the factory call, so the builder is made under the
 * scopes captured at construction, whichever thread asks first.
 */
package com.facebook.photos.mediapicker;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.intent.IPhotoIntentBuilder;

import javax.annotation.Nullable;

public class Lazy_IPhotoIntentBuilderMethodAutoProvider__com_facebook_photos_intent_IPhotoIntentBuilder__INJECTED_BY_TemplateInjector implements Lazy<IPhotoIntentBuilder> {
  /**
   * Stays null until resolve has run the factory.
   */
  private IPhotoIntentBuilder intentBuilder;

  private final byte scopeSet;
  private final InjectorLike injector;
  /**
   * Non-null means not yet resolved; it is volatile so the unlocked check in resolve sees the null
   * written under the lock.
   */
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;

  @Override
  public final IPhotoIntentBuilder get() {
    return resolve();
  }

  public Lazy_IPhotoIntentBuilderMethodAutoProvider__com_facebook_photos_intent_IPhotoIntentBuilder__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeSet = ScopeSet.get().getScope();
  }

  // Creates the builder once, inside the scopes captured at construction time.
  private IPhotoIntentBuilder resolve() {
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        // Checked again under the lock, so two threads that both pass the first check still run
        // the factory only once.
        if (this.scopeAwareInjector != null) {
          this.injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          final ScopeSet previousScopeSet = ScopeSet.get();
          final byte previousScopeSetValue = previousScopeSet.enterScope(scopeSet);
          final Object previousCustomValue = scopeAwareInjector.enterScope();
          try {
            intentBuilder = IPhotoIntentBuilderMethodAutoProvider.providePhotoIntentBuilder();
            // Cleared only after the factory returns; if the factory throws, the field stays set
            // and the next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // Scopes are left in reverse order of entry inside finally, so the calling thread's
            // scope is restored even when creation fails.
            scopeAwareInjector.exitScope(previousCustomValue);
            previousScopeSet.exitScope(previousScopeSetValue);
          }
        }
      }
    }
    return this.intentBuilder;
  }
}
