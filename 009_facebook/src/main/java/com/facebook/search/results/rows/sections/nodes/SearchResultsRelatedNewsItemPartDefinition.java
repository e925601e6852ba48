/*
 * Groups the rows of a related-news item. For any supported node, getChildren returns the content
 * part followed by the trending part, whatever argument is passed. Support is decided only by the
 * content part's static trending-topic check, so the group and its first child accept the same
 * nodes. getInstance caches one instance per context, in the property bag or, when the context has
 * none, in a static field. Creation takes place inside the context scope so that both child parts
 * resolve for that context.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsRelatedNewsItemPartDefinition implements GroupPartDefinition {
    /**
     * Fallback cache shared by all contexts that have no property bag.
     */
    private static SearchResultsRelatedNewsItemPartDefinition instance;
    /**
     * Created once on the first getInstance call; it is the monitor for the cache and the key used
     * in each property bag.
     */
    private static volatile Object instanceLock;
    private final SearchResultsRelatedNewsContentPartDefinition contentPartDefinition;
    private final SearchResultsRelatedNewsTrendingPartDefinition trendingPartDefinition;

    private static SearchResultsRelatedNewsItemPartDefinition createInstance(InjectorLike injector) {
        return new SearchResultsRelatedNewsItemPartDefinition((SearchResultsRelatedNewsContentPartDefinition) SearchResultsRelatedNewsContentPartDefinition.getInstance(injector), (SearchResultsRelatedNewsTrendingPartDefinition) SearchResultsRelatedNewsTrendingPartDefinition.getInstance(injector));
    }

    public final ImmutableList getChildren(Object obj) {
        // The argument is ignored, so every node gets the same two children; the list is rebuilt
        // on each call.
        return getParts();
    }

    @Override
    public final boolean isNeeded(Object obj) {
        // The object is cast to GraphQLNode before the check, so any other input throws
        // ClassCastException.
        return isSupported((GraphQLNode) obj);
    }

    @Inject
    public SearchResultsRelatedNewsItemPartDefinition(SearchResultsRelatedNewsContentPartDefinition searchResultsRelatedNewsContentPartDefinition, SearchResultsRelatedNewsTrendingPartDefinition searchResultsRelatedNewsTrendingPartDefinition) {
        this.contentPartDefinition = searchResultsRelatedNewsContentPartDefinition;
        this.trendingPartDefinition = searchResultsRelatedNewsTrendingPartDefinition;
    }

    public final boolean isSupported(GraphQLNode graphQLNode) {
        SearchResultsRelatedNewsContentPartDefinition searchResultsRelatedNewsContentPartDefinition = this.contentPartDefinition;
        // Calls the content part's static check, so the group is needed for exactly the nodes
        // whose title row would be built.
        return SearchResultsRelatedNewsContentPartDefinition.isSupported(graphQLNode);
    }

    private ImmutableList<PartDefinition<GraphQLNode>> getParts() {
        // The list order sets the row order: the content title row comes before the trending row.
        return ImmutableList.of(this.contentPartDefinition, this.trendingPartDefinition);
    }

    public static SearchResultsRelatedNewsItemPartDefinition getInstance(InjectorLike injector) {
        // Double-checked creation of the lock, with volatile making the created object visible
        // across threads.
        if (instanceLock == null) {
            synchronized (SearchResultsRelatedNewsItemPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is restored in the outer finally, even if creation throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchResultsRelatedNewsItemPartDefinition searchResultsRelatedNewsItemPartDefinition;
        try {
            Context context = injector.getInjector().getContext();
            // A context-scoped instance cannot be created without a context, so this throws
            // ProvisioningException.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, cached in the context's property bag when it has one.
            synchronized (instanceLock) {
                // A context with a property bag keeps its own instance there; otherwise the static
                // slot is used.
                if (propertyBag != null) {
                    searchResultsRelatedNewsItemPartDefinition = (SearchResultsRelatedNewsItemPartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    searchResultsRelatedNewsItemPartDefinition = instance;
                }
                // Only the first request per bag or static slot creates the group, and the lock
                // keeps concurrent callers from creating two instances.
                if (searchResultsRelatedNewsItemPartDefinition == null) {
                    InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
                    // While the scope is entered, the child getInstance calls in createInstance
                    // resolve for this context; the finally exits even on failure.
                    contextScope.enterScope(context, stack);
                    try {
                        searchResultsRelatedNewsItemPartDefinition = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    // The result is cached in the same place it was looked up, so later calls for
                    // this context reuse it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, searchResultsRelatedNewsItemPartDefinition);
                    } else {
                        instance = searchResultsRelatedNewsItemPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return searchResultsRelatedNewsItemPartDefinition;
    }
}
