/*
 * Defers building a PickerSelectionUpdateUtil until the first get(), then returns that same
 * instance on every later call. The scope current at construction is captured, and get() re-enters
 * it and the injector's own scope while building, so creation runs in the creator's context rather
 * than the caller's.
 */
package com.facebook.photos.simplepicker.controller;

import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_PickerSelectionUpdateUtil__com_facebook_photos_simplepicker_controller_PickerSelectionUpdateUtil__INJECTED_BY_TemplateInjector implements Lazy<PickerSelectionUpdateUtil> {
	private final com.facebook.inject.InjectorLike injector;
	@Nullable
	private volatile com.facebook.inject.ScopeAwareInjector scopeAwareInjector;
	private final byte scopeKey;
	private com.facebook.photos.simplepicker.controller.PickerSelectionUpdateUtil instance;
	public Lazy_PickerSelectionUpdateUtil__com_facebook_photos_simplepicker_controller_PickerSelectionUpdateUtil__INJECTED_BY_TemplateInjector(com.facebook.inject.InjectorLike injector) {
		this.injector = injector;
		scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		scopeKey = ScopeSet.get().getScope();
	}
	@Override
	public com.facebook.photos.simplepicker.controller.PickerSelectionUpdateUtil get() {
		// A non-null scopeAwareInjector means not yet built; the field is volatile and is
		// rechecked under the lock so only one thread builds.
		if (scopeAwareInjector != null) {
			synchronized(this) {
				if (scopeAwareInjector != null)
				{
					com.facebook.inject.ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
					ScopeAwareInjector __localScopeAwareInjector = scopeAwareInjector;
					ScopeSet scopeSet = ScopeSet.get();
					byte oldScopeState = scopeSet.enterScope(scopeKey);
					Object __ignored = __localScopeAwareInjector.enterScope();
					try {
						instance = com.facebook.photos.simplepicker.controller.PickerSelectionUpdateUtil.getInstance(unscopedInjector);
						// Cleared only after getInstance returns, so if building throws, the next
						// get() retries; the finally block restores both scopes either way.
						scopeAwareInjector = null;
					} finally {
						__localScopeAwareInjector.exitScope(__ignored);
						scopeSet.exitScope(oldScopeState);
					}
				}
			}
		}
		return instance;
	}
}
