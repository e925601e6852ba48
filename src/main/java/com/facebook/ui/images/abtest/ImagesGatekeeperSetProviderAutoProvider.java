/*
 * Supplies ImagesGatekeeperSetProvider to the injector through that class's own static factory.
 */
package com.facebook.ui.images.abtest;

import com.facebook.inject.AbstractProvider;

public final class ImagesGatekeeperSetProviderAutoProvider extends AbstractProvider<ImagesGatekeeperSetProvider> {
  @Override
  public ImagesGatekeeperSetProvider get() {
    // Passes itself as the InjectorLike argument.
    return ImagesGatekeeperSetProvider.getInstance(this);
  }
}
