/*
 * Installs the fragment factory support and adds the rating section's factory initializer to the
 * shared set of initializers.
 */
package com.facebook.ratingsection.module;

import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ratingsection.fragment.RatingSectionFragmentFactoryInitializer;

/**
 * The rating section: its fragment factory joins the chrome activity's factories.
 */
public class RatingSectionModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // FragmentFactoryModule is installed before the multibinding is added.
    installModule(FragmentFactoryModule.class);
    // bindMulti collects initializers into one set that other modules can also add to.
    bindMulti(IFragmentFactoryInitializer.class)
        .add(RatingSectionFragmentFactoryInitializer.class);
  }
}
