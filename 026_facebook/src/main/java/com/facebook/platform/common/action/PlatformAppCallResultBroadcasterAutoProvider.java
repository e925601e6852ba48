/*
 * Creates PlatformAppCallResultBroadcaster objects for injection: provide delegates to create,
 * which asks this provider for a Context and a PlatformPackageUtilities and passes both to a new
 * broadcaster.
 */
package com.facebook.platform.common.action;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.platform.common.util.PlatformPackageUtilities;

public final class PlatformAppCallResultBroadcasterAutoProvider extends
		AbstractProvider<PlatformAppCallResultBroadcaster> {
	@Override
	public Object provide() {
		return create();
	}

	public PlatformAppCallResultBroadcaster create() {
		return new PlatformAppCallResultBroadcaster(getInstance(Context.class),
				getInstance(PlatformPackageUtilities.class));
	}
}
