/*
 * Supplies the top edge row of an unsupported-module group: an empty view styled with the TOP
 * background position, with row creation and binding inherited from UnsupportedModuleEdgeSection.
 * getInstance caches one instance per context, in the context's property store under this class's
 * lock object, or one process-wide instance when the context has no store.
 */
package com.facebook.search.keyword.rows.sections.unsupported;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class UnsupportedModuleTopSection extends UnsupportedModuleEdgeSection {
    /**
     * Used only when the context has no property store.
     */
    private static UnsupportedModuleTopSection instance;
    /**
     * Guards creation and doubles as this class's key in each context's property store.
     */
    private static volatile Object lock;

    @Inject
    public UnsupportedModuleTopSection(BackgroundStyler backgroundStyler) {
        super(backgroundStyler);
    }

    @Override
    protected final com.facebook.feed.rows.styling.BackgroundStyler.Position getPosition() {
        return com.facebook.feed.rows.styling.BackgroundStyler.Position.TOP;
    }

    private static UnsupportedModuleTopSection create(InjectorLike injector) {
        // Called only from getInstance, while the context scope is entered.
        return new UnsupportedModuleTopSection((BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
    }

    /**
     * Returns the cached instance for the injector's context, creating it under the lock on first
     * use. Throws ProvisioningException when the injector has no context.
     */
    public static UnsupportedModuleTopSection getInstance(InjectorLike injector) {
        // Double-checked locking on the class creates the lock object once; the volatile field
        // publishes it to other threads.
        if (lock == null) {
            synchronized (UnsupportedModuleTopSection.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Scope 8 is entered for the lookup, and the outer finally restores the previous scope.
        byte previousScope = scopeSet.enterScope((byte) 8);
        UnsupportedModuleTopSection unsupportedModuleTopSection;
        try {
            Context context = injector.getScopeAwareInjector().getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag contextScopedStore = ContextScope.getPropertyBag(context);
            synchronized (lock) {
                // One instance per context when the context has a store, otherwise a single shared one.
                if (contextScopedStore != null) {
                    unsupportedModuleTopSection = (UnsupportedModuleTopSection) contextScopedStore.getProperty(lock);
                } else {
                    unsupportedModuleTopSection = instance;
                }
                if (unsupportedModuleTopSection == null) {
                    InjectorThreadStack injectorThreadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // The context scope is popped in the finally even if create throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        unsupportedModuleTopSection = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedStore != null) {
                        // Cached only after a successful create, so a failed attempt can be
                        // retried.
                        contextScopedStore.setProperty(lock, unsupportedModuleTopSection);
                    } else {
                        instance = unsupportedModuleTopSection;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return unsupportedModuleTopSection;
    }
}
