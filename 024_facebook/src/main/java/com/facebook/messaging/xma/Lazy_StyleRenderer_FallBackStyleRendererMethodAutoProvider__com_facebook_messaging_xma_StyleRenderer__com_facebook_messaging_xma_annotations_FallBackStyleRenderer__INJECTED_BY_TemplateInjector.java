/*
 * Lazily yields the fallback StyleRenderer. The constructor records the caller's injector, its
 * scope-aware injector and the current scope id. The first get re-enters that scope and asks
 * StyleRenderer_FallBackStyleRendererMethodAutoProvider for the renderer. After that the stored
 * result is returned with no further injector work.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_StyleRenderer_FallBackStyleRendererMethodAutoProvider__com_facebook_messaging_xma_StyleRenderer__com_facebook_messaging_xma_annotations_FallBackStyleRenderer__INJECTED_BY_TemplateInjector implements Lazy<StyleRenderer> {
  private StyleRenderer renderer;
  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;

  @Override
  public final StyleRenderer get() {
    return getRenderer();
  }

  public Lazy_StyleRenderer_FallBackStyleRendererMethodAutoProvider__com_facebook_messaging_xma_StyleRenderer__com_facebook_messaging_xma_annotations_FallBackStyleRenderer__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injector = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    // Captured so the later lookup runs in the same scope in which this Lazy was created.
    this.scopeId = ScopeSet.get().getScope();
  }

  private StyleRenderer getRenderer() {
    // Resolved once, inside the scope captured at construction; the injector is cleared afterwards.
    if (this.scopeAwareInjector != null) {
      synchronized (this) {
        // Checked again under the lock so concurrent first calls resolve the renderer only once.
        if (this.scopeAwareInjector != null) {
          this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector se = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte scopeSetBitIndex = scopeSet.enterScope(this.scopeId);
          Object rememberedScopeState = se.enterScope();
          try {
            this.renderer = StyleRenderer_FallBackStyleRendererMethodAutoProvider.provideFallbackRenderer();
            // Cleared only after provide returns; if it throws, the next get tries again.
            this.scopeAwareInjector = null;
          } finally {
            se.exitScope(rememberedScopeState);
            scopeSet.exitScope(scopeSetBitIndex);
          }
        }
      }
    }
    // The renderer is written before the volatile field is cleared, so a thread that sees the
    // cleared field also sees the stored renderer.
    return this.renderer;
  }
}
