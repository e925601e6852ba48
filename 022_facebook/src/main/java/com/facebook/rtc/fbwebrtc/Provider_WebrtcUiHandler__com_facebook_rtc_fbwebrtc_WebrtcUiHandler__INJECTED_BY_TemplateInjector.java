/*
 * Supplies the shared WebrtcUiHandler through both the Provider and Lazy interfaces, with get
 * delegating to resolveWebrtcUiHandler. A handler already returned by getInstance with a null
 * injector comes back directly. Otherwise it is fetched via the scope-unaware injector, and that
 * fetch is wrapped in a scope entry and exit only for a provider built as lazy.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_WebrtcUiHandler__com_facebook_rtc_fbwebrtc_WebrtcUiHandler__INJECTED_BY_TemplateInjector implements Lazy<WebrtcUiHandler>, Provider<WebrtcUiHandler>{
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;
	private final InjectorLike injector;

	@Override
	public WebrtcUiHandler get() {
		return resolveWebrtcUiHandler();
	}
	
	Provider_WebrtcUiHandler__com_facebook_rtc_fbwebrtc_WebrtcUiHandler__INJECTED_BY_TemplateInjector(
			InjectorLike injector,
			boolean lazy) {
		this.injector = injector;
		// Whether resolution later enters a scope is fixed here by the lazy flag; a non-lazy
		// provider keeps this field null.
		if(lazy)
			scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		else
			scopeAwareInjector = null;
	}
	
	public WebrtcUiHandler resolveWebrtcUiHandler() {
		WebrtcUiHandler result = WebrtcUiHandler.getInstance((InjectorLike) null);
		if (result == null) {
			ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
			if(scopeAwareInjector != null){
				Object oldScopedObjectMapCacheSet = scopeAwareInjector.enterScope();
				try{
					result = WebrtcUiHandler.getInstance(scopeUnawareInjector);
				}finally{
					// The finally block puts back the previous scope state even when getInstance
					// throws.
					scopeAwareInjector.exitScope(oldScopedObjectMapCacheSet);
				}
			}else{ 
				result = WebrtcUiHandler.getInstance(scopeUnawareInjector);
			}
		}
		return result;
	}
}
