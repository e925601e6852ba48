/*
 * Picks the StyleRenderer for a message style. The constructor turns the injected
 * StyleRendererAssociation set into a map from style name to lazy renderer. selectRenderer walks
 * the caller's compatible names in order, returns the first registered one, and otherwise returns
 * the fallback. getInstance keeps one instance per context and builds it inside the context scope
 * from the multibind set and the fallback Lazy.
 */
package com.facebook.messaging.xma;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.xma.annotations.FallBackStyleRenderer;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class StyleRendererManager {
  private static StyleRendererManager sharedInstance;
  private static volatile Object injectionCache;
  /**
   * Values stay Lazy, so a renderer is built only when selectRenderer first picks its name.
   */
  private final ImmutableMap<String, Lazy<StyleRenderer>> renderersByName;
  private final Lazy<StyleRenderer> fallbackRenderer;

  private static StyleRendererManager createInstance(InjectorLike injector) {
    return new StyleRendererManager(STATICDI_MULTIBIND_PROVIDER$StyleRendererAssociation.createStyleRendererAssociations(injector), StyleRenderer_FallBackStyleRendererMethodAutoProvider.createFallbackLazy(injector));
  }

  @Inject
  public StyleRendererManager(Set<StyleRendererAssociation> rendererAssociations, @FallBackStyleRenderer Lazy<StyleRenderer> fallbackRenderer) {
    ImmutableMap.Builder<String, Lazy<StyleRenderer>> builder = ImmutableMap.builder();
    for (StyleRendererAssociation rendererAssociation : rendererAssociations) {
      // ImmutableMap.Builder rejects duplicate keys at build. Two associations with the same name
      // make construction throw IllegalArgumentException.
      builder.put(rendererAssociation.name, rendererAssociation.lazyRenderer);
    }
    this.renderersByName = builder.build();
    this.fallbackRenderer = fallbackRenderer;
  }

  public static StyleRendererManager getInstance(InjectorLike injector) {
    // Creates the key object once. It is both the lock for the lookup and the key in each
    // context's property bag.
    if (injectionCache == null) {
      synchronized (StyleRendererManager.class) {
        if (injectionCache == null) {
          injectionCache = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte scopeSetBitIndex = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getScopeAwareInjector().getContext();
      // With no context there is no scope to store the instance in, so provisioning fails.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      } else {
        StyleRendererManager styleRendererManager;
        ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
        PropertyBag propertyBag = ContextScope.getPropertyBag(context);
        // One instance per context; contexts without a property bag share a single instance.
        synchronized (injectionCache) {
          if (propertyBag != null) {
            styleRendererManager = (StyleRendererManager) propertyBag.get(injectionCache);
          } else {
            styleRendererManager = sharedInstance;
          }
          // Lookup and creation happen under one lock, so two threads asking for the same context
          // get the same instance.
          if (styleRendererManager == null) {
            InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
            // Construction happens inside the context scope so the associations and the fallback
            // resolve for this context. The scope is left in finally.
            contextScope.enterScope(context, threadStack);
            try {
              styleRendererManager = createInstance(threadStack.getCurrentInjector());
            } finally {
              ContextScope.exitScope(threadStack);
            }
            if (propertyBag != null) {
              propertyBag.put(injectionCache, styleRendererManager);
            } else {
              sharedInstance = styleRendererManager;
            }
          }
        }
        return styleRendererManager;
      }
    } finally {
      // Releases the scope bit taken at the start on every path.
      scopeSet.exitScope(scopeSetBitIndex);
    }
  }

  public final StyleRenderer selectRenderer(List<String> compatibleStyleNames) {
    // The caller's list order sets priority. For names [X, Y] with only Y registered, Y's renderer
    // is returned; with both registered, X's is.
    for (String renderName : compatibleStyleNames) {
      if (this.renderersByName.containsKey(renderName)) {
        return (StyleRenderer) ((Lazy) this.renderersByName.get(renderName)).get();
      }
    }
    // Reached for an empty list or when no name is registered. The fallback Lazy resolves once and
    // returns the same result after that.
    return (StyleRenderer) this.fallbackRenderer.get();
  }
}
