/*
 * Supplies the shared WebrtcConfigHandler through both the Provider and Lazy interfaces, with get
 * forwarding to resolveWebrtcConfigHandler. A handler already available from getInstance with a
 * null injector is returned straight away. Otherwise it is obtained from the scope-unaware
 * injector, and that call sits inside a scope entry and exit only when the provider was created as
 * lazy.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_WebrtcConfigHandler__com_facebook_rtc_fbwebrtc_WebrtcConfigHandler__INJECTED_BY_TemplateInjector implements Lazy<WebrtcConfigHandler>, Provider<WebrtcConfigHandler>{
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;
	private final InjectorLike injector;

	@Override
	public WebrtcConfigHandler get() {
		return resolveWebrtcConfigHandler();
	}
	
	Provider_WebrtcConfigHandler__com_facebook_rtc_fbwebrtc_WebrtcConfigHandler__INJECTED_BY_TemplateInjector(
			InjectorLike injector,
			boolean lazy) {
		this.injector = injector;
		// The scope-aware injector is captured now for lazy providers; non-lazy ones keep null and
		// resolve without entering a scope.
		if(lazy)
			scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
		else
			scopeAwareInjector = null;
	}
	
	public WebrtcConfigHandler resolveWebrtcConfigHandler() {
		WebrtcConfigHandler result = WebrtcConfigHandler.getInstance((InjectorLike) null);
		if (result == null) {
			ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
			if(scopeAwareInjector != null){
				Object oldScopedObjectMapCacheSet = scopeAwareInjector.enterScope();
				try{
					result = WebrtcConfigHandler.getInstance(scopeUnawareInjector);
				}finally{
					// Kept in finally so the old scope state comes back even when getInstance
					// throws.
					scopeAwareInjector.exitScope(oldScopedObjectMapCacheSet);
				}
			}else{ 
				result = WebrtcConfigHandler.getInstance(scopeUnawareInjector);
			}
		}
		return result;
	}
}
