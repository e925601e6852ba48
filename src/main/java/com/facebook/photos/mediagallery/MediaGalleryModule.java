package com.facebook.photos.mediagallery;

import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.photos.consumptiongallery.ConsumptionPhotoModule;
import com.facebook.photos.crop.activity.CropImageModule;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;

/**
 * The module that the app's module list names for com.facebook.photos.mediagallery: galleries
 * are opened through the default launcher; its menu opens the crop screen, whose module it installs.
 * It installs the consumption photo gallery's module too (its photo links, photo cache and menu),
 * and registers the gallery screen's fragment factory.
 */
public class MediaGalleryModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(CropImageModule.class);
    installModule(ConsumptionPhotoModule.class);
    bind(MediaGalleryLauncher.class).to(DefaultMediaGalleryLauncher.class);
    bindMulti(IFragmentFactoryInitializer.class).add(MediaGalleryFragmentFactoryInitializer.class);
  }
}
