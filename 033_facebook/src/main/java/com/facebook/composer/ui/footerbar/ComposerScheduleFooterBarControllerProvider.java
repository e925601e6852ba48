/*
 * Assisted provider that builds schedule footer bar controllers. It combines the caller's view,
 * data provider and listener with the current product and a provider of the consolidated composer
 * actions flag.
 */
package com.facebook.composer.ui.footerbar;

import android.widget.ImageButton;

import com.facebook.common.util.TriState;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.pages.annotation.IsConsolidatedComposerActionsEnabled;

import javax.annotation.Nonnull;

public class ComposerScheduleFooterBarControllerProvider
    extends AbstractAssistedProvider<ComposerScheduleFooterBarController> {

  public ComposerScheduleFooterBarController createController(
      @Nonnull LazyFooterView<ImageButton> lazyFooterButton,
      @Nonnull ComposerScheduleFooterBarController$ScheduleFooterDataProvider footerDataProvider,
      @Nonnull ComposerScheduleFooterBarController$Listener listener) {
    // The flag goes in as a provider rather than a value, so the controller reads it afresh on
    // each visibility check instead of fixing it here.
    return new ComposerScheduleFooterBarController(
        lazyFooterButton,
        footerDataProvider,
        listener,
        ProductMethodAutoProvider.getInstance(this),
        getProviderWithAnnotation(TriState.class, IsConsolidatedComposerActionsEnabled.class));
  }
}
