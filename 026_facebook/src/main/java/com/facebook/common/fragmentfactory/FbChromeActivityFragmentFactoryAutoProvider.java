/*
 * Supplies FbChromeActivityFragmentFactory through the injection framework. Each get() builds a
 * new factory from what getSet returns for IFragmentFactoryInitializer.
 */
package com.facebook.common.fragmentfactory;

import com.facebook.inject.AbstractProvider;

public final class FbChromeActivityFragmentFactoryAutoProvider extends AbstractProvider<FbChromeActivityFragmentFactory> {

  @Override
  public FbChromeActivityFragmentFactory get() {
    return createFragmentFactory();
  }

  public FbChromeActivityFragmentFactory createFragmentFactory() {
    return new FbChromeActivityFragmentFactory(getSet(IFragmentFactoryInitializer.class));
  }
}
