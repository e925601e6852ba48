/*
 * Hands out the shared WebrtcSignalingHandler as both a Provider and a Lazy, and get just calls
 * resolveWebrtcSignalingHandler. That method first asks getInstance with a null injector and
 * returns any non-null result unchanged. Only when that yields null does it go to the
 * scope-unaware injector, and it enters the scope-aware injector's scope around that call when one
 * was stored at construction.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_WebrtcSignalingHandler__com_facebook_rtc_fbwebrtc_WebrtcSignalingHandler__INJECTED_BY_TemplateInjector implements Lazy<WebrtcSignalingHandler>, Provider<WebrtcSignalingHandler>{
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;
	private final InjectorLike injector;

	@Override
	public WebrtcSignalingHandler get() {
		return resolveWebrtcSignalingHandler();
	}
	
	Provider_WebrtcSignalingHandler__com_facebook_rtc_fbwebrtc_WebrtcSignalingHandler__INJECTED_BY_TemplateInjector(
			InjectorLike injector,
			boolean lazy) {
		this.injector = injector;
		// Lazy providers store the scope-aware injector here; non-lazy ones leave it null, so
		// resolution never enters a scope.
		if(lazy)
			scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		else
			scopeAwareInjector = null;
	}
	
	public WebrtcSignalingHandler resolveWebrtcSignalingHandler() {
		WebrtcSignalingHandler result = WebrtcSignalingHandler.getInstance((InjectorLike) null);
		if (result == null) {
			ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
			if(scopeAwareInjector != null){
				Object oldScopedObjectMapCacheSet = scopeAwareInjector.enterScope();
				try{
					result = WebrtcSignalingHandler.getInstance(scopeUnawareInjector);
				}finally{
					// Placed in finally so the earlier scope state is restored even if getInstance
					// throws.
					scopeAwareInjector.exitScope(oldScopedObjectMapCacheSet);
				}
			}else{ 
				result = WebrtcSignalingHandler.getInstance(scopeUnawareInjector);
			}
		}
		return result;
	}
}
