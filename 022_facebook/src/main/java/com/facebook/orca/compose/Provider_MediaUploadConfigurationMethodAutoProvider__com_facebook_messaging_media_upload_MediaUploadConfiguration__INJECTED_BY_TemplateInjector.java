/*
 * Produces a MediaUploadConfiguration by calling
 * MediaUploadConfigurationMethodAutoProvider.getInstance with the injector's scope-unaware
 * injector. get only forwards to createValue, so each call repeats the lookup. A provider made
 * with isLazy true runs every lookup inside the scope it grabbed at construction time.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.messaging.media.upload.MediaUploadConfiguration;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_MediaUploadConfigurationMethodAutoProvider__com_facebook_messaging_media_upload_MediaUploadConfiguration__INJECTED_BY_TemplateInjector implements Provider<MediaUploadConfiguration> {

  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public MediaUploadConfiguration get() {
    return createValue();
  }

  Provider_MediaUploadConfigurationMethodAutoProvider__com_facebook_messaging_media_upload_MediaUploadConfiguration__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isLazy) {
    this.injectorLike = injectorLike;
    // Deciding here whether to hold a scope-aware injector fixes, for the provider's lifetime,
    // whether createValue enters a scope.
    if (isLazy) {
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public MediaUploadConfiguration createValue() {
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    MediaUploadConfiguration r;
    if (scopeAwareInjector != null) {
      Object currentScope = scopeAwareInjector.enterScope();
      // Pairing enterScope with exitScope in finally keeps scopes balanced even when getInstance
      // fails.
      try {
        r = MediaUploadConfigurationMethodAutoProvider.getInstance(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(currentScope);
      }
    } else {
      r = MediaUploadConfigurationMethodAutoProvider.getInstance(scopeUnawareInjector);
    }
    return r;
  }
}
