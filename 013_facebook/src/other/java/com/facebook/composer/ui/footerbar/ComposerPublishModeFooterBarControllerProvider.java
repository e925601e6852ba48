/*
 * Assisted factory that builds a ComposerPublishModeFooterBarController from the caller's footer
 * view, model provider and listener. It adds the consolidated-actions flag provider from
 * injection.
 */
package com.facebook.composer.ui.footerbar;

import android.widget.ImageButton;

import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.pages.annotation.IsConsolidatedComposerActionsEnabled;

import javax.annotation.Nonnull;

public class ComposerPublishModeFooterBarControllerProvider
      extends AbstractAssistedProvider<ComposerPublishModeFooterBarController> {
  public ComposerPublishModeFooterBarController create(
        @Nonnull final LazyFooterView<ImageButton> footerView,
        @Nonnull final ComposerDataProviders.ModelDataProvider modelProvider,
        @Nonnull final ComposerPublishModeFooterBarController.Listener listener) {
    // It passes a Provider, not a resolved TriState, so the flag is read again on each shouldShow
    // call and can change between events.
    return new ComposerPublishModeFooterBarController(
        footerView,
        modelProvider,
        listener,
        getProviderWithAnnotation(TriState.class, IsConsolidatedComposerActionsEnabled.class));
  }
}
