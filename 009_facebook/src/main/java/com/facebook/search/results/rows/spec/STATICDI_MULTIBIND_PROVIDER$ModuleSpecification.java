/*
 * Supplies the set of module specifications to injection. Each get() call rebuilds a
 * MultiBinderSet by asking each of ten specification classes for its Context-scoped instance
 * through the stored injector.
 */
package com.facebook.search.results.rows.spec;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$ModuleSpecification implements Provider<Set<ModuleSpecification>> {
    private final InjectorLike injector;

    public STATICDI_MULTIBIND_PROVIDER$ModuleSpecification(InjectorLike injector) {
        this.injector = injector;
    }

    @Override
    public Set<ModuleSpecification> get() {
        return getSpecifications();
    }

    private Set<ModuleSpecification> getSpecifications() {
        return buildSpecifications(injector);
    }

    /**
     * getInstance methods such as SearchResultsSpecification's return the cached instance for the
     * current Context, so repeated builds in one Context reuse the same objects. They throw
     * ProvisioningException when the injector has no Context, so this must run within a Context
     * scope.
     */
    public static Set<ModuleSpecification> buildSpecifications(InjectorLike injector) {
        MultiBinderSet specifications = new MultiBinderSet(10);
        specifications.add(SearchResultsSpecification.getInstance(injector));
        specifications.add(KeywordSearchNewsContextModuleSpecification.getInstance(injector));
        specifications.add(LiveConversationModuleSpecification.getInstance(injector));
        specifications.add(TopvoicesModuleSpecification.getInstance(injector));
        specifications.add(SocialModuleSpecification.getInstance(injector));
        specifications.add(StoriesModuleSpecification.getInstance(injector));
        specifications.add(SportsModuleSpecification.getInstance(injector));
        specifications.add(SearchComposerModuleSpecification.getInstance(injector));
        specifications.add(HeadlinesModuleSpecification.getInstance(injector));
        specifications.add(TopVideoModuleSpecification.getInstance(injector));
        return specifications;
    }
}
