/*
 * Defers getting the photo gallery launcher helper until get() is first called, then returns that
 * same instance on later calls. Because get() is synchronized, threads racing on the first call
 * fetch it only once.
 */
package com.facebook.attachments.photos.launcherhelper;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * The photo gallery launcher of the context, looked up on the first get() and kept.
 */
public class Lazy_PhotoGalleryLauncherHelper__com_facebook_attachments_photos_launcherhelper_PhotoGalleryLauncherHelper__INJECTED_BY_TemplateInjector
    implements Lazy<PhotoGalleryLauncherHelper> {

  private final InjectorLike injector;
  private PhotoGalleryLauncherHelper value;

  public Lazy_PhotoGalleryLauncherHelper__com_facebook_attachments_photos_launcherhelper_PhotoGalleryLauncherHelper__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public synchronized PhotoGalleryLauncherHelper get() {
    // If getInstance returned null, the next call would try again.
    if (value == null) {
      value = PhotoGalleryLauncherHelper.getInstance(injector);
    }
    return value;
  }
}
