/*
 * Works out whether quick-cam video is enabled by passing two gatekeeper providers and a
 * CameraUtil to ComposeModule. Both get and getInstance recompute the value on every call and
 * cache nothing. getProvider returns a provider object bound to the injector instead of a value.
 */
package com.facebook.orca.compose;

import com.facebook.common.quickcam.CameraUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsQuickCamVideoEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  public final Boolean get() {
    return readValue();
  }

	private Boolean readValue() {
		// The gatekeepers are passed as providers, not values, so ComposeModule decides whether
		// and when each is read.
		return ComposeModule.provideIsQuickCamVideoEnabled(
	   		Boolean_IsQuickCamVideoEnabledGkGatekeeperAutoProvider.getProvider(this),
		    Boolean_IsGbVideoWhitelistEnabledGkGatekeeperAutoProvider.getProvider(this),
		    (CameraUtil) CameraUtil.getInstance(this)
      )
;  }

	private static Boolean readValueFrom(InjectorLike injector) {
		return ComposeModule.provideIsQuickCamVideoEnabled(
	   		Boolean_IsQuickCamVideoEnabledGkGatekeeperAutoProvider.getProvider(injector),
		    Boolean_IsGbVideoWhitelistEnabledGkGatekeeperAutoProvider.getProvider(injector),
		    (CameraUtil) CameraUtil.getInstance(injector)
      )
;  }

  public static Boolean getInstance(InjectorLike injector) {
    return readValueFrom(injector);
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsQuickCamVideoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
