/*
 * Works out inline video player support by calling
 * MessagesAttachmentModule.provideInlineVideoPlayerSupported with a Provider of the inline-video
 * gatekeeper flag. The instance get() uses this provider itself as the injector, and
 * inlineVideoSupportFrom does the same with a supplied injector, so both reach the same module
 * method. providerOfInlineVideoSupport returns a new lazy Provider that resolves the value only
 * when its get() is called.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return resolveInlineVideoSupport();
  }

  private Boolean resolveInlineVideoSupport() {
    return MessagesAttachmentModule.provideInlineVideoPlayerSupported(
      Boolean_IsInlineVideoPlayerSupportedGkGatekeeperAutoProvider.providerOfGatekeeper(this));
  }

  private static Boolean resolveInlineVideoSupportFrom(InjectorLike injector) {
    return MessagesAttachmentModule.provideInlineVideoPlayerSupported(
      Boolean_IsInlineVideoPlayerSupportedGkGatekeeperAutoProvider.providerOfGatekeeper(injector));
  }

  public static Boolean inlineVideoSupportFrom(InjectorLike injector) {
    return resolveInlineVideoSupportFrom(injector);
  }

  public static Provider<Boolean> providerOfInlineVideoSupport(InjectorLike injector) {
    return new Provider_Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsInlineVideoPlayerSupported__INJECTED_BY_TemplateInjector(injector);
  }
}
