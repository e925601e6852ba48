/*
 * Lazily supplies the keyword search config. Each get call builds the value again by passing a
 * scope-unaware injector, taken from the wrapped injector, to
 * KeywordSearchConfigMethodAutoProvider.getInstance. This class caches nothing, so every call
 * repeats the lookup.
 */
package com.facebook.search.module;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.search.abtest.KeywordSearchConfig;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_KeywordSearchConfigMethodAutoProvider__com_facebook_search_abtest_KeywordSearchConfig__INJECTED_BY_TemplateInjector implements Provider<KeywordSearchConfig> {
  private final InjectorLike injectorLike;
	@Nullable private final ScopeAwareInjector scopeAwareInjector;

	@Override
	public final KeywordSearchConfig get() {
		return createInstance();
	}

  /**
   * Package-private; KeywordSearchConfigMethodAutoProvider.getProvider creates it with the
   * injector whose scope-unaware form is used on every get.
   */
  Provider_KeywordSearchConfigMethodAutoProvider__com_facebook_search_abtest_KeywordSearchConfig__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike) {
  	this.injectorLike = injectorLike;
    scopeAwareInjector = null;
  }

  private KeywordSearchConfig createInstance() {
  	KeywordSearchConfig __injectorOverride;
  	final ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
  	// When a scope-aware injector is present, the lookup runs inside its scope, and the finally
  	// block restores the previous scope even if getInstance throws.
  	if (this.scopeAwareInjector != null) {
  		final Object __scope_currentScope = this.scopeAwareInjector.enterScope();
  		try {
	    	__injectorOverride = KeywordSearchConfigMethodAutoProvider.getInstance(scopeUnawareInjector);
  		} finally {
  			this.scopeAwareInjector.exitScope(__scope_currentScope);
  		}
  	} else {
    	__injectorOverride = KeywordSearchConfigMethodAutoProvider.getInstance(scopeUnawareInjector);
  	}
    return __injectorOverride;
  }
}
