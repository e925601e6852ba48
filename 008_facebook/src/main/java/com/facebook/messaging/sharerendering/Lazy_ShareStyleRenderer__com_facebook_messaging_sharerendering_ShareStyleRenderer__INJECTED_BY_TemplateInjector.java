/*
 * Creates one ShareStyleRenderer on the first get() and returns it on every later call. It is
 * built inside the scope id and scope-aware injector captured when the wrapper was constructed.
 * The scope-aware injector field works as the "not yet created" flag, tested once without the lock
 * and again with it.
 */
package com.facebook.messaging.sharerendering;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ShareStyleRenderer__com_facebook_messaging_sharerendering_ShareStyleRenderer__INJECTED_BY_TemplateInjector implements Lazy<ShareStyleRenderer> {
  private final InjectorLike injector;

  private final byte scopeId;

  /**
   * Doubles as the creation flag, and volatile publishes the instance to threads that skip the
   * lock.
   */
  private @Nullable volatile ScopeAwareInjector scopeAwareInjector;

  private ShareStyleRenderer instance;

  @Override
  public ShareStyleRenderer get() {
    return loadInstance();
  }

  public Lazy_ShareStyleRenderer__com_facebook_messaging_sharerendering_ShareStyleRenderer__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeId = ScopeSet.get().getScope();
  }

  // Creates the instance once, under the scopes captured at construction time.
  private ShareStyleRenderer loadInstance() {
    if (scopeAwareInjector != null) {
      synchronized (this){
        // A second test inside the lock stops two waiting threads from each creating a renderer.
        if (scopeAwareInjector != null) {
          final ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
          final ScopeAwareInjector awareInjector = scopeAwareInjector;
          final ScopeSet scopeSet = ScopeSet.get();
          // Both scopes are entered before getInstance runs and exited in reverse order in the
          // finally block.
          final byte restore = scopeSet.enterScope(scopeId);
          final Object token = awareInjector.enterScope();

          try {
            instance = ShareStyleRenderer.getInstance(unawareInjector);
            // Nulled only on success, so if construction throws, this stays set and a later call
            // retries.
            scopeAwareInjector = null;
          } finally {
            awareInjector.exitScope(token);
            scopeSet.exitScope(restore);
          }
        }
      }
    }
    return instance;
  }
}
