/*
 * Supplies the shared VoipCallHandler through both the Provider and Lazy interfaces, with get
 * delegating to resolveVoipCallHandler. An instance already returned by getInstance(null) is
 * handed back directly. Otherwise it is fetched through the scope-unaware injector, and that fetch
 * is wrapped in a scope entry and exit only when this provider was built as lazy.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_VoipCallHandler__com_facebook_rtc_fbwebrtc_VoipCallHandler__INJECTED_BY_TemplateInjector implements Lazy<VoipCallHandler>, Provider<VoipCallHandler>{
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;
	private final InjectorLike injector;

	@Override
	public VoipCallHandler get() {
		return resolveVoipCallHandler();
	}
	
	Provider_VoipCallHandler__com_facebook_rtc_fbwebrtc_VoipCallHandler__INJECTED_BY_TemplateInjector(
			InjectorLike injector,
			boolean lazy) {
		this.injector = injector;
		// The lazy flag is read only here; it decides once whether later resolution enters the
		// scope-aware injector's scope.
		if(lazy)
			scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		else
			scopeAwareInjector = null;
	}
	
	public VoipCallHandler resolveVoipCallHandler() {
		VoipCallHandler result = VoipCallHandler.getInstance(null);
		if (result == null) {
			ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
			if(scopeAwareInjector != null){
				Object oldScopedObjectMapCacheSet = scopeAwareInjector.enterScope();
				try{
					result = VoipCallHandler.getInstance(scopeUnawareInjector);
				}finally{
					// Runs in finally so the previous scope state is restored even when
					// getInstance throws.
					scopeAwareInjector.exitScope(oldScopedObjectMapCacheSet);
				}
			}else{ 
				result = VoipCallHandler.getInstance(scopeUnawareInjector);
			}
		}
		return result;
	}
}
