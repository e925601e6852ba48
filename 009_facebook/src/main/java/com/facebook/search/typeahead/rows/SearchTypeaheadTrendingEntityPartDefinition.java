/*
 * Part definition for trending typeahead items. It pairs the trending row type with a new binder
 * for each unit and always asks for a row. getInstance caches one instance per context, using the
 * same property-bag scheme as the other context-scoped parts here. The class holds no per-item
 * state, so one cached instance can serve every row in its context.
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
import com.facebook.search.model.TrendingTypeaheadUnit;
import com.facebook.search.suggestions.viewbinder.TrendingTopicContentView;

import javax.inject.Inject;

@ContextScoped
public class SearchTypeaheadTrendingEntityPartDefinition implements SinglePartDefinition<TrendingTypeaheadUnit, TrendingTopicContentView> {
    /**
     * A single static object; getRowType returns it and the rows declaration registers it.
     */
    public static final FeedRowType ROW_TYPE = new SearchTypeaheadTrendingEntityPartDefinition$1();
    private static SearchTypeaheadTrendingEntityPartDefinition defaultInstance;
    private static volatile Object scopeKey;

    @Inject
    public SearchTypeaheadTrendingEntityPartDefinition() {
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    /**
     * A new binder for each call captures the unit, so binding one row never uses another row's
     * data.
     */
    private Binder<TrendingTopicContentView> newBinder(TrendingTypeaheadUnit trendingTypeaheadUnit) {
        return new SearchTypeaheadTrendingEntityPartDefinition$2(this, trendingTypeaheadUnit);
    }

    public final Binder getBinder(TrendingTypeaheadUnit obj) {
        return newBinder((TrendingTypeaheadUnit) obj);
    }

    /**
     * Returns true for every unit, so a trending unit always produces a row.
     */
    @Override
    public final boolean isNeeded(TrendingTypeaheadUnit obj) {
        return true;
    }

    private static SearchTypeaheadTrendingEntityPartDefinition createInstance() {
        return new SearchTypeaheadTrendingEntityPartDefinition();
    }

    /**
     * Returns the instance cached for the current context and throws ProvisioningException when
     * the thread stack has no context. The constructor has no dependencies, so the current
     * injector is fetched but not passed to createInstance.
     */
    public static SearchTypeaheadTrendingEntityPartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the lock and key object, so that at most one key ever exists
        // for this class.
        if (scopeKey == null) {
            synchronized (SearchTypeaheadTrendingEntityPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchTypeaheadTrendingEntityPartDefinition definition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            // One instance per context, or a shared one when the context has no property bag
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // The read and fill of the cache share one lock, so concurrent callers for one context
            // get the same instance. All contexts without a property bag share defaultInstance.
            synchronized (scopeKey) {
                if (propertyBag != null) {
                    definition = (SearchTypeaheadTrendingEntityPartDefinition) propertyBag.getProperty(scopeKey);
                } else {
                    definition = defaultInstance;
                }
                if (definition == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    // The finally block leaves the context scope even if creation throws.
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
                        defaultInstance = definition;
                    }
                }
            }
        } finally {
            // Restores the scope that was active on entry, on every exit path.
            scopeSet.exitScope(previousScope);
        }
        return definition;
    }
}
