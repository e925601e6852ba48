/*
 * Supplies the search performance logger. It resolves the perf test config, the pages manager
 * analytics config and both the real and no-op loggers from an injector, then lets
 * GraphSearchModule.getSearchPerfLogger pick one. Both logger instances are obtained before the
 * choice, whichever one is returned. getProvider returns a Provider that waits to do this until
 * get.
 */
package com.facebook.search.module;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.config.PagesManagerAnalyticsConfig;
import com.facebook.search.logging.perf.SearchPerfLogger;
import com.facebook.search.logging.perf.SearchPerfLoggerImpl;
import com.facebook.search.logging.perf.SearchPerfNoOpLogger;

import javax.inject.Provider;

public final class SearchPerfLoggerMethodAutoProvider extends AbstractProvider<SearchPerfLogger> {
  public final SearchPerfLogger get() {
    return getLogger();
  }

  private static SearchPerfLogger getLogger(InjectorLike injector) {
    // PerfTestConfig is resolved from the injector before the choice, while getSearchPerfLogger
    // reads the perf test flag through the static isPerfTestEnabled.
    PerfTestConfig.getInstance(injector);
    return GraphSearchModule.getSearchPerfLogger((AnalyticsConfig)PagesManagerAnalyticsConfig.getInstance(injector), (SearchPerfLoggerImpl)com.facebook.search.logging.perf.SearchPerfLoggerImpl.getInstance(injector), (SearchPerfNoOpLogger)com.facebook.search.logging.perf.SearchPerfNoOpLogger.getInstance(injector));
  }

  private SearchPerfLogger getLogger() {
    // Same steps as the static overload, with this provider itself as the injector.
    PerfTestConfig.getInstance(this);

    return GraphSearchModule.getSearchPerfLogger((AnalyticsConfig)PagesManagerAnalyticsConfig.getInstance(this), (SearchPerfLoggerImpl)com.facebook.search.logging.perf.SearchPerfLoggerImpl.getInstance(this), (SearchPerfNoOpLogger)SearchPerfNoOpLogger.getInstance(this));
  }

  public static SearchPerfLogger getInstance(InjectorLike injector) {
    return getLogger(injector);
  }

  public static Provider<SearchPerfLogger> getProvider(InjectorLike injector) {
    return new Provider_SearchPerfLoggerMethodAutoProvider__com_facebook_search_logging_perf_SearchPerfLogger__INJECTED_BY_TemplateInjector(injector);
  }
}
