/*
 * Supplies the Product of the FbAppType bound in the injector. get, getProduct and provideProduct
 * all go through getInstance, so each call asks the injector for the FbAppType.
 */
package com.facebook.config.application;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The product of the bound {@link FbAppType}.
 */
public final class ProductMethodAutoProvider extends AbstractProvider<Product> {

  @Override
  public Product get() {
    return getInstance(this);
  }

  public static Product getInstance(InjectorLike injector) {
    return injector.getInstance(FbAppType.class).getProduct();
  }

  public static Product getProduct(InjectorLike injector) {
    return getInstance(injector);
  }

  public static Product provideProduct(InjectorLike injector) {
    return getInstance(injector);
  }
}
