/*
 * Keeps an injected Android Context and a PlatformPackageUtilities in final fields, each assigned
 * once by the injectable constructor and never replaced afterwards.
 */
package com.facebook.platform.common.action;

import android.content.Context;

import com.facebook.platform.common.util.PlatformPackageUtilities;

import javax.inject.Inject;

public class PlatformAppCallResultBroadcaster {
	private final Context context;
	private final PlatformPackageUtilities packageUtilities;

	@Inject
	public PlatformAppCallResultBroadcaster(Context context,
			PlatformPackageUtilities packageUtilities) {
		this.context = context;
		this.packageUtilities = packageUtilities;
	}
}
