/*
 * Computes the ViewerContext lazily and only once, through double-checked locking on the volatile
 * scopeAwareInjector field. The first get() restores the scope flags and the scope-aware injector
 * that were captured at construction. It then calls
 * ViewerContextMethodAutoProvider.provideViewerContext with the scope-unaware injector and stores
 * the result. After that, the field becomes null and later calls return the stored context without
 * locking.
 */
package com.facebook.auth.module;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

@SuppressWarnings("unchecked")
public class Lazy_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector implements Lazy<ViewerContext> {
  private final InjectorLike injector;
  private final byte scopeFlags;
  private @Nullable volatile ScopeAwareInjector scopeAwareInjector;
  private ViewerContext cachedViewerContext;

  public Lazy_ViewerContextMethodAutoProvider__com_facebook_auth_viewercontext_ViewerContext__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    // Captured here rather than at resolution, so the context is built under the scopes of whoever
    // created this lazy.
    scopeFlags = ScopeSet.get().getScope();
  }

  public ViewerContext getViewerContext() {
    // Resolved once; clearing the scope-aware injector marks the value as cached.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector awareInjector = scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScopeState = scopeSet.enterScope(scopeFlags);
          // The two scopes are entered in the order ScopeSet first, then the injector. The finally
          // block exits them in reverse, which restores the caller's state even if the provider
          // throws.
          Object memento = awareInjector.enterScope();
          try {
            cachedViewerContext = ViewerContextMethodAutoProvider.provideViewerContext(scopeUnawareInjector);
            // The cached context is written before this volatile null write. That ordering lets
            // the unsynchronized fast path read it. A null context from the provider is also
            // treated as resolved.
            scopeAwareInjector = null;
          } finally {
            awareInjector.exitScope(memento);
            scopeSet.exitScope(oldScopeState);
          }
        }
      }
    }
    return cachedViewerContext;
  }

  @Override
  public ViewerContext get() {
    return getViewerContext();
  }
}
