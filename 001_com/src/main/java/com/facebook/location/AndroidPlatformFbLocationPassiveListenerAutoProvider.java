/*
 * Dependency-injection provider that builds a new AndroidPlatformFbLocationPassiveListener on
 * every get() or provide() call. It passes in the LocationManager resolved through getInjector().
 */
package com.facebook.location;

import android.location.LocationManager;

import com.facebook.common.android.LocationManagerMethodAutoProvider;
import com.facebook.inject.AbstractProvider;

public final class AndroidPlatformFbLocationPassiveListenerAutoProvider extends AbstractProvider<AndroidPlatformFbLocationPassiveListener> {
	@Override
	public AndroidPlatformFbLocationPassiveListener get() { return provide(); }
	public AndroidPlatformFbLocationPassiveListener provide() {
		return new AndroidPlatformFbLocationPassiveListener(LocationManagerMethodAutoProvider.getInstance(getInjector()));
	}
}
