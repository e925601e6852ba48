/*
 * Defines a group row part for protiles loading data whose only child is the loading indicator
 * part, so each loading item expands into that single child row. The child list is built once in
 * the constructor and returned for every item, and the part is always needed. getInstance caches
 * one instance per Android context and builds it inside that context's scope, so the child part is
 * resolved from the same context.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.model.ProtilesLoadingData;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class ProtilesLoadingIndicatorRootPartDefinition implements GroupPartDefinition<ProtilesLoadingData> {
    /**
     * Fallback cache, used only when the current context has no property bag; otherwise the
     * instance lives in the bag.
     */
    private static ProtilesLoadingIndicatorRootPartDefinition instance;
    /**
     * Created once on first use, then serves both as the monitor for lookups and as the key under
     * which the instance is stored in a context's property bag.
     */
    private static volatile Object lock;
    private final ImmutableList<PartDefinition<ProtilesLoadingData>> parts;

    private static ProtilesLoadingIndicatorRootPartDefinition create(InjectorLike injectorLike) {
        return new ProtilesLoadingIndicatorRootPartDefinition(ProtilesLoadingIndicatorPartDefinition.getInstance(injectorLike));
    }

    /**
     * Ignores the item: every loading item gets the same one-element list built in the
     * constructor.
     */
    public final ImmutableList getChildren(ProtilesLoadingData item) {
        return getParts();
    }

    @Override
    public final boolean isNeeded(ProtilesLoadingData item) {
        return true;
    }

    @Inject
    public ProtilesLoadingIndicatorRootPartDefinition(ProtilesLoadingIndicatorPartDefinition protilesLoadingIndicatorPartDefinition) {
        this.parts = ImmutableList.of(protilesLoadingIndicatorPartDefinition);
    }

    private ImmutableList<PartDefinition<ProtilesLoadingData>> getParts() {
        return this.parts;
    }

    public static ProtilesLoadingIndicatorRootPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the lock object; the volatile read lets threads that already
        // see a non-null value skip the class-level monitor.
        Object lockObject = lock;
        if (lockObject == null) {
            synchronized (ProtilesLoadingIndicatorRootPartDefinition.class) {
                lockObject = lock;
                if (lockObject == null) {
                    lockObject = new Object();
                    lock = lockObject;
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is kept so the finally block restores it even when provisioning
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Context-scoped parts can only be resolved while a context is on the injector thread
            // stack.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (lockObject) {
                ProtilesLoadingIndicatorRootPartDefinition protilesLoadingIndicatorRootPartDefinition;
                if (propertyBag != null) {
                    protilesLoadingIndicatorRootPartDefinition = (ProtilesLoadingIndicatorRootPartDefinition) propertyBag.getProperty(lockObject);
                } else {
                    protilesLoadingIndicatorRootPartDefinition = instance;
                }
                // Lookup and creation both happen under the lock, so two threads asking for the
                // same context cannot both build an instance.
                if (protilesLoadingIndicatorRootPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Entering the context scope before create lets the child part's own
                    // getInstance find this same context. The exitScope in finally keeps the
                    // thread stack balanced if construction fails.
                    contextScope.enterScope(context, threadStack);
                    try {
                        protilesLoadingIndicatorRootPartDefinition = create(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lockObject, protilesLoadingIndicatorRootPartDefinition);
                    } else {
                        instance = protilesLoadingIndicatorRootPartDefinition;
                    }
                }
                return protilesLoadingIndicatorRootPartDefinition;
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }

    public static Lazy<ProtilesLoadingIndicatorRootPartDefinition> getLazy(InjectorLike injectorLike) {
        return new Lazy_ProtilesLoadingIndicatorRootPartDefinition__com_facebook_timeline_protiles_rows_ProtilesLoadingIndicatorRootPartDefinition__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
