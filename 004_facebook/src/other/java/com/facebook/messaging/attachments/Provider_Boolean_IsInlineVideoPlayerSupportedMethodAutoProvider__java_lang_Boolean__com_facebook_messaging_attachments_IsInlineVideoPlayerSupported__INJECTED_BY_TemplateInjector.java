/*
 * Adapts the inline video player check to javax.inject.Provider. Each get() resolves the
 * scope-unaware injector from the stored injector and calls
 * Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported with it, so
 * the answer is recomputed every time rather than cached.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsInlineVideoPlayerSupported__INJECTED_BY_TemplateInjector implements Provider<Boolean> {

	private final InjectorLike injector;
	@Nullable
	private final ScopeAwareInjector scopeAwareInjector;

	@Override public final Boolean get(){
		return this.provide();
	}

	/**
	 * Leaves scopeAwareInjector null, so for instances built here provide() takes the direct
	 * branch.
	 */
	Provider_Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsInlineVideoPlayerSupported__INJECTED_BY_TemplateInjector(final InjectorLike injectorLike){
		super();
		this.scopeAwareInjector = null;
		this.injector = injectorLike;
	}

	private Boolean provide(){
		Boolean result;
		ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
		if(this.scopeAwareInjector != null){
			// Enters the scope before the lookup and restores the previous one in finally, so a
			// lookup that throws still leaves the earlier scope in place.
			Object oldScope = this.scopeAwareInjector.enterScope();
			try{
				result = Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported(unscopedInjector);
			}finally{
				this.scopeAwareInjector.exitScope(oldScope);
			}
		}else {
			result = Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported(unscopedInjector);
		}
		return result;
	}

}
