/*
 * Supplies DefaultPlatformConfig for injection; provide calls create, which builds a new instance
 * each time.
 */
package com.facebook.platform.common.config;

import com.facebook.inject.AbstractProvider;

public final class DefaultPlatformConfigAutoProvider extends
		AbstractProvider<DefaultPlatformConfig> {
	@Override
	public Object provide() {
		return create();
	}

	public DefaultPlatformConfig create() {
		return new DefaultPlatformConfig();
	}
}
