/*
 * Builds a new MediaGalleryMenuOptions on each request, taking every constructor dependency from
 * the injector.
 */
package com.facebook.photos.mediagallery.widget;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.config.application.FbAppType;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.mediagallery.mutation.MediaMutationGenerator;
import com.facebook.ui.futures.TasksManager;
import com.facebook.ui.toaster.Toaster;

/**
 * Creates {@link MediaGalleryMenuOptions} with its injected dependencies.
 */
public final class MediaGalleryMenuOptionsAutoProvider extends
    AbstractProvider<MediaGalleryMenuOptions> {

  @Override
  public MediaGalleryMenuOptions get() {
    // Delegates to createMenuOptions, so each call returns a separate instance.
    return createMenuOptions();
  }

  public MediaGalleryMenuOptions createMenuOptions() {
    // The logged-in user id is passed as a provider bound with the LoggedInUserId annotation, so
    // the menu options read the id on demand rather than receiving a fixed string.
    return new MediaGalleryMenuOptions(getProviderWithAnnotation(String.class, LoggedInUserId.class),
        getInstance(FbAppType.class),
        getInstance(TasksManager.class),
        getInstance(SecureContextHelper.class),
        getInstance(MediaGalleryActionsGenerator.class),
        getInstance(Toaster.class),
        getInstance(UriIntentMapper.class),
        getInstance(MediaMutationGenerator.class),
        getInstance(FbErrorReporter.class));
  }
}
