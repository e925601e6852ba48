/*
 * Computes the photo-editor-enabled flag by passing PhotoEditorModule.provideIsPhotoEditorEnabled
 * two providers, one for the Neue mode flag and one for the photo-editor gatekeeper. get()
 * resolves both providers through this object itself, getInstance resolves them through a supplied
 * injector, and getProvider hands out a wrapper that calls getInstance each time it is asked.
 */
package com.facebook.messaging.photoeditor;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsPhotoEditorEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    // Nothing is cached, so every call recomputes the value.
    return computeValue();
  }

  private Boolean computeValue() {
    // This provider is passed in as the injector for both dependency providers.
    return Boolean.valueOf(PhotoEditorModule.provideIsPhotoEditorEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(this), Boolean_IsPhotoEditorEnabledGkGatekeeperAutoProvider.getProvider(this)));
  }

  public static Boolean getInstance(InjectorLike injector) {
    return Boolean.valueOf(PhotoEditorModule.provideIsPhotoEditorEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector), Boolean_IsPhotoEditorEnabledGkGatekeeperAutoProvider.getProvider(injector)));
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    // The returned wrapper does no work until its get() is called.
    return new Provider_Boolean_IsPhotoEditorEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_photoeditor_IsPhotoEditorEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
