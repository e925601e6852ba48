/*
 * Builds a ComposerMinutiaeFooterBarController per call from the caller's badgeable footer view,
 * data provider and listener plus the minutiae capability taken from this assisted provider's
 * injector.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.composer.capability.ComposerMinutiaeCapability;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerMinutiaeFooterBarControllerProvider extends AbstractAssistedProvider<ComposerMinutiaeFooterBarController> {
  public ComposerMinutiaeFooterBarController createController(
      @Nonnull LazyFooterView<BadgeableFooterButton> footerView,
      @Nonnull ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider,
      @Nonnull ComposerMinutiaeFooterBarController$Listener listener) {
    // A new controller each call; only the capability comes from the injector.
    return new ComposerMinutiaeFooterBarController(
        footerView,
        dataProvider,
        listener,
        ComposerMinutiaeCapability.getInstance(this));
  }
}
