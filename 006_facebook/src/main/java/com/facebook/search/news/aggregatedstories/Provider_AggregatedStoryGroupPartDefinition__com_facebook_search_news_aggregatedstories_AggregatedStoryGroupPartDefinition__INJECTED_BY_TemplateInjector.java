/*
 * Provides AggregatedStoryGroupPartDefinition instances, building a new one on every get through
 * that class's getInstance with the application's scope-unaware injector.
 */
package com.facebook.search.news.aggregatedstories;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_AggregatedStoryGroupPartDefinition__com_facebook_search_news_aggregatedstories_AggregatedStoryGroupPartDefinition__INJECTED_BY_TemplateInjector implements Provider<AggregatedStoryGroupPartDefinition> {
    /**
     * Read from the application injector at construction; null means no scope is entered.
     */
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injector;

    private AggregatedStoryGroupPartDefinition createInstance() {
        ScopeUnawareInjector scopeUnawareInjector = this.injector.getApplicationInjector().getScopeUnawareInjector();
        AggregatedStoryGroupPartDefinition instance;
        if (this.scopeAwareInjector != null) {
            // enterScope returns the prior scope, which the finally block restores even if
            // construction throws.
            Object previousScope = this.scopeAwareInjector.enterScope();
            try {
                instance = AggregatedStoryGroupPartDefinition.getInstance(scopeUnawareInjector);
                return instance;
            } finally {
                this.scopeAwareInjector.exitScope(previousScope);
            }
        } else {
            // Without a scope-aware injector, the instance is built with no scope change.
            instance = AggregatedStoryGroupPartDefinition.getInstance(scopeUnawareInjector);
            return instance;
        }
    }

    Provider_AggregatedStoryGroupPartDefinition__com_facebook_search_news_aggregatedstories_AggregatedStoryGroupPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
        this.injector = injector;
    }

    @Override
    public AggregatedStoryGroupPartDefinition get() {
        return createInstance();
    }
}
