/*
 * Singleton PlatformConfig whose getProtocolVersions returns the
 * PlatformConstants.PROTOCOL_VERSIONS collection itself, so every caller gets that same shared
 * collection.
 */
package com.facebook.platform.common.config;

import com.facebook.platform.common.PlatformConstants;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultPlatformConfig implements PlatformConfig {
	@Inject
	public DefaultPlatformConfig() {
	}

	@Override
	public Collection<Integer> getProtocolVersions() {
		return PlatformConstants.PROTOCOL_VERSIONS;
	}
}
