/*
 * Keeps one supplier per Android context, which holds the title bar's GraphSearchTitleSearchBox so
 * that code in that context can reach the box through Supplier.get. getInstance looks the supplier
 * up in the context's property bag under a shared key, falls back to a static field when the
 * context has no bag, and creates and stores one on first request. setSearchBox and clearSearchBox
 * change the held box, and get returns null before the first set and after a clear.
 */
package com.facebook.search.searchbox;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.titlebar.GraphSearchTitleSearchBox;
import com.google.common.base.Supplier;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class GraphSearchTitleSearchBoxSupplier implements Supplier<GraphSearchTitleSearchBox> {
    /**
     * Used only when the context has no property bag, so all such contexts share this one
     * supplier.
     */
    private static GraphSearchTitleSearchBoxSupplier instance;
    // Serves both as the lock and as the key in the context's property bag.
    private static volatile Object scopeKey;
    private GraphSearchTitleSearchBox searchBox;

    private static GraphSearchTitleSearchBoxSupplier createInstance() {
        return new GraphSearchTitleSearchBoxSupplier();
    }

    // Returns the instance bound to the current context, creating it on first use.
    public static GraphSearchTitleSearchBoxSupplier getInstance(InjectorLike injector) {
        // The key is created lazily with double-checked locking; volatile makes the finished
        // object visible to threads that skip the lock.
        if (scopeKey == null) {
            synchronized (GraphSearchTitleSearchBoxSupplier.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Restored in finally, whatever happens below.
        byte previousScope = scopeSet.enterScope((byte) 8);
        GraphSearchTitleSearchBoxSupplier supplier;
        try {
            Context context = injector.getInjector().getContext();
            if (context == null) {
                // A context is required because the supplier is stored per context.
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag bag = ContextScope.getPropertyBag(context);
            // The check and the store sit under one lock, so concurrent callers cannot both create
            // a supplier.
            synchronized (scopeKey) {
                if (bag != null) {
                    supplier = (GraphSearchTitleSearchBoxSupplier) bag.getProperty(scopeKey);
                } else {
                    supplier = instance;
                }
                if (supplier == null) {
                    InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
                    // The instance is constructed inside the context's scope, which is exited in
                    // finally even if construction throws.
                    contextScope.enterScope(context, stack);
                    try {
                        stack.getCurrentInjector();
                        supplier = createInstance();
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (bag != null) {
                        bag.setProperty(scopeKey, supplier);
                    } else {
                        instance = supplier;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return supplier;
    }

    @Nullable
    public final GraphSearchTitleSearchBox getSearchBox() {
        return this.searchBox;
    }

    public final void setSearchBox(GraphSearchTitleSearchBox searchBox) {
        this.searchBox = searchBox;
    }

    public final void clearSearchBox() {
        this.searchBox = null;
    }

    @Inject
    public GraphSearchTitleSearchBoxSupplier() {
    }

    @Override
    @Nullable
    public GraphSearchTitleSearchBox get() {
        return getSearchBox();
    }
}
