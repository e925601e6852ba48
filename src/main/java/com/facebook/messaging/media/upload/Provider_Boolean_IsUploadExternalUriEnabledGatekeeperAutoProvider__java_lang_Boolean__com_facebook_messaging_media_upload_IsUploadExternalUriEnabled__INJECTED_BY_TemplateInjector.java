/*
 * A javax.inject Provider of the external-URI upload flag. It keeps just the injector passed at
 * construction and looks the flag up through that injector's scope-unaware injector on every
 * get().
 */
package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public class Provider_Boolean_IsUploadExternalUriEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_media_upload_IsUploadExternalUriEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  /**
   * The injector is kept instead of a stored answer, so the flag is looked up again on each get().
   */
  private final InjectorLike injectorLike;

  Provider_Boolean_IsUploadExternalUriEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_media_upload_IsUploadExternalUriEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
  }

  /**
   * Reads the gatekeeper again on every call.
   */
  @Override
  public Boolean get() {
    return Boolean_IsUploadExternalUriEnabledGatekeeperAutoProvider.getInstance(this.injectorLike.getInjector().getScopeUnawareInjector());
  }
}
