/*
 * Supplies the media gallery's fragment factory as one IFragmentFactoryInitializer, which
 * MediaGalleryModule adds to that multibinding.
 */
package com.facebook.photos.mediagallery;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of the media gallery screen, the fragment type that
 * {@link DefaultMediaGalleryLauncher} opens.
 */
@Singleton
public class MediaGalleryFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static MediaGalleryFragmentFactoryInitializer instance;

  public static MediaGalleryFragmentFactoryInitializer getInstance(InjectorLike injector) {
    synchronized (MediaGalleryFragmentFactoryInitializer.class) {
      // Built once per process under the class lock. Unlike DefaultMediaGalleryLauncher, it
      // ignores the injector, since this class has no dependencies.
      if (instance == null) {
        instance = new MediaGalleryFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public MediaGalleryFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // A new factory is made on each call, which works because the factory holds no state.
    return ImmutableList.of(
        new MediaGalleryFragmentFactoryInitializer$MediaGalleryFragmentFactory());
  }
}
