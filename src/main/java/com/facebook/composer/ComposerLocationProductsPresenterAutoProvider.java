/*
 * Gets a ComposerLocationProductsPresenter from its create method, passing this provider along.
 */
package com.facebook.composer;

import com.facebook.inject.AbstractProvider;

public final class ComposerLocationProductsPresenterAutoProvider extends AbstractProvider<ComposerLocationProductsPresenter> {
  @Override
  public ComposerLocationProductsPresenter get() {
    return ComposerLocationProductsPresenter.create(this);
  }
}
