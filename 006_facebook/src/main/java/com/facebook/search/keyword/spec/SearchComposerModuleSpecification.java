/*
 * Builds a prefilled-composer module from a keyword-search fragment and supplies the composer
 * group part that renders it. The registry files it under the PAGES style and the
 * PREFILLED_COMPOSER role, and enables it only when the keyword-search config reports the
 * search-composer module as on. Instances are context-scoped. getInstance caches one per context
 * in the context's property bag, falls back to a static field, and fails outside a context scope.
 */
package com.facebook.search.keyword.spec;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.keyword.model.SearchComposerModule;
import com.facebook.search.keyword.rows.sections.composer.SearchComposerGroupPartDefinition;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class SearchComposerModuleSpecification implements ModuleSpecification {
    /**
     * Static fallback, used only when the current context has no property bag. It is read and
     * written under lock.
     */
    private static SearchComposerModuleSpecification instance;
    /**
     * Lazily created monitor that also serves as the property-bag key for this class's instance.
     */
    private static volatile Object lock;
    private final GroupPartDefinition groupPartDefinition;

    private static SearchComposerModuleSpecification createInstance(InjectorLike injector) {
        return new SearchComposerModuleSpecification(SearchComposerGroupPartDefinition.getInstance(injector));
    }

    @Inject
    public SearchComposerModuleSpecification(SearchComposerGroupPartDefinition groupPartDefinition) {
        this.groupPartDefinition = groupPartDefinition;
    }

    @Override
    public final ImmutableList buildModules(FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment module) {
        return ImmutableList.of(SearchComposerModule.fromFragment(module));
    }

    @Override
    public final GroupPartDefinition getPartDefinition(Object model) {
        if (model instanceof SearchComposerModule) {
            return this.groupPartDefinition;
        }
        return null;
    }

    @Override
    public final GraphQLGraphSearchResultsDisplayStyle getDisplayStyle() {
        return GraphQLGraphSearchResultsDisplayStyle.PAGES;
    }

    /**
     * Throws ProvisioningException when no context is in scope. Otherwise it returns the cached
     * instance for that context, creating it under lock on the first request.
     */
    public static SearchComposerModuleSpecification getInstance(InjectorLike injector) {
        if (lock == null) {
            synchronized (SearchComposerModuleSpecification.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The prior scope is saved here and restored in the finally block, even when provisioning
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchComposerModuleSpecification specification;
        try {
            Context context = injector.getInjector().getScopeAwareInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (lock) {
                // Cached per context in its property bag, or statically when the context has none.
                if (propertyBag != null) {
                    specification = (SearchComposerModuleSpecification) propertyBag.getProperty(lock);
                } else {
                    specification = instance;
                }
                if (specification == null) {
                    InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
                    // Construction runs inside the context scope. The scope is popped in a finally
                    // so that a failed build leaves the thread stack as it was.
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

    @Override
    public final GraphQLGraphSearchResultRole getRole() {
        return GraphQLGraphSearchResultRole.PREFILLED_COMPOSER;
    }
}
