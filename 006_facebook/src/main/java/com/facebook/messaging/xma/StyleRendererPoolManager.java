/*
 * Maps renderer type names to style renderer pools and picks one pool for a list of types, falling
 * back to a fixed pool when none match. getInstance keeps one manager per Android context. The
 * manager is stored in the context's property bag under a shared key, or in a static field when
 * the context has no bag. It is built while the context scope is entered on the injector's thread
 * stack.
 */
package com.facebook.messaging.xma;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.xma.annotations.FallbackStyleRendererPool;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class StyleRendererPoolManager {
    /**
     * Holds the manager used when the context has no property bag; it is read and written only
     * under the scopeKey lock.
     */
    private static StyleRendererPoolManager instance;
    // Lock and key for the instance stored in the context scope.
    private static volatile Object scopeKey;
    private final ImmutableMap<String, StyleRendererPool> mPoolsByName;
    private final StyleRendererPool mFallbackPool;

    /**
     * Builds the manager from the multibound pool set and from the fallback pool's method
     * provider.
     */
    private static StyleRendererPoolManager createFromInjector(InjectorLike injector) {
        return new StyleRendererPoolManager(STATICDI_MULTIBIND_PROVIDER$StyleRendererPool.createRendererPoolSet(), StyleRendererPool_FallbackStyleRendererPoolMethodAutoProvider.provideFallbackPool());
    }

    @Inject
    public StyleRendererPoolManager(Set<StyleRendererPool> allPools, @FallbackStyleRendererPool StyleRendererPool fallbackPool) {
        // Pools are keyed by getName. Guava's ImmutableMap.Builder.build throws
        // IllegalArgumentException when two pools share a name, and put rejects a null name, so
        // every pool needs a distinct non-null name.
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (StyleRendererPool pool : allPools) {
            builder.put(pool.getName(), pool);
        }
        this.mPoolsByName = builder.build();
        this.mFallbackPool = fallbackPool;
    }

    public static StyleRendererPoolManager getInstance(InjectorLike injector) {
        // Creates the lock object with double-checked locking; because scopeKey is volatile, other
        // threads see the published key before they synchronize on it.
        if (scopeKey == null) {
            synchronized (StyleRendererPoolManager.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The lease returned here goes back to exitScope in the outer finally, so the scope set is
        // restored even when provisioning throws.
        byte lease = scopeSet.enterScope((byte) 8);
        StyleRendererPoolManager styleRendererPoolManager;
        try {
            Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // A context-scoped object needs a current context, so a call made outside one fails
            // here instead of creating an unscoped manager.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag untypedObjectsInScope = ContextScope.getPropertyBag(context);
            // Lookup and creation share one lock, so two threads asking in the same context cannot
            // each build their own manager.
            synchronized (scopeKey) {
                if (untypedObjectsInScope != null) {
                    styleRendererPoolManager = (StyleRendererPoolManager) untypedObjectsInScope.getProperty(scopeKey);
                } else {
                    styleRendererPoolManager = instance;
                }
                if (styleRendererPoolManager == null) {
                    InjectorThreadStack stack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // The first request for this context enters the context scope so that
                    // createFromInjector resolves its dependencies within it; the finally block
                    // exits the scope even if construction throws.
                    contextScope.enterScope(context, stack);
                    try {
                        styleRendererPoolManager = createFromInjector(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    // Caches the new manager where the lookup above reads it, so the next call in
                    // the same context returns the same object.
                    if (untypedObjectsInScope != null) {
                        untypedObjectsInScope.setProperty(scopeKey, styleRendererPoolManager);
                    } else {
                        instance = styleRendererPoolManager;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(lease);
        }
        return styleRendererPoolManager;
    }

    /**
     * Returns the pool for the first type in list order that has one. For example, with ["a", "b"]
     * and only "b" registered, it returns the "b" pool. An empty list or no match yields the
     * fallback pool.
     */
    public final StyleRendererPool findPool(List<String> rendererTypes) {
        for (String rendererType : rendererTypes) {
            if (this.mPoolsByName.containsKey(rendererType)) {
                return this.mPoolsByName.get(rendererType);
            }
        }
        return this.mFallbackPool;
    }
}
