/*
 * Creates the controller for each inline filter row; every filter gets a value-list controller
 * from the injected provider.
 */
package com.facebook.search.filters;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Provider;

public class InlineFilterControllerFactory {

  private final Provider<ValueListInlineFilterController> valueListControllerProvider;

  private static InlineFilterControllerFactory createInstance(InjectorLike injector) {
    return new InlineFilterControllerFactory(ValueListInlineFilterController.getProvider(injector));
  }

  @Inject
  public InlineFilterControllerFactory(
      Provider<ValueListInlineFilterController> valueListControllerProvider) {
    this.valueListControllerProvider = valueListControllerProvider;
  }

  public final InlineFilterController createController() {
    // The provider is asked on every call, once for each inline filter FilterCollectionController
    // lays out.
    return valueListControllerProvider.get();
  }

  public static InlineFilterControllerFactory getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
