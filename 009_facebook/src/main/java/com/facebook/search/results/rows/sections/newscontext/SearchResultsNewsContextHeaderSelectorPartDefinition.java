/*
 * Chooses which header row a news context unit shows. The photo header is used when its own check
 * passes, and the trending icon header is the fallback otherwise. The trending part's isNeeded
 * always returns true, so the fallback is never ruled out by its own check. One selector is kept
 * per Android context, cached in the context's property bag or in a static field. Its two child
 * parts are resolved inside that same context scope.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.SelectorPartDefinition;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsNewsContextUnit;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNewsContextHeaderSelectorPartDefinition extends SelectorPartDefinition<SearchResultsNewsContextUnit> {
    /**
     * Used only when the context has no property bag, in which case every such context shares it.
     */
    private static SearchResultsNewsContextHeaderSelectorPartDefinition instance;
    /**
     * Volatile, so other threads see the key once the double-checked creation publishes it.
     */
    private static volatile Object scopeKey;

    @Override
    public final boolean isNeeded(SearchResultsNewsContextUnit item) {
        // Always true: the choice between the two headers is left to the parts added in the
        // constructor.
        return true;
    }

    @Inject
    public SearchResultsNewsContextHeaderSelectorPartDefinition(SearchResultsNewsContextHeaderPhotoPartDefinition searchResultsNewsContextHeaderPhotoPartDefinition, SearchResultsNewsContextHeaderTrendingPartDefinition searchResultsNewsContextHeaderTrendingPartDefinition) {
        // The photo header is tried first, the trending header is the fallback.
        addPart(searchResultsNewsContextHeaderPhotoPartDefinition).addFallback(searchResultsNewsContextHeaderTrendingPartDefinition);
    }

    public static SearchResultsNewsContextHeaderSelectorPartDefinition getInstance(InjectorLike injectorLike) {
        Object scopedInstance;
        // The key is made once, under the class lock, and then reused as the bag key and the
        // creation lock.
        if (scopeKey == null) {
            synchronized (SearchResultsNewsContextHeaderSelectorPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The byte returned here is handed back to exitScope in the finally block, so the caller's
        // scope state survives even a ProvisioningException.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context != null) {
                ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
                PropertyBag propertyBag = ContextScope.getPropertyBag(context);
                // Holding the key's lock across the lookup and the store stops two callers in the
                // same context from building separate selectors.
                synchronized (scopeKey) {
                    if (propertyBag != null) {
                        scopedInstance = propertyBag.getProperty(scopeKey);
                    } else {
                        scopedInstance = instance;
                    }
                    if (scopedInstance == null) {
                        InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                        // Inside this scope, the photo and trending getInstance calls made by
                        // createInstance resolve to the instances for this same context.
                        contextScope.enterScope(context, threadStack);
                        try {
                            scopedInstance = createInstance(threadStack.getCurrentInjector());
                        } finally {
                            ContextScope.exitScope(threadStack);
                        }
                        if (propertyBag != null) {
                            propertyBag.setProperty(scopeKey, scopedInstance);
                        } else {
                            instance = (SearchResultsNewsContextHeaderSelectorPartDefinition) scopedInstance;
                        }
                    }
                }
                return (SearchResultsNewsContextHeaderSelectorPartDefinition) scopedInstance;
            }
            // Thrown when no context is on the injector's thread stack.
            throw new ProvisioningException("Called context scoped provider outside of context scope");
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }

    private static SearchResultsNewsContextHeaderSelectorPartDefinition createInstance(InjectorLike injectorLike) {
        // Both children come from their own context-scoped getInstance, so the selector shares
        // them with any other user in this context.
        return new SearchResultsNewsContextHeaderSelectorPartDefinition(SearchResultsNewsContextHeaderPhotoPartDefinition.getInstance(injectorLike), SearchResultsNewsContextHeaderTrendingPartDefinition.getInstance(injectorLike));
    }
}
