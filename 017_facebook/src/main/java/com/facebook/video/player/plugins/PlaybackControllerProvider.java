/*
 * Supplies a fresh PlaybackController on every get(), built from the injector's scope-unaware
 * injector. When a scope-aware injector is held, the build runs between enterScope and exitScope.
 * The scope is exited in a finally block even if construction throws.
 */
package com.facebook.video.player.plugins;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class PlaybackControllerProvider implements Provider<PlaybackController> {

	private final InjectorLike injector;
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;

	@Override
	public PlaybackController get() {
		return provide();
	}

	PlaybackControllerProvider(
			InjectorLike injector) {
		this.injector = injector;
		this.scopeAwareInjector = null;
	}

	private PlaybackController provide() {

		final ScopeUnawareInjector scopeUnawareInjector = injector.getInjector()
				.getScopeUnawareInjector();
		if (scopeAwareInjector != null) {
			Object scopedObject = scopeAwareInjector.enterScope();
			try {
				return PlaybackController.getInstance(scopeUnawareInjector);
			} finally {
				scopeAwareInjector.exitScope(scopedObject);
			}
		} else {
			return PlaybackController.getInstance(scopeUnawareInjector);
		}
	}

}
