package com.facebook.common.util.injectable;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the injectable utilities of this package.
 */
public class UtilInjectableModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(JfifUtil.class).toInstance(JfifUtil.getInstance(null));
  }
}
