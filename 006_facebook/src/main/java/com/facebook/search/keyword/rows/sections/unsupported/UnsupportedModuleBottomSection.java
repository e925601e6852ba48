/*
 * Supplies the bottom edge row of an unsupported-module group: an empty view styled with the
 * BOTTOM background position. All row creation and binding comes from
 * UnsupportedModuleEdgeSection. getInstance keeps one instance per context, stored in the
 * context's property store under this class's own lock object, or a single process-wide instance
 * when the context has no store.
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
public class UnsupportedModuleBottomSection extends UnsupportedModuleEdgeSection {
    /**
     * Holds the process-wide instance, used only when the context has no property store.
     */
    private static UnsupportedModuleBottomSection instance;
    /**
     * Lazily created object that both guards creation and serves as this class's key in each
     * context's property store.
     */
    private static volatile Object lock;

    @Inject
    public UnsupportedModuleBottomSection(BackgroundStyler backgroundStyler) {
        super(backgroundStyler);
    }

    @Override
    protected final com.facebook.feed.rows.styling.BackgroundStyler.Position getPosition() {
        return com.facebook.feed.rows.styling.BackgroundStyler.Position.BOTTOM;
    }

    private static UnsupportedModuleBottomSection create(InjectorLike injector) {
        // Called only from getInstance, inside the entered context scope.
        return new UnsupportedModuleBottomSection((BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
    }

    /**
     * Returns the cached instance for the injector's context, creating it under the lock on first
     * use. Throws ProvisioningException if the injector has no context.
     */
    public static UnsupportedModuleBottomSection getInstance(InjectorLike injector) {
        // Double-checked locking on the class creates the lock object once; the volatile field
        // makes the new object visible to other threads.
        if (lock == null) {
            synchronized (UnsupportedModuleBottomSection.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Scope 8 stays entered for the whole lookup; the outer finally always restores the
        // previous scope.
        byte previousScope = scopeSet.enterScope((byte) 8);
        UnsupportedModuleBottomSection unsupportedModuleBottomSection;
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
                    unsupportedModuleBottomSection = (UnsupportedModuleBottomSection) contextScopedStore.getProperty(lock);
                } else {
                    unsupportedModuleBottomSection = instance;
                }
                if (unsupportedModuleBottomSection == null) {
                    InjectorThreadStack injectorThreadStack = injector.getScopeAwareInjector().getInjectorThreadStack();
                    // The context scope stays entered only while create runs, and the finally pops
                    // it even if create throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        unsupportedModuleBottomSection = create(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (contextScopedStore != null) {
                        // Cached only after create succeeds, so a thrown exception leaves the
                        // store empty for a later retry.
                        contextScopedStore.setProperty(lock, unsupportedModuleBottomSection);
                    } else {
                        instance = unsupportedModuleBottomSection;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return unsupportedModuleBottomSection;
    }
}
