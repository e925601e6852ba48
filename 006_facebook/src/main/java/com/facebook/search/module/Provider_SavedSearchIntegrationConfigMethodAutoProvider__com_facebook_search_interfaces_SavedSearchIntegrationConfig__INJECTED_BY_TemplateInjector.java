/*
 * Lazily supplies the saved search integration config. Each get call obtains a scope-unaware
 * injector from the wrapped injector and passes it to
 * SavedSearchIntegrationConfigMethodAutoProvider.getInstance, which reads the experiment config
 * and logs an exposure. Nothing is cached here, so each get repeats that work.
 */
package com.facebook.search.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.search.interfaces.SavedSearchIntegrationConfig;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SavedSearchIntegrationConfigMethodAutoProvider__com_facebook_search_interfaces_SavedSearchIntegrationConfig__INJECTED_BY_TemplateInjector implements Provider<SavedSearchIntegrationConfig> {
  private final InjectorLike injectorLike;
	@Nullable private final ScopeAwareInjector scopeAwareInjector;

	@Override
	public final SavedSearchIntegrationConfig get() {
		return createInstance();
	}

  /**
   * Package-private; SavedSearchIntegrationConfigMethodAutoProvider.getProvider creates it,
   * keeping the injector that every later get resolves through.
   */
  Provider_SavedSearchIntegrationConfigMethodAutoProvider__com_facebook_search_interfaces_SavedSearchIntegrationConfig__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike) {
  	this.injectorLike = injectorLike;
    scopeAwareInjector = null;
  }

  private SavedSearchIntegrationConfig createInstance() {
  	SavedSearchIntegrationConfig __injectorOverride;
  	final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
  	// When a scope-aware injector is set, the lookup is wrapped in its scope, and the finally
  	// block exits that scope again even when getInstance throws.
  	if (this.scopeAwareInjector != null) {
  		final Object __scope_currentScope = this.scopeAwareInjector.enterScope();
  		try {
	    	__injectorOverride = SavedSearchIntegrationConfigMethodAutoProvider.getInstance(scopeUnawareInjector);
  		} finally {
  			this.scopeAwareInjector.exitScope(__scope_currentScope);
  		}
  	} else {
    	__injectorOverride = SavedSearchIntegrationConfigMethodAutoProvider.getInstance(scopeUnawareInjector);
  	}
    return __injectorOverride;
  }
}
