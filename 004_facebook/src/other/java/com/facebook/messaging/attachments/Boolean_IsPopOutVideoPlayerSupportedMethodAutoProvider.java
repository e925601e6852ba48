/*
 * Decides pop-out video player support in two steps. It first computes inline player support
 * through the inline auto provider, then passes that result together with FbSharedPreferences to
 * MessagesAttachmentModule.isPopOutVideoPlayerSupported. The inline value is recomputed on each
 * call rather than taken from a stored binding. get() resolves both inputs from this provider
 * itself, and the static entry point resolves them from the given injector.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Provider;

public final class Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider extends AbstractProvider<Boolean> {

	@Override public final Boolean get(){
		return this.computePopOutSupportedForThis();
	}

	private static Boolean computePopOutSupported(final InjectorLike injector){
		return MessagesAttachmentModule.isPopOutVideoPlayerSupported((Boolean)Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported(injector), (FbSharedPreferences)FbSharedPreferencesImpl.getInstance(injector));
	}

	public static Boolean isPopOutVideoPlayerSupported(final InjectorLike injector){
		return Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider.computePopOutSupported(injector);
	}

	private Boolean computePopOutSupportedForThis(){
		return MessagesAttachmentModule.isPopOutVideoPlayerSupported((Boolean)Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported(this), (FbSharedPreferences)FbSharedPreferencesImpl.getInstance(this));
	}

	/**
	 * Returns a Provider that re-runs this computation on the injector's scope-unaware form each
	 * time it is asked.
	 */
	public static Provider<Boolean> providePopOutVideoPlayerSupported(final InjectorLike injector){
		return new Provider_Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsPopOutVideoPlayerSupported__INJECTED_BY_TemplateInjector(injector);
	}

}
