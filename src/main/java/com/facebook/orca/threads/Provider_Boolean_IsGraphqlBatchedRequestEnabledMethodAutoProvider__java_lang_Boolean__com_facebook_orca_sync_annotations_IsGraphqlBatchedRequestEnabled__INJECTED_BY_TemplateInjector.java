/*
 * Provider that, on each get, asks the method auto provider for the Boolean with the injector's
 * scope-unaware injector. It holds only the injector and keeps no value between calls.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Reads the value through Boolean_IsGraphqlBatchedRequestEnabledMethodAutoProvider on every get.
 */
public class Provider_Boolean_IsGraphqlBatchedRequestEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_sync_annotations_IsGraphqlBatchedRequestEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;

  Provider_Boolean_IsGraphqlBatchedRequestEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_sync_annotations_IsGraphqlBatchedRequestEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Boolean get() {
    // The scope-unaware injector is fetched again on each call rather than kept in a field.
    return Boolean_IsGraphqlBatchedRequestEnabledMethodAutoProvider.getInstance(
        injector.getInjector().getScopeUnawareInjector());
  }
}
