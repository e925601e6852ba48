/*
 * Fallback part definition that accepts any TypeaheadUnit the root group part does not match. It
 * always asks for a row and binds a centred text view that shows the item's view type. getInstance
 * caches one instance per context with the same property-bag scheme as the other parts here. The
 * class keeps no per-item state.
 */
package com.facebook.search.typeahead.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class UnsupportedSearchTypeaheadPartDefinition implements SinglePartDefinition<TypeaheadUnit, BetterTextView> {
    /**
     * A single static object for every instance; the rows declaration registers it with the list
     * controller.
     */
    public static final FeedRowType ROW_TYPE = new UnsupportedSearchTypeaheadPartDefinition$1();
    private static UnsupportedSearchTypeaheadPartDefinition defaultInstance;
    private static volatile Object scopeKey;

    @Inject
    public UnsupportedSearchTypeaheadPartDefinition() {
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    /**
     * Each call returns a new binder bound to this item, so rows never share bound data.
     */
    private Binder<BetterTextView> newBinder(TypeaheadUnit typeaheadUnit) {
        return new UnsupportedSearchTypeaheadPartDefinition$2(this, typeaheadUnit);
    }

    public final Binder getBinder(TypeaheadUnit item) {
        return newBinder(item);
    }

    /**
     * Always true: because the root group part falls back here, every unrecognised item still gets
     * a row.
     */
    @Override
    public final boolean isNeeded(TypeaheadUnit item) {
        return true;
    }

    private static UnsupportedSearchTypeaheadPartDefinition createInstance() {
        return new UnsupportedSearchTypeaheadPartDefinition();
    }

    /**
     * Returns the instance for the injector's current context, creating it on first use. It throws
     * ProvisioningException if no context is on the thread stack.
     */
    public static UnsupportedSearchTypeaheadPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation, so that all callers share one key and one lock object.
        if (scopeKey == null) {
            synchronized (UnsupportedSearchTypeaheadPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        UnsupportedSearchTypeaheadPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            // One instance per context, or a shared one when the context has no property bag
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Checking and filling the cache under this lock means the first caller for a context
            // creates the instance and later callers reuse it.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    definition = (UnsupportedSearchTypeaheadPartDefinition) propertyBag.getProperty(scopeKey);
                } else {
                    definition = defaultInstance;
                }
                if (definition == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    // The context is entered before creation and left in the finally, even if
                    // construction throws.
                    contextScope.enterScope(context, stack);
                    try {
                        stack.getCurrentInjector();
                        definition = createInstance();
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, definition);
                    } else {
                        // With no property bag, every such context shares this single fallback
                        // instance.
                        defaultInstance = definition;
                    }
                }
            }
        } finally {
            // Restores the earlier scope value whether creation succeeded or threw.
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }
}
