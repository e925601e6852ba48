/*
 * Configures the social news module as a VScrollModuleSpecification by passing a fixed search
 * type, icon, title colour, role and decorator part to the superclass. Instances are
 * context-scoped. getInstance keeps one per context in the context's property bag, or in a static
 * field when the context has none, and throws when no context is active. The registry's isEnabled
 * check always passes for this class.
 */
package com.facebook.search.keyword.spec;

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
import com.facebook.search.news.aggregatedstories.AggregatedStoryDecoratorGroupPartDefinition;

import javax.inject.Inject;

@ContextScoped
public class SocialModuleSpecification extends VScrollModuleSpecification {
    /**
     * Static fallback, read and written under lock and only when the context has no property bag.
     */
    private static SocialModuleSpecification instance;
    /**
     * Created once by double-checked locking. It is both the monitor and the property-bag key.
     */
    private static volatile Object lock;

    private static SocialModuleSpecification createInstance(InjectorLike injector) {
        return new SocialModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition.getInstance(injector));
    }

    @Inject
    public SocialModuleSpecification(AggregatedStoryDecoratorGroupPartDefinition groupPartDefinition) {
        // The registry pairs role NEWS_SOCIAL with whatever display style the superclass reports
        // to find this spec.
        super(GraphSearchConstants.SearchType.KEYWORD_SEARCH_SOCIAL, R.drawable.social_icon, R.color.keyword_social_title, GraphQLGraphSearchResultRole.NEWS_SOCIAL, groupPartDefinition);
    }

    /**
     * Lookup and creation both happen under lock, so concurrent calls for the same context share
     * one instance. The context scope and the scope byte saved before the try are each undone in a
     * finally block.
     */
    public static SocialModuleSpecification getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (SocialModuleSpecification.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        SocialModuleSpecification specification;
        try {
            Context context = injector.getInjector().getScopeAwareInjector().getContext();
            // A context-scoped spec needs an Android context from the scope-aware injector.
            // Without one, nothing is looked up, cached or built.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (lock) {
                // Cached per context in its property bag, or statically when the context has none.
                if (propertyBag != null) {
                    specification = (SocialModuleSpecification) propertyBag.getProperty(lock);
                } else {
                    specification = instance;
                }
                if (specification == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, threadStack);
                    try {
                        specification = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lock, specification);
                    } else {
                        instance = specification;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return specification;
    }
}
