package com.facebook.search.filters;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provider for DelegatedFilterListController. The controller is not scoped, so every get builds
 * a new one from the injector.
 */
public class Provider_DelegatedFilterListController__com_facebook_search_filters_DelegatedFilterListController__INJECTED_BY_TemplateInjector implements Provider<DelegatedFilterListController> {
  private final InjectorLike injector;

  public Provider_DelegatedFilterListController__com_facebook_search_filters_DelegatedFilterListController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public DelegatedFilterListController get() {
    return DelegatedFilterListController.getInstance(injector.getInjector().getScopeUnawareInjector());
  }
}
