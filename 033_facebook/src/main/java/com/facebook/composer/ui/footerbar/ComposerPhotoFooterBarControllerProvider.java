/*
 * Builds a photo footer bar controller for the composer by pairing the caller's lazy footer view,
 * data provider and listener with the photo capability and resources resolved through the
 * injector.
 */
package com.facebook.composer.ui.footerbar;

import android.widget.ImageButton;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.capability.ComposerPhotoCapability;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerPhotoFooterBarControllerProvider
    extends AbstractAssistedProvider<ComposerPhotoFooterBarController> {

  public ComposerPhotoFooterBarController createController(
      @Nonnull LazyFooterView<ImageButton> lazyFooterView,
      @Nonnull ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider,
      @Nonnull ComposerPhotoFooterBarController$Listener listener) {
    // Each call constructs a separate controller, with the capability and resources looked up
    // through this provider at call time.
    return new ComposerPhotoFooterBarController(
        lazyFooterView,
        dataProvider,
        listener,
        ComposerPhotoCapability.getInstance(this),
        ResourcesMethodAutoProvider.getInstance(this));
  }
}
