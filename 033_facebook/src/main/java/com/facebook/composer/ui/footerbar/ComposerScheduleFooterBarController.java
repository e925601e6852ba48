/*
 * Controls the schedule button in the composer footer bar. On the first draw and on each dataset
 * change, it decides from the product, a consolidated actions flag and the current composition
 * whether the button applies. If so, it shows the button with a selected or plain icon; otherwise
 * it hides it. A tap calls the listener with no media item. The data provider is held weakly, and
 * a collected provider counts as both hidden and not scheduled.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.config.application.Product;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.pages.annotation.IsConsolidatedComposerActionsEnabled;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.annotation.Nullable;

public class ComposerScheduleFooterBarController implements ComposerEventHandler {
  /**
   * Kept as a provider and read on every visibility check, so a change in the flag takes effect at
   * the next event.
   */
  private final Provider<TriState> consolidatedActionsProvider;
  private final LazyFooterView<ImageButton> footerView;
  final ComposerScheduleFooterBarController$Listener listener;
  private final Product product;

  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // The button carries no media of its own, so null is reported.
      listener.onMediaSelected(null);
    }
  };
  private final WeakReference<ComposerScheduleFooterBarController$ScheduleFooterDataProvider> providerRef;

  @Inject
  public ComposerScheduleFooterBarController(
      @Assisted @Nonnull LazyFooterView<ImageButton> lazyFooterView,
      @Assisted @Nonnull ComposerScheduleFooterBarController$ScheduleFooterDataProvider footerDataProvider,
      @Assisted @Nonnull ComposerScheduleFooterBarController$Listener listener,
      Product product,
      @IsConsolidatedComposerActionsEnabled Provider<TriState> consolidatedActionsProvider) {
    this.footerView = lazyFooterView;
    this.providerRef =
        new WeakReference<ComposerScheduleFooterBarController$ScheduleFooterDataProvider>(
            footerDataProvider);
    this.listener = listener;
    this.product = product;
    this.consolidatedActionsProvider = consolidatedActionsProvider;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        if (shouldShowFooterButton()) {
          // The selected icon appears only when the composition already has a scheduled time.
          footerView.getView().setImageResource(
              isScheduled() ? R.drawable.icon_schedule_selected : R.drawable.icon_schedule);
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
    // Only the PAA product can show the button, and only while consolidated actions are off; the
    // flag is read with false as its fallback.
    if (!product.equals(Product.PAA) || consolidatedActionsProvider.get().asBoolean(false)) {
      return false;
    }

    ComposerScheduleFooterBarController$ScheduleFooterDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return false;
    }

    Composition composition = dataProvider.getComposition();
    // Every clause must hold: a page target, no video, not a share composer, no target album, and
    // either no budget recommendation or one whose amount is zero. For example, a page post with a
    // nonzero recommended budget hides the button.
    return dataProvider.getTargetData().isPageTarget()
        && !composition.hasVideo()
        && dataProvider.getConfiguration().composerType != ComposerType.SHARE
        && !composition.hasTargetAlbum()
        && (composition.getBudgetRecommendation() == null ||
            PagesPromotionHelper.getBudgetAmount(composition.getBudgetRecommendation()) == 0);
  }

  @VisibleForTesting
  protected boolean isScheduled() {
    ComposerScheduleFooterBarController$ScheduleFooterDataProvider dataProvider = providerRef.get();
    return dataProvider != null && dataProvider.getComposition().getScheduledTime().isPresent();
  }
}
