/*
 * Hands out the shared VoipStatusHandler as both a Provider and a Lazy; get simply calls
 * resolveVoipStatusHandler. That method first tries getInstance(null) and returns any non-null
 * result as is. Only on null does it ask the scope-unaware injector, doing so inside the
 * scope-aware injector's scope when one was captured at construction.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_VoipStatusHandler__com_facebook_rtc_fbwebrtc_VoipStatusHandler__INJECTED_BY_TemplateInjector implements Lazy<VoipStatusHandler>, Provider<VoipStatusHandler>{
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;
	private final InjectorLike injector;

	@Override
	public VoipStatusHandler get() {
		return resolveVoipStatusHandler();
	}
	
	Provider_VoipStatusHandler__com_facebook_rtc_fbwebrtc_VoipStatusHandler__INJECTED_BY_TemplateInjector(
			InjectorLike injector,
			boolean lazy) {
		this.injector = injector;
		// A non-lazy provider keeps this field null, which makes resolution skip the scope entry
		// and exit.
		if(lazy)
			scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		else
			scopeAwareInjector = null;
	}
	
	public VoipStatusHandler resolveVoipStatusHandler() {
		VoipStatusHandler result = VoipStatusHandler.getInstance(null);
		if (result == null) {
			ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
			if(scopeAwareInjector != null){
				Object oldScopedObjectMapCacheSet = scopeAwareInjector.enterScope();
				try{
					result = VoipStatusHandler.getInstance(scopeUnawareInjector);
				}finally{
					// The finally block restores the earlier scope state even if getInstance
					// throws.
					scopeAwareInjector.exitScope(oldScopedObjectMapCacheSet);
				}
			}else{ 
				result = VoipStatusHandler.getInstance(scopeUnawareInjector);
			}
		}
		return result;
	}
}
