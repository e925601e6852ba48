/*
 * Hands out SimplePickerQEManager through both the Lazy and Provider interfaces, with getValue
 * simply delegating to get. get returns the manager's cached singleton if one exists. Otherwise it
 * creates the singleton through the root injector's scope-unaware injector. When the provider was
 * built with isProvider true, that creation is wrapped in the scope-aware injector's enter and
 * exit calls.
 */
package com.facebook.photos.simplepicker.experiment;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_SimplePickerQEManager__com_facebook_photos_simplepicker_experiment_SimplePickerQEManager__INJECTED_BY_TemplateInjector implements Lazy<SimplePickerQEManager>, Provider<SimplePickerQEManager> {
	private final InjectorLike injector;

	/**
	 * Stays null when built with isProvider false, as SimplePickerQEManager.getProvider does, and
	 * get then creates the manager without entering a scope.
	 */
	private final @Nullable ScopeAwareInjector scopeAwareInjector;

	@Override
	public SimplePickerQEManager getValue() {
		return get();
	}

	Provider_SimplePickerQEManager__com_facebook_photos_simplepicker_experiment_SimplePickerQEManager__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isProvider) {
		this.injector = injector;
		if (isProvider) {
			this.scopeAwareInjector = injector.getRootInjector().getScopeAwareInjector();
		} else {
			this.scopeAwareInjector = null;
		}
	}

	@Override
	public SimplePickerQEManager get() {
		SimplePickerQEManager rtn = null;
		// Passing null only reads the cached singleton, because getInstance creates nothing
		// without an injector.
		if ((rtn = SimplePickerQEManager.getInstance(null)) == null) {
			ScopeUnawareInjector ui = injector.getRootInjector().getScopeUnawareInjector();
			if (scopeAwareInjector != null) {
				// exitScope runs in finally with whatever enterScope returned, so the scope is
				// restored even if creating the manager throws.
				Object constructors = scopeAwareInjector.enterScope();
				try {
					rtn = SimplePickerQEManager.getInstance(ui);
				} finally {
					scopeAwareInjector.exitScope(constructors);
				}
			} else {
				rtn = SimplePickerQEManager.getInstance(ui);
			}
		}
		return rtn;
	}
}
