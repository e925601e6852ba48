/*
 * Supplies the search perf logger by collecting perf-test config, analytics config and both logger
 * implementations, then letting GraphSearchModule choose between them. get() resolves the
 * dependencies against this provider, getInstance against a given injector, and getProvider wraps
 * an injector in a Provider that calls getInstance. No result is cached here.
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
        return provideInstance();
    }

    private SearchPerfLogger provideInstance() {
        // The analytics config comes from PagesManagerAnalyticsConfig, cast to the AnalyticsConfig
        // type that the module expects.
        return GraphSearchModule.provideSearchPerfLogger(PerfTestConfig.getInstance(this), (AnalyticsConfig) PagesManagerAnalyticsConfig.getInstance(this), SearchPerfLoggerImpl.getInstance(this), SearchPerfNoOpLogger.getInstance(this));
    }

    private static SearchPerfLogger createInstance(InjectorLike injector) {
        return GraphSearchModule.provideSearchPerfLogger(PerfTestConfig.getInstance(injector), (AnalyticsConfig) PagesManagerAnalyticsConfig.getInstance(injector), SearchPerfLoggerImpl.getInstance(injector), SearchPerfNoOpLogger.getInstance(injector));
    }

    public static SearchPerfLogger getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    /**
     * The returned Provider repeats the lookup through getInstance on each get().
     */
    public static Provider<SearchPerfLogger> getProvider(InjectorLike injector) {
        return new Provider_SearchPerfLoggerMethodAutoProvider__com_facebook_search_logging_perf_SearchPerfLogger__INJECTED_BY_TemplateInjector(injector);
    }
}
