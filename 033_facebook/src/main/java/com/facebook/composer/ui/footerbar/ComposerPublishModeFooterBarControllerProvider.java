package com.facebook.composer.ui.footerbar;

import android.widget.ImageButton;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.abtest.PagesComposerQuickExperiment;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class ComposerPublishModeFooterBarControllerProvider
    extends AbstractAssistedProvider<ComposerPublishModeFooterBarController> {

  /**
   * Builds the controller from the three caller arguments. QuickExperimentController is looked up
   * by class, and the experiment and product come from their auto providers.
   */
  public ComposerPublishModeFooterBarController createController(
      @Nonnull LazyFooterView<ImageButton> lazyFooterButton,
      @Nonnull ComposerPublishModeFooterBarController$PublishModeFooterDataProvider footerDataProvider,
      @Nonnull ComposerPublishModeFooterBarController$Listener listener) {
    return new ComposerPublishModeFooterBarController(
        lazyFooterButton,
        footerDataProvider,
        listener,
        getInstance(QuickExperimentController.class),
        PagesComposerQuickExperiment.getInstance(this),
        ProductMethodAutoProvider.getInstance(this));
  }
}
