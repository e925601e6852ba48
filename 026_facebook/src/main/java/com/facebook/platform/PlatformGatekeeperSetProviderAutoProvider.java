/*
 * Builds PlatformGatekeeperSetProvider objects for injection; provide delegates to create, which
 * returns a new instance on every call.
 */
package com.facebook.platform;

import com.facebook.inject.AbstractProvider;

public final class PlatformGatekeeperSetProviderAutoProvider extends
		AbstractProvider<PlatformGatekeeperSetProvider> {
	@Override
	public Object provide() {
		return create();
	}

	public PlatformGatekeeperSetProvider create() {
		return new PlatformGatekeeperSetProvider();
	}
}
