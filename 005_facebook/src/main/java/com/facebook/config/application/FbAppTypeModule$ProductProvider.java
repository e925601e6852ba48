/*
 * Supplies the Product binding by reading it from the injected FbAppType on every get.
 */
package com.facebook.config.application;

import com.facebook.inject.AbstractProvider;

class FbAppTypeModule$ProductProvider extends AbstractProvider<Product> {
  FbAppTypeModule$ProductProvider() {
  }

  public Product getProduct() {
    return getInstance(FbAppType.class).getProduct();
  }

  @Override
  public Product get() {
    return getProduct();
  }
}
