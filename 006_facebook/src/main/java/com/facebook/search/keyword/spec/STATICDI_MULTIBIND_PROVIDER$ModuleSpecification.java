/*
 * Supplies the full set of keyword-search module specifications to ModuleSpecificationRegistry.
 * getSet asks each of the sixteen specification classes for its instance through the given
 * injector and adds it to a MultiBinderSet sized for sixteen, and get builds a new set on every
 * call. Context-scoped members such as LiveConversationModuleSpecification throw
 * ProvisioningException from getInstance when no context is in scope, so that failure surfaces
 * here as well.
 */
package com.facebook.search.keyword.spec;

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
    public final Set<ModuleSpecification> get() {
        return createSet();
    }

    private Set<ModuleSpecification> createSet() {
        return getSet(this.injector);
    }

    public static Set<ModuleSpecification> getSet(InjectorLike injector) {
        Set multibinder = new MultiBinderSet(16);
        multibinder.add(CentralEntityPagesModuleSpecification.getInstance(injector));
        multibinder.add(CentralEntityUserModuleSpecification.getInstance(injector));
        multibinder.add(CentralEntityGroupsModuleSpecification.getInstance(injector));
        multibinder.add(PhotosModuleSpecification.getInstance(injector));
        multibinder.add(EntityCarouselUserSpecification.getInstance(injector));
        multibinder.add(LiveConversationModuleSpecification.getInstance(injector));
        multibinder.add(TopvoicesModuleSpecification.getInstance(injector));
        multibinder.add(EyewitnessModuleSpecification.getInstance(injector));
        multibinder.add(SocialModuleSpecification.getInstance(injector));
        multibinder.add(TopArticlesModuleSpecification.getInstance(injector));
        multibinder.add(StoriesModuleSpecification.getInstance(injector));
        multibinder.add(SportsModuleSpecification.getInstance(injector));
        multibinder.add(SearchComposerModuleSpecification.getInstance(injector));
        multibinder.add(HeadlinesModuleSpecification.getInstance(injector));
        multibinder.add(UsersModuleSpecification.getInstance(injector));
        // The unsupported spec is included here too. The registry also receives it separately
        // through its constructor.
        multibinder.add(UnsupportedModuleSpecification.getInstance(injector));
        return multibinder;
    }
}
