/*
 * Supplies the page products fragment factory to the fragment factory mechanism as a one-element
 * list.
 */
package com.facebook.localcontent.popular;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of a page's products screen, the fragment type the page products link opens.
 */
@Singleton
public class PageProductFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static PageProductFragmentFactoryInitializer instance;

  /**
   * Every call takes the class lock, with no unsynchronized first check. The injector goes unused
   * because the initializer has no dependencies.
   */
  public static PageProductFragmentFactoryInitializer getInstance(InjectorLike injector) {
    synchronized (PageProductFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new PageProductFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public PageProductFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Each call makes a new factory object; the factory has no fields, so all copies behave the
    // same.
    return ImmutableList.of(new PageProductFragmentFactoryInitializer$PageProductFragmentFactory());
  }
}
