/*
 * Works out whether the pop-out video player is supported by resolving the inline-video-player
 * Boolean and the FbSharedPreferences, then passing both to
 * MessagesAttachmentModule.isPopOutVideoPlayerSupported. The instance path through get() uses this
 * provider itself as the injector for both lookups. The static resolvePopOutVideoPlayerSupported
 * path uses a given injector and is what the matching Provider class calls.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

public final class Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return isPopOutVideoPlayerSupported();
  }

  private static Boolean computePopOutVideoPlayerSupported(InjectorLike injector) {
    // Java evaluates arguments left to right, so the inline result is resolved before the
    // preferences, and both come from the same injector.
    return MessagesAttachmentModule.isPopOutVideoPlayerSupported(Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported(injector), injector.getInstance(FbSharedPreferences.class));
  }

  public Boolean isPopOutVideoPlayerSupported() {
    return MessagesAttachmentModule.isPopOutVideoPlayerSupported(Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.isInlineVideoPlayerSupported(this), getInstance(FbSharedPreferences.class));
  }

  public static Boolean resolvePopOutVideoPlayerSupported(InjectorLike injector) {
    return computePopOutVideoPlayerSupported(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsPopOutVideoPlayerSupported__INJECTED_BY_TemplateInjector(injector);
  }
}
