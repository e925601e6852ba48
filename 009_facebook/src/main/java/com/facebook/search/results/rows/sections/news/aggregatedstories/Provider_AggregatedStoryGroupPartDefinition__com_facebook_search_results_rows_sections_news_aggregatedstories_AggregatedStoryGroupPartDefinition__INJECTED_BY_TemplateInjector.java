/*
 * Supplies AggregatedStoryGroupPartDefinition instances by calling newInstance with the
 * scope-unaware injector on every get(). If a scope-aware injector is present, each instance is
 * built inside a scope.
 */
package com.facebook.search.results.rows.sections.news.aggregatedstories;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_AggregatedStoryGroupPartDefinition__com_facebook_search_results_rows_sections_news_aggregatedstories_AggregatedStoryGroupPartDefinition__INJECTED_BY_TemplateInjector implements Provider<AggregatedStoryGroupPartDefinition> {

  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector mScopeAwareInjectorContext;

  @Override
  public AggregatedStoryGroupPartDefinition get() {
    AggregatedStoryGroupPartDefinition instance;
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // If the injector was scope-aware when this provider was constructed, the instance is built
    // inside an entered scope. The finally block leaves that scope even if construction throws.
    if (mScopeAwareInjectorContext != null) {

      Object _mScopeAwareInjectorIterationState = mScopeAwareInjectorContext.enterScope();
      try {
        instance = AggregatedStoryGroupPartDefinition.newInstance(unawareInjector);
      } finally {
        mScopeAwareInjectorContext.exitScope(_mScopeAwareInjectorIterationState);
      }
    } else {
      instance = AggregatedStoryGroupPartDefinition.newInstance(unawareInjector);
    }
    return instance;
  }

  Provider_AggregatedStoryGroupPartDefinition__com_facebook_search_results_rows_sections_news_aggregatedstories_AggregatedStoryGroupPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The scope-aware injector is read only once, here, and may be null, which get() treats as
    // having no scope.
    mScopeAwareInjectorContext = this.injector.getInjector().getScopeAwareInjector(); 
  }
}
