/*
 * Group part that lays out an unsupported search module as three child parts in order: an empty
 * results header, the UnsupportedModuleSection text row and an empty results footer. The child
 * list is built once in the constructor, and getChildren returns that same list for every unit.
 * isNeeded returns true for every unit. Instances are context scoped and come from getInstance,
 * which keeps one per context property bag or, without a bag, one static instance.
 */
package com.facebook.search.results.rows.sections.unsupported;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsUnsupportedFeedUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyFooterPartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsResultsEmptyHeaderPartDefinition;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class UnsupportedModuleSectionGroup implements GroupPartDefinition<SearchResultsUnsupportedFeedUnit> {
    private static UnsupportedModuleSectionGroup instance;
    private static volatile Object instanceLock;
    /**
     * Fixed at construction; the order of the list is the order of the rows.
     */
    private final ImmutableList<PartDefinition<SearchResultsUnsupportedFeedUnit>> parts;

    /**
     * Each child is fetched through its own getInstance with the injector of the entered context
     * scope, so the children belong to the same context as this group.
     */
    private static UnsupportedModuleSectionGroup createInstance(InjectorLike injectorLike) {
        return new UnsupportedModuleSectionGroup(SearchResultsResultsEmptyHeaderPartDefinition.getInstance(injectorLike), UnsupportedModuleSection.getInstance(injectorLike), SearchResultsResultsEmptyFooterPartDefinition.getInstance(injectorLike));
    }

    /**
     * Ignores the model and returns the same list every time.
     */
    public final ImmutableList getChildren(SearchResultsUnsupportedFeedUnit model) {
        return getParts();
    }

    @Override
    public final boolean isNeeded(SearchResultsUnsupportedFeedUnit model) {
        return true;
    }

    @Inject
    public UnsupportedModuleSectionGroup(SearchResultsResultsEmptyHeaderPartDefinition resultsHeaderPartDefinition, UnsupportedModuleSection component, SearchResultsResultsEmptyFooterPartDefinition resultsFooterPartDefinition) {
        // ImmutableList.of rejects null elements, so construction fails if any child is null.
        this.parts = ImmutableList.of(resultsHeaderPartDefinition, component, resultsFooterPartDefinition);
    }

    private ImmutableList<PartDefinition<SearchResultsUnsupportedFeedUnit>> getParts() {
        return this.parts;
    }

    // Returns the instance bound to the current context, creating it on first use.
    public static UnsupportedModuleSectionGroup getInstance(InjectorLike injectorLike) {
        // Double-checked creation under the class monitor gives all callers one lock object.
        if (instanceLock == null) {
            synchronized (UnsupportedModuleSectionGroup.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is restored in the outer finally block, including when creation
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        UnsupportedModuleSectionGroup group;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Without a current context the lookup fails instead of creating an instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation share one lock, so a context never gets two groups.
            synchronized (instanceLock) {
                // A context with a property bag keeps its own group; otherwise the static one is
                // shared.
                if (propertyBag != null) {
                    group = (UnsupportedModuleSectionGroup) propertyBag.getProperty(instanceLock);
                } else {
                    group = instance;
                }
                if (group == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The children are created inside this scope; the finally block exits it even
                    // if one of their getInstance calls throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        group = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Stores the new group where it was looked up, so later calls for this context
                    // reuse it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, group);
                    } else {
                        instance = group;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return group;
    }
}
