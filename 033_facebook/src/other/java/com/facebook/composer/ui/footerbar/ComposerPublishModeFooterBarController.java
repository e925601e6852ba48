/*
 * Shows or hides the publish mode button in the composer footer bar. On the first draw and on each
 * dataset change, it checks the product, a quick experiment's config, and the composer's target,
 * composition, share parameters and configuration. Eligible composers get the button with a fixed
 * icon and a click listener that reports a tap with no media; all others have it hidden. The data
 * provider is held weakly, and a collected provider hides the button.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.LazyQEConfig;
import com.facebook.composer.abtest.PagesComposerQuickExperiment;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.config.application.Product;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerPublishModeFooterBarController implements ComposerEventHandler {
  /**
   * Weak so the controller does not keep the data provider alive; shouldShowFooterButton treats a
   * cleared reference as "hide".
   */
  private final WeakReference<ComposerPublishModeFooterBarController$PublishModeFooterDataProvider> dataProvider;
  private final LazyFooterView<ImageButton> footerView;
  /**
   * Built in the constructor from the experiment controller and the experiment, then consulted on
   * each visibility check for its publishModeEnabled switch.
   */
  private final LazyQEConfig<PagesComposerQuickExperiment.Config> experimentConfig;
  final ComposerPublishModeFooterBarController$Listener listener;
  private final Product product;

  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The button carries no media item, so null is reported to the listener.
      listener.onMediaSelected(null);
    }
  };

  @Inject
  public ComposerPublishModeFooterBarController(
      @Assisted @Nonnull LazyFooterView<ImageButton> lazyFooterView,
      @Assisted @Nonnull ComposerPublishModeFooterBarController$PublishModeFooterDataProvider footerDataProvider,
      @Assisted @Nonnull ComposerPublishModeFooterBarController$Listener listener,
      QuickExperimentController quickExperimentController,
      PagesComposerQuickExperiment pagesComposerQuickExperiment,
      Product product) {
    this.footerView = lazyFooterView;
    this.dataProvider =
        new WeakReference<ComposerPublishModeFooterBarController$PublishModeFooterDataProvider>(
            footerDataProvider);
    this.listener = listener;
    this.experimentConfig = LazyQEConfig.of(quickExperimentController,
        pagesComposerQuickExperiment);
    this.product = product;
  }

  /**
   * Only the first draw and dataset changes refresh the button; other events leave it untouched.
   */
  @Override
  public void onComposerEvent(ComposerEvent event) {
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        if (shouldShowFooterButton()) {
          footerView.getView().setImageResource(R.drawable.three_dots_grey_l);
          footerView.getView().setVisibility(View.VISIBLE);
          footerView.getView().setOnClickListener(clickListener);
        } else {
          footerView.hide();
        }
        break;
    }
  }

  @VisibleForTesting
  boolean shouldShowFooterButton() {
    ComposerPublishModeFooterBarController$PublishModeFooterDataProvider dataProvider =
        this.dataProvider.get();
    if (dataProvider == null) {
      return false;
    }

    ComposerTargetData targetData = dataProvider.getTargetData();
    Composition composition = dataProvider.getComposition();
    ComposerShareParams shareParams = dataProvider.getShareParams();
    ComposerConfiguration configuration = dataProvider.getConfiguration();

    // PAA always qualifies at this step; any other product qualifies only when the experiment
    // config enables publish mode.
    if (!(product == Product.PAA || experimentConfig.get().publishModeEnabled)) {
      return false;
    }

    // Edit composers go on only when tag editing is enabled; other composer types continue to the
    // checks below.
    if (configuration.composerType == ComposerType.EDIT && !configuration.isEditTagEnabled) {
      return false;
    }

    // Share params may be null or carry a null shareable, and either passes. A post sharing
    // something with a shareable fails, as do an album creation composer and a composition with a
    // nonzero recommended budget.
    return targetData.isPageTarget()
        && !composition.hasVideo()
        && (shareParams == null || shareParams.shareable == null)
        && configuration.composerType != ComposerType.ALBUM_CREATION
        && !composition.hasTargetAlbum()
        && (composition.getBudgetRecommendation() == null ||
          PagesPromotionHelper.getBudgetAmount(composition.getBudgetRecommendation()) == 0);
  }
}
