/*
 * Supplies the row part for one search-result node by registering the facepile content view as the
 * main part and the plain content view as its fallback, and it accepts every node. getInstance
 * keeps one instance per Android context. The instance lives in the context's property bag when
 * the context has one, and otherwise in a static field. It is built inside the context scope so
 * that both child parts resolve against that same context.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNodesItemPartDefinition extends SelectorPartDefinition<GraphQLNode> {
    /**
     * Cache slot used only for contexts whose property bag is null, so all such contexts share
     * this one instance.
     */
    private static SearchResultsNodesItemPartDefinition instance;
    /**
     * Created on the first getInstance call, then used both as the monitor around the cache and as
     * the key under which each property bag stores the instance.
     */
    private static volatile Object instanceLock;

    private static SearchResultsNodesItemPartDefinition createInstance(InjectorLike injector) {
        return new SearchResultsNodesItemPartDefinition(SearchResultsNodeContentViewWithFacepilePartDefinition.getInstance(injector), SearchResultsNodeContentViewPartDefinition.getInstance(injector));
    }

    @Override
    public final boolean isNeeded(GraphQLNode node) {
        // Always true, so this part never filters out a node; which child renders it is left to
        // the parts registered in the constructor.
        return true;
    }

    @Inject
    public SearchResultsNodesItemPartDefinition(SearchResultsNodeContentViewWithFacepilePartDefinition searchResultsNodeContentViewWithFacepilePartDefinition, SearchResultsNodeContentViewPartDefinition searchResultsNodeContentViewPartDefinition) {
        // The call order sets the roles: the facepile part is added first, and the plain content
        // part is attached to it through addFallback.
        addPart(searchResultsNodeContentViewWithFacepilePartDefinition).addFallback(searchResultsNodeContentViewPartDefinition);
    }

    public static SearchResultsNodesItemPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the lock; because the field is volatile, threads that skip
        // the synchronized block still see the finished object.
        if (instanceLock == null) {
            synchronized (SearchResultsNodesItemPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is kept so the finally block below can restore it, even when
        // provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchResultsNodesItemPartDefinition searchResultsNodesItemPartDefinition;
        try {
            Context context = injector.getInjector().getContext();
            // A context-scoped instance has no context to attach to here, so the call fails
            // instead of building an unscoped part.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, cached in the context's property bag when it has one.
            synchronized (instanceLock) {
                if (propertyBag != null) {
                    searchResultsNodesItemPartDefinition = (SearchResultsNodesItemPartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    searchResultsNodesItemPartDefinition = instance;
                }
                // Only the first request for a given bag, or for the static slot, builds the part,
                // and the lock is held during creation so one context never gets two instances.
                if (searchResultsNodesItemPartDefinition == null) {
                    InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
                    // Entering the scope lets the child getInstance calls inside createInstance
                    // see this context; the finally keeps the thread stack balanced if creation
                    // fails.
                    contextScope.enterScope(context, stack);
                    try {
                        searchResultsNodesItemPartDefinition = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, searchResultsNodesItemPartDefinition);
                    } else {
                        instance = searchResultsNodesItemPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return searchResultsNodesItemPartDefinition;
    }
}
