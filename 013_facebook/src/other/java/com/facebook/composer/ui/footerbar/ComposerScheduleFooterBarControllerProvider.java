/*
 * Assisted factory for ComposerScheduleFooterBarController. It combines the caller's footer view,
 * model provider and listener with the injected Product and consolidated-actions flag provider.
 */
package com.facebook.composer.ui.footerbar;

import android.widget.ImageButton;

import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders;
import com.facebook.config.application.Product;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.pages.annotation.IsConsolidatedComposerActionsEnabled;

import javax.annotation.Nonnull;

public class ComposerScheduleFooterBarControllerProvider
      extends AbstractAssistedProvider<ComposerScheduleFooterBarController> {
  public ComposerScheduleFooterBarController create(
        @Nonnull final LazyFooterView<ImageButton> footerView,
        @Nonnull final ComposerDataProviders.ModelDataProvider modelProvider,
        @Nonnull final ComposerScheduleFooterBarController.Listener listener
  ) {
    // Product is resolved once here and fixed for the controller's life, while the flag stays a
    // Provider and is read per check.
    return new ComposerScheduleFooterBarController(
        footerView,
        modelProvider,
        listener,
        getInstance(Product.class),
        getProviderWithAnnotation(TriState.class, IsConsolidatedComposerActionsEnabled.class));
  }
}
