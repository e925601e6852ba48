/*
 * Lazily supplies the search performance logger. Each get obtains a scope-unaware injector from
 * the wrapped injector and passes it to SearchPerfLoggerMethodAutoProvider.getInstance, which
 * picks the real or no-op logger. Nothing is cached here, so each call repeats the choice.
 */
package com.facebook.search.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.search.logging.perf.SearchPerfLogger;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SearchPerfLoggerMethodAutoProvider__com_facebook_search_logging_perf_SearchPerfLogger__INJECTED_BY_TemplateInjector implements Provider<SearchPerfLogger> {
  private final InjectorLike injectorLike;
	@Nullable private final ScopeAwareInjector scopeAwareInjector;

	@Override
	public final SearchPerfLogger get() {
		return createInstance();
	}

  /**
   * Package-private; SearchPerfLoggerMethodAutoProvider.getProvider creates it with the injector
   * used by every later get.
   */
  Provider_SearchPerfLoggerMethodAutoProvider__com_facebook_search_logging_perf_SearchPerfLogger__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike) {
  	this.injectorLike = injectorLike;
    scopeAwareInjector = null;
  }

  private SearchPerfLogger createInstance() {
  	SearchPerfLogger __injectorOverride;
  	final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
  	// When a scope-aware injector is set, the lookup runs inside its scope, and the finally block
  	// restores the previous scope even if getInstance throws.
  	if (this.scopeAwareInjector != null) {
  		final Object __scope_currentScope = this.scopeAwareInjector.enterScope();
  		try {
	    	__injectorOverride = SearchPerfLoggerMethodAutoProvider.getInstance(scopeUnawareInjector);
  		} finally {
  			this.scopeAwareInjector.exitScope(__scope_currentScope);
  		}
  	} else {
    	__injectorOverride = SearchPerfLoggerMethodAutoProvider.getInstance(scopeUnawareInjector);
  	}
    return __injectorOverride;
  }
}
