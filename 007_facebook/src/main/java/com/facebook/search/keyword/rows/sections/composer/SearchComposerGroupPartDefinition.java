/*
 * Supplies a feed-rows group part for a search composer module. isNeeded accepts every item, and
 * getChildren returns a fresh one-element list holding the injected single part, so that part is
 * the group's only child. getInstance hands out one instance per context. It creates that instance
 * through createInstance inside the context scope, and guards lookup and creation with a lock key
 * that is made once, on first use.
 */
package com.facebook.search.keyword.rows.sections.composer;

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
import com.facebook.search.keyword.model.SearchComposerModule;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchComposerGroupPartDefinition implements GroupPartDefinition<SearchComposerModule> {
    private static SearchComposerGroupPartDefinition instance;
    private static volatile Object propertyBagKey;
    private final SearchComposerSinglePartDefinition singlePartDefinition;

    @Override
    public final ImmutableList<PartDefinition<SearchComposerModule>> getChildren(SearchComposerModule item) {
        return getPartDefinitions();
    }

    @Override
    public final boolean isNeeded(SearchComposerModule item) {
        // Every composer module is shown.
        return true;
    }

    @Inject
    public SearchComposerGroupPartDefinition(SearchComposerSinglePartDefinition searchComposerSinglePartDefinition) {
        this.singlePartDefinition = searchComposerSinglePartDefinition;
    }

    private ImmutableList<PartDefinition<SearchComposerModule>> getPartDefinitions() {
        return ImmutableList.of(this.singlePartDefinition);
    }

    // One instance per context, cached in the context's property bag (or in a static field if the context has none).
    public static SearchComposerGroupPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the shared lock key: the volatile read lets later calls skip
        // the class lock, and the inner check stops two threads that both saw null from making two
        // keys.
        if (propertyBagKey == null) {
            synchronized (SearchComposerGroupPartDefinition.class) {
                if (propertyBagKey == null) {
                    propertyBagKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is restored in the outer finally, so an exception thrown below
        // cannot leave the scope set altered.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        SearchComposerGroupPartDefinition searchComposerGroupPartDefinition;
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Without a context there is nowhere to cache the instance, so the call fails with
            // ProvisioningException instead of building one.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and store share one lock, so two threads in the same context can't both see
            // null and build two instances.
            synchronized (propertyBagKey) {
                if (propertyBag != null) {
                    searchComposerGroupPartDefinition = (SearchComposerGroupPartDefinition) propertyBag.getProperty(propertyBagKey);
                } else {
                    // Contexts that have no property bag all share this one static instance.
                    searchComposerGroupPartDefinition = instance;
                }
                if (searchComposerGroupPartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // Creation runs inside the context scope so its dependencies resolve for this
                    // context; the finally exits the scope even if creation throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        searchComposerGroupPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Caching happens only after creation succeeds, so a failed call leaves
                    // nothing stored and the next call tries again.
                    if (propertyBag != null) {
                        propertyBag.setProperty(propertyBagKey, searchComposerGroupPartDefinition);
                    } else {
                        instance = searchComposerGroupPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScopes);
        }
        return searchComposerGroupPartDefinition;
    }

    private static SearchComposerGroupPartDefinition createInstance(InjectorLike injectorLike) {
        // Builds the single part through its own getInstance, using the injector that is current
        // inside the entered scope.
        return new SearchComposerGroupPartDefinition(SearchComposerSinglePartDefinition.getInstance(injectorLike));
    }
}
