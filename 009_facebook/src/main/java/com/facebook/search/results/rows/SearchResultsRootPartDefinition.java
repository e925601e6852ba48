/*
 * Acts as the root part of the search results list, choosing exactly one child part for each item.
 * Five known unit types map straight to their fixed parts. Any other item is offered to the module
 * specifications, with UnsupportedModuleSpecification asked first, and falls back to
 * FeedUnitAdapter.FALLBACK_PART_DEFINITION when none answers. getInstance keeps one instance per
 * Android context, stored in the context's property bag under a private key, or in a shared static
 * when the context has no bag.
 */
package com.facebook.search.results.rows;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsEndOfPostsUnit;
import com.facebook.search.results.rows.model.SearchResultsNoFeedPostsUnit;
import com.facebook.search.results.rows.model.SearchResultsPostHeaderUnit;
import com.facebook.search.results.rows.model.SearchResultsResultsNoUnit;
import com.facebook.search.results.rows.model.SearchResultsSpellCorrectionUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsPostsHeaderPartDefinition;
import com.facebook.search.results.rows.sections.common.SearchResultsPostsSeeMorePartDefinition;
import com.facebook.search.results.rows.sections.noresults.SearchResultsNoFriendPostsPartDefinition;
import com.facebook.search.results.rows.sections.noresults.SearchResultsNoResultsGroupPartDefinition;
import com.facebook.search.results.rows.sections.spellcorrection.SearchResultsSpellCorrectionGroupPartDefinition;
import com.facebook.search.results.rows.spec.ModuleSpecification;
import com.facebook.search.results.rows.spec.STATICDI_MULTIBIND_PROVIDER$ModuleSpecification;
import com.facebook.search.results.rows.spec.UnsupportedModuleSpecification;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsRootPartDefinition<T> implements GroupPartDefinition<T> {
    /**
     * Used in place of the property bag when a context has none; read and written only while
     * holding sScopeKey.
     */
    private static SearchResultsRootPartDefinition sNoContextInstance;
    /**
     * Created once, then serves both as the property bag key and as the lock for every lookup and
     * store of an instance.
     */
    private static volatile Object sScopeKey;
    private final PartDefinition noResultsPartDefinition;
    private final PartDefinition spellCorrectionPartDefinition;
    private final PartDefinition postsHeaderPartDefinition;
    private final PartDefinition noFriendPostsPartDefinition;
    private final PartDefinition postsSeeMorePartDefinition;
    /**
     * Guava's union view iterates the first set before the second, so
     * UnsupportedModuleSpecification is always tried first in findModulePartDefinition.
     */
    private final Set<ModuleSpecification> moduleSpecifications;

    private static SearchResultsRootPartDefinition createInstance(InjectorLike injectorLike) {
        // The multibound set of ModuleSpecification is built from the injector and cast to a raw
        // Set to fit the constructor; the remaining arguments are the child parts in constructor
        // order.
        return new SearchResultsRootPartDefinition(UnsupportedModuleSpecification.getInstance(injectorLike), (Set) STATICDI_MULTIBIND_PROVIDER$ModuleSpecification.buildSpecifications(injectorLike), SearchResultsNoResultsGroupPartDefinition.getInstance(injectorLike), SearchResultsSpellCorrectionGroupPartDefinition.getInstance(injectorLike), SearchResultsPostsHeaderPartDefinition.getInstance(injectorLike), SearchResultsNoFriendPostsPartDefinition.getInstance(injectorLike), SearchResultsPostsSeeMorePartDefinition.getInstance(injectorLike));
    }

    // One instance per context, kept in the context's property bag when there is one.
    public static SearchResultsRootPartDefinition getInstance(InjectorLike injectorLike) {
        SearchResultsRootPartDefinition searchResultsRootPartDefinition;
        // Double-checked so the key is created once even when several threads call this at the
        // same time.
        if (sScopeKey == null) {
            synchronized (SearchResultsRootPartDefinition.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope byte is restored in the outer finally, even when the context check
        // below throws.
        byte oldScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getContext();
            // Without a context there is nothing to key the instance on, so provisioning fails
            // with ProvisioningException instead of returning a shared object.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and store happen under one lock, so two threads asking for the same context
            // get the same instance rather than each building one.
            synchronized (sScopeKey) {
                SearchResultsRootPartDefinition searchResultsRootPartDefinition2 = propertyBag != null ? (SearchResultsRootPartDefinition) propertyBag.getProperty(sScopeKey) : (SearchResultsRootPartDefinition) sNoContextInstance;
                if (searchResultsRootPartDefinition2 == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Construction runs with the context scope entered and uses the thread stack's
                    // current injector; the scope is exited in finally even if createInstance
                    // throws, and then nothing is stored.
                    contextScope.enterScope(context, threadStack);
                    try {
                        searchResultsRootPartDefinition2 = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    // Example: two calls for a context with a property bag return the one instance
                    // stored there; a context without a bag shares sNoContextInstance with every
                    // other bagless context.
                    if (propertyBag != null) {
                        propertyBag.setProperty(sScopeKey, searchResultsRootPartDefinition2);
                    } else {
                        sNoContextInstance = searchResultsRootPartDefinition2;
                    }
                }
                searchResultsRootPartDefinition = searchResultsRootPartDefinition2;
            }
            return searchResultsRootPartDefinition;
        } finally {
            scopeSet.exitScope(oldScope);
        }
    }

    @Inject
    public SearchResultsRootPartDefinition(UnsupportedModuleSpecification unsupportedModuleSpecification, Set<ModuleSpecification> set, SearchResultsNoResultsGroupPartDefinition searchResultsNoResultsGroupPartDefinition, SearchResultsSpellCorrectionGroupPartDefinition searchResultsSpellCorrectionGroupPartDefinition, SearchResultsPostsHeaderPartDefinition searchResultsPostsHeaderPartDefinition, SearchResultsNoFriendPostsPartDefinition searchResultsNoFriendPostsPartDefinition, SearchResultsPostsSeeMorePartDefinition searchResultsPostsSeeMorePartDefinition) {
        this.moduleSpecifications = Sets.union(ImmutableSet.of(unsupportedModuleSpecification), set);
        this.noResultsPartDefinition = searchResultsNoResultsGroupPartDefinition;
        this.spellCorrectionPartDefinition = searchResultsSpellCorrectionGroupPartDefinition;
        this.postsHeaderPartDefinition = searchResultsPostsHeaderPartDefinition;
        this.noFriendPostsPartDefinition = searchResultsNoFriendPostsPartDefinition;
        this.postsSeeMorePartDefinition = searchResultsPostsSeeMorePartDefinition;
    }

    @Override
    public final boolean isNeeded(T t) {
        // Every item gets this root part; the real choice happens in getChildren.
        return true;
    }

    @Override
    public final ImmutableList<PartDefinition<T>> getChildren(T t) {
        // The instanceof tests run in this order and the first match wins, so each item gets a
        // single child. Example: a SearchResultsEndOfPostsUnit gets postsSeeMorePartDefinition; an
        // item of none of the five types goes to findModulePartDefinition, whose result is cast to
        // GroupPartDefinition.
        return t instanceof SearchResultsResultsNoUnit ? ImmutableList.of(this.noResultsPartDefinition) : t instanceof SearchResultsSpellCorrectionUnit ? ImmutableList.of(this.spellCorrectionPartDefinition) : t instanceof SearchResultsPostHeaderUnit ? ImmutableList.of(this.postsHeaderPartDefinition) : t instanceof SearchResultsNoFeedPostsUnit ? ImmutableList.of(this.noFriendPostsPartDefinition) : t instanceof SearchResultsEndOfPostsUnit ? ImmutableList.of(this.postsSeeMorePartDefinition) : ImmutableList.of((GroupPartDefinition) findModulePartDefinition(t));
    }

    /**
     * The first specification in moduleSpecifications' iteration order that returns a non-null
     * part wins. When none match, the result is FeedUnitAdapter.FALLBACK_PART_DEFINITION, never null.
     */
    private PartDefinition<? extends T> findModulePartDefinition(T t) {
        for (ModuleSpecification moduleSpecification : this.moduleSpecifications) {
            // A null answer means this specification does not handle the item, and the loop asks
            // the next one.
            PartDefinition<? extends T> partDefinition = moduleSpecification.getPartDefinition(t);
            if (partDefinition != null) {
                return partDefinition;
            }
        }
        return FeedUnitAdapter.FALLBACK_PART_DEFINITION;
    }

    public static Lazy<SearchResultsRootPartDefinition> getLazy(InjectorLike injectorLike) {
        // Returns a Lazy handle bound to the given injector instead of the instance itself.
        return new Lazy_SearchResultsRootPartDefinition__com_facebook_search_results_rows_SearchResultsRootPartDefinition__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
