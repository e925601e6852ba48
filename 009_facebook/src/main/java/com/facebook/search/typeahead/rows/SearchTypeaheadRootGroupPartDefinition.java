/*
 * Routes each typeahead item to one row part, chosen by the item's runtime type, and provides one
 * instance per context through the injector. getInstance builds the instance on first use, inside
 * a context scope, by resolving the six child parts through their own getInstance calls and
 * keeping them in final fields. getChildren then wraps the part picked by choosePart in a
 * one-element list. isNeeded returns true, so every item yields a row, and items of unrecognised
 * types fall back to the unsupported part. getInstance needs a Context on the injector thread
 * stack and throws otherwise.
 */
package com.facebook.search.typeahead.rows;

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
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.TrendingTypeaheadUnit;
import com.facebook.search.suggestions.DividerTypeaheadUnit;
import com.facebook.search.suggestions.FriendingRadarPromoUnit;
import com.facebook.search.suggestions.QRCodePromoUnit;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchTypeaheadRootGroupPartDefinition<T> implements GroupPartDefinition<T> {
    /**
     * Instance shared by contexts that have no property bag; it is read and written only while
     * holding the scopeKey lock.
     */
    private static SearchTypeaheadRootGroupPartDefinition defaultInstance;
    /**
     * Created lazily; it is both the lock for the instance cache and this class's key in each
     * context's property bag. It is volatile so the double-checked creation below is seen by other
     * threads.
     */
    private static volatile Object scopeKey;
    private final PartDefinition unsupportedPart;
    private final PartDefinition entityPart;
    private final PartDefinition trendingEntityPart;
    private final PartDefinition dividerPart;
    private final PartDefinition qrCodePromoPart;
    private final PartDefinition friendingPromoPart;

    /**
     * Each child part comes from its own getInstance, so each child is cached by its own context
     * rules rather than built fresh here.
     */
    private static SearchTypeaheadRootGroupPartDefinition createInstance(InjectorLike injectorLike) {
        return new SearchTypeaheadRootGroupPartDefinition(UnsupportedSearchTypeaheadPartDefinition.getInstance(injectorLike), SearchTypeaheadEntityPartDefinition.getInstance(injectorLike), SearchTypeaheadTrendingEntityPartDefinition.getInstance(injectorLike), SearchTypeaheadDividerPartDefinition.getInstance(injectorLike), SearchTypeaheadQRCodePartDefinition.getInstance(injectorLike), SearchTypeaheadFriendingPromoPartDefinition.getInstance(injectorLike));
    }

    @Inject
    public SearchTypeaheadRootGroupPartDefinition(UnsupportedSearchTypeaheadPartDefinition unsupportedSearchTypeaheadPartDefinition, SearchTypeaheadEntityPartDefinition searchTypeaheadEntityPartDefinition, SearchTypeaheadTrendingEntityPartDefinition searchTypeaheadTrendingEntityPartDefinition, SearchTypeaheadDividerPartDefinition searchTypeaheadDividerPartDefinition, SearchTypeaheadQRCodePartDefinition searchTypeaheadQRCodePartDefinition, SearchTypeaheadFriendingPromoPartDefinition searchTypeaheadFriendingPromoPartDefinition) {
        this.unsupportedPart = unsupportedSearchTypeaheadPartDefinition;
        this.entityPart = searchTypeaheadEntityPartDefinition;
        this.trendingEntityPart = searchTypeaheadTrendingEntityPartDefinition;
        this.dividerPart = searchTypeaheadDividerPartDefinition;
        this.qrCodePromoPart = searchTypeaheadQRCodePartDefinition;
        this.friendingPromoPart = searchTypeaheadFriendingPromoPartDefinition;
    }

    /**
     * Returns the instance cached for the injector's current context and builds it on first use.
     * It throws ProvisioningException if no context is on the injector thread stack.
     */
    public static SearchTypeaheadRootGroupPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation: the class lock is taken only while scopeKey is still null, and
        // the second check stops two racing threads from making two different keys.
        if (scopeKey == null) {
            synchronized (SearchTypeaheadRootGroupPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The earlier scope value is kept so that the finally block restores it on both normal and
        // exceptional exit.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchTypeaheadRootGroupPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            // One instance per context, or a shared one when the context has no property bag
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // The lookup and the store happen under one lock, so two threads asking for the same
            // context get the same instance.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    definition = (SearchTypeaheadRootGroupPartDefinition) propertyBag.getProperty(scopeKey);
                } else {
                    definition = defaultInstance;
                }
                if (definition == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    // Children are resolved while this context is entered on the stack, and the
                    // finally leaves the scope even if a child's creation throws.
                    contextScope.enterScope(context, stack);
                    try {
                        definition = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(scopeKey, definition);
                    } else {
                        defaultInstance = definition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }

    /**
     * The returned list always has exactly one child, so each typeahead item maps to exactly one
     * row part.
     */
    public final ImmutableList<PartDefinition<T>> getChildren(T t) {
        return ImmutableList.of(choosePart(t));
    }

    @Override
    public final boolean isNeeded(T t) {
        return true;
    }

    /**
     * The checks run in this order and the first instanceof that matches wins. A
     * TrendingTypeaheadUnit that is not an EntityTypeaheadUnit gets trendingEntityPart. A null
     * item, or any type not listed, gets unsupportedPart.
     */
    private PartDefinition<T> choosePart(T t) {
        if (t instanceof EntityTypeaheadUnit) {
            return this.entityPart;
        }
        if (t instanceof TrendingTypeaheadUnit) {
            return this.trendingEntityPart;
        }
        if (t instanceof DividerTypeaheadUnit) {
            return this.dividerPart;
        }
        if (t instanceof QRCodePromoUnit) {
            return this.qrCodePromoPart;
        }
        if (t instanceof FriendingRadarPromoUnit) {
            return this.friendingPromoPart;
        }
        return this.unsupportedPart;
    }

    /**
     * Returns a new Lazy object built from the given injector; this method itself does not call
     * getInstance.
     */
    public static Lazy<SearchTypeaheadRootGroupPartDefinition> getLazy(InjectorLike injectorLike) {
        return new Lazy_SearchTypeaheadRootGroupPartDefinition__com_facebook_search_typeahead_rows_SearchTypeaheadRootGroupPartDefinition__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
