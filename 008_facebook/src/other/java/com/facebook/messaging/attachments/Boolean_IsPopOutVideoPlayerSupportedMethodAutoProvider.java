/*
 * Resolves pop-out video player support by calling
 * MessagesAttachmentModule.providePopOutVideoPlayerSupported with two Providers, one for inline
 * video support and one for the pop-out gatekeeper. The instance get() builds both from this
 * provider acting as the injector, and popOutVideoSupportFrom builds them from a given injector;
 * providerOfPopOutVideoSupport returns a lazy Provider instead of a value.
 */
package com.facebook.messaging.attachments;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return resolvePopOutVideoSupport();
  }

  private Boolean resolvePopOutVideoSupport() {
    // The inline-support argument is the lazy Provider from providerOfInlineVideoSupport, so the
    // inline value is looked up only if the module calls its get().
    return MessagesAttachmentModule.providePopOutVideoPlayerSupported(
      Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.providerOfInlineVideoSupport(this),
      Boolean_IsPopOutVideoPlayerSupportedGkGatekeeperAutoProvider.providerOfPopOutGatekeeper(this));
  }

  private static Boolean resolvePopOutVideoSupportFrom(InjectorLike injector) {
    return MessagesAttachmentModule.providePopOutVideoPlayerSupported(
      Boolean_IsInlineVideoPlayerSupportedMethodAutoProvider.providerOfInlineVideoSupport(injector),
      Boolean_IsPopOutVideoPlayerSupportedGkGatekeeperAutoProvider.providerOfPopOutGatekeeper(injector));
  }

  public static Boolean popOutVideoSupportFrom(InjectorLike injector) {
    return resolvePopOutVideoSupportFrom(injector);
  }

  public static Provider<Boolean> providerOfPopOutVideoSupport(InjectorLike injector) {
    return new Provider_Boolean_IsPopOutVideoPlayerSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_attachments_IsPopOutVideoPlayerSupported__INJECTED_BY_TemplateInjector(injector);
  }
}
