/*
 * Supplies ThreadTileDrawableController instances through the javax.inject Provider interface, and
 * each get() builds a fresh controller from the injector's scope-unaware injector. When
 * constructed with prewarm, it captures the scope-aware injector up front and wraps each creation
 * in an enterScope/exitScope pair. The exit runs in a finally block, so the scope is left even if
 * creation throws.
 */
package com.facebook.widget.tiles;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ThreadTileDrawableController__com_facebook_widget_tiles_ThreadTileDrawableController__INJECTED_BY_TemplateInjector implements Provider<ThreadTileDrawableController> {
	private final InjectorLike injector;
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;

	@Override
	public ThreadTileDrawableController get() {
		return createController();
	}

	Provider_ThreadTileDrawableController__com_facebook_widget_tiles_ThreadTileDrawableController__INJECTED_BY_TemplateInjector(InjectorLike injector,boolean prewarm) {
		this.injector = injector;
		// With prewarm false the field stays null and createController skips scope handling; the
		// controller's getProvider passes false.
		if (prewarm) {
			this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		} else {
			this.scopeAwareInjector = null;
		}
	}

	public ThreadTileDrawableController createController() {
		ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
		ThreadTileDrawableController result;
		if (this.scopeAwareInjector != null) {
			Object token = this.scopeAwareInjector.enterScope();
			try {
				result = ThreadTileDrawableController.getInstance(scopeUnawareInjector);
			} finally {
				this.scopeAwareInjector.exitScope(token);
			}
		} else {
			result = ThreadTileDrawableController.getInstance(scopeUnawareInjector);
		}
		return result;
	}
}
