/*
 * Implements GatekeeperSetProvider by returning a fixed immutable set of three gatekeeper name
 * strings; the injectable constructor takes no arguments and the class keeps no state.
 */
package com.facebook.platform;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class PlatformGatekeeperSetProvider implements GatekeeperSetProvider {
	@Inject
	public PlatformGatekeeperSetProvider() {
	}

	@Override
	public ImmutableSet<String> getGatekeepers() {
		return ImmutableSet.of("fbandroid_native_gdp",
				"platform_native_share_photo_gallery",
				"platform_android_native_share_killswitch");
	}
}
