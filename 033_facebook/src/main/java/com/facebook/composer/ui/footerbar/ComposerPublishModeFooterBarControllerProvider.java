/*
 * Assisted provider that hands out publish mode footer bar controllers, combining three objects
 * supplied by the caller with the application resources resolved through the injector.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.widget.ImageButton;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerPublishModeFooterBarControllerProvider
    extends AbstractAssistedProvider<ComposerPublishModeFooterBarController> {

  /**
   * Builds the controller from the three caller arguments and the app's resources.
   */
  public ComposerPublishModeFooterBarController createController(
      @Nonnull LazyFooterView<ImageButton> lazyFooterButton,
      @Nonnull ComposerPublishModeFooterBarController$PublishModeFooterDataProvider footerDataProvider,
      @Nonnull ComposerPublishModeFooterBarController$Listener listener) {
    // The caller's arguments pass through unchanged and in the order received, and every call
    // builds a separate controller.
    return new ComposerPublishModeFooterBarController(
        lazyFooterButton,
        footerDataProvider,
        listener,
        ResourcesMethodAutoProvider.getInstance(this));
  }
}
