/*
 * Answers whether the inline video player is supported by fetching FbSharedPreferences from an
 * injector and passing it to MessagesAttachmentModule.isInlineVideoPlayerSupported. get() uses
 * this provider itself as the injector, while the static entry point takes any injector. Neither
 * caches, so each call evaluates the preferences again.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.inject.Provider;

public final class Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider extends AbstractProvider<Boolean> {

	@Override public final Boolean get(){
		return this.computeInlineSupportedForThis();
	}

	private static Boolean computeInlineSupported(final InjectorLike injector){
		return MessagesAttachmentModule.isInlineVideoPlayerSupported((FbSharedPreferences)FbSharedPreferencesImpl.getInstance(injector));
	}

	public static Boolean isInlineVideoPlayerSupported(final InjectorLike injector){
		return Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.computeInlineSupported(injector);
	}

	private Boolean computeInlineSupportedForThis(){
		return MessagesAttachmentModule.isInlineVideoPlayerSupported((FbSharedPreferences)FbSharedPreferencesImpl.getInstance(this));
	}

	/**
	 * Wraps the injector in a Provider whose get() calls isInlineVideoPlayerSupported on the
	 * injector's scope-unaware form.
	 */
	public static Provider<Boolean> provideInlineVideoPlayerSupported(final InjectorLike injector){
		return new Provider_Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsInlineVideoPlayerSupported__INJECTED_BY_TemplateInjector(injector);
	}

}
