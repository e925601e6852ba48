/*
 * Builds a ComposerCheckInFooterBarController per call, taking the tip manager, footer view, photo
 * data provider, listener and check-in data provider from the caller, and resolving the Context,
 * network manager and check-in capability through this assisted provider.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;

import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.composer.capability.ComposerCheckinCapability;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerCheckInFooterBarControllerProvider extends AbstractAssistedProvider<ComposerCheckInFooterBarController> {
  public ComposerCheckInFooterBarController createController(
      @Nonnull TipManager tipManager,
      @Nonnull LazyFooterView<BadgeableFooterButton> footerView,
      @Nonnull ComposerPhotoFooterBarController$PhotoFooterDataProvider photoDataProvider,
      @Nonnull ComposerCheckInFooterBarController$Listener listener,
      @Nonnull ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider) {
    // Argument order must match the controller's constructor, where the photo provider precedes
    // the listener and the check-in provider comes after it; the constructor also registers the
    // tooltip with the passed tip manager.
    return new ComposerCheckInFooterBarController(
        tipManager,
        footerView,
        photoDataProvider,
        listener,
        dataProvider,
        getInstance(Context.class),
        FbNetworkManager.getInstance(this),
        ComposerCheckinCapability.getInstance(this));
  }
}
