/*
 * Configures the vertically scrolled headlines module of keyword search. It fixes the headlines
 * search type, the top-articles icon and title color, the NEWS_HEADLINE result role, and the
 * aggregated story decorator part that renders its stories. getInstance supplies one instance per
 * Android context, stored in that context's property bag, or in a static field when the context
 * has no bag.
 */
package com.facebook.search.results.rows.spec;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.results.rows.sections.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;

import javax.inject.Inject;

@ContextScoped
public class HeadlinesModuleSpecification extends VScrollModuleSpecification {
    private static HeadlinesModuleSpecification instance;
    /**
     * Created on first use inside a class-level lock. It is then used both as the bag key and as
     * the lock that guards lookup and creation.
     */
    private static volatile Object bagKey;

    @Inject
    public HeadlinesModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition aggregatedStoryDecoratorGroupPartDefinition) {
        super(GraphSearchConstants.SearchType.KEYWORD_SEARCH_HEADLINES, R.drawable.top_articles_icon, R.color.keyword_top_articles_title, GraphQLGraphSearchResultRole.NEWS_HEADLINE, aggregatedStoryDecoratorGroupPartDefinition);
    }

    public static HeadlinesModuleSpecification getInstance(InjectorLike injectorLike) {
        if (bagKey == null) {
            synchronized (HeadlinesModuleSpecification.class) {
                if (bagKey == null) {
                    bagKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The scope in effect before this call is kept and restored in the finally block, whether
        // or not provisioning succeeds.
        byte previousScope = scopeSet.enterScope((byte) 8);
        HeadlinesModuleSpecification specification;
        try {
            Context context = injectorLike.getInjector().getContext();
            if (context == null) {
                // Thrown when the injector has no context, because the instance is cached per
                // context.
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            // One instance per context, kept in the context's property bag when it has one
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);

            // The lock is held across the miss check and the creation, so concurrent first calls
            // share a single specification.
            synchronized (bagKey) {
                if (propertyBag != null) {
                    specification = (HeadlinesModuleSpecification) propertyBag.getProperty(bagKey);
                } else {
                    specification = instance;
                }
                if (specification == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();

                    // The context scope is entered so that the decorator part built by
                    // createInstance resolves for this same context. The scope is exited again in
                    // finally, even on failure.
                    contextScope.enterScope(context, threadStack);
                    try {
                        specification = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(bagKey, specification);
                    } else {
                        // Static fallback, used by every caller whose context lacks a property
                        // bag.
                        instance = specification;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return specification;
    }

    private static HeadlinesModuleSpecification createInstance(InjectorLike injectorLike) {
        return new HeadlinesModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition.getInstance(injectorLike));
    }
}
