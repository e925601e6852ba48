/*
 * Supplies the photo menu fragment factory to the fragment factory mechanism as a one-element
 * list.
 */
package com.facebook.localcontent.menus;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of a page's photo menu screen, the fragment type the photo menu link opens.
 */
@Singleton
public class PagePhotoMenuFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static PagePhotoMenuFragmentFactoryInitializer instance;

  /**
   * Every call takes the class lock, with no unsynchronized first check. The injector goes unused
   * because the initializer has no dependencies.
   */
  public static PagePhotoMenuFragmentFactoryInitializer getInstance(InjectorLike injector) {
    synchronized (PagePhotoMenuFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new PagePhotoMenuFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public PagePhotoMenuFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Each call makes a new factory object; the factory has no fields, so all copies behave the
    // same.
    return ImmutableList.of(new PagePhotoMenuFragmentFactoryInitializer$PagePhotoMenuFragmentFactory());
  }
}
