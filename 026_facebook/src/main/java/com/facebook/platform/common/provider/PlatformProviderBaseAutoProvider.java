/*
 * Injects dependencies into an existing PlatformProviderBase instead of creating one:
 * injectComponent fetches the @PackageName-annotated String and a PlatformConfig and hands both to
 * injectDependencies. Any two instances of this provider compare equal.
 */
package com.facebook.platform.common.provider;

import com.facebook.common.android.PackageName;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.platform.common.config.PlatformConfig;

public final class PlatformProviderBaseAutoProvider extends
		AbstractComponentProvider<PlatformProviderBase> {
	@Override
	public void injectComponent(PlatformProviderBase platformProviderBase) {
		platformProviderBase.injectDependencies(
				getInstanceWithAnnotation(String.class, PackageName.class),
				getInstance(PlatformConfig.class));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof PlatformProviderBaseAutoProvider;
	}
}
