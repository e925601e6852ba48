/*
 * Shows, hides and labels the composer's boost footer button from the current composer model. On
 * each view-creation or data-change event it checks that the viewer can promote for the page, the
 * composition allows promotion and the publish mode is normal. If so, it shows the button, sends
 * clicks to the listener and sets text that is either a plain promote label or one naming the
 * budget already set. The model is read through a weak reference each time, so a collected
 * provider makes the button hide.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.ComposerDataProviders;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.inject.Assisted;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.facebook.resources.ui.FbTextView;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * The boost button only appears if user has permissions to boost on a page.
 */
public class ComposerBoostFooterBarController implements ComposerEventHandler {
  final ComposerBoostFooterBarController.Listener listener;
  private final LazyFooterView<FbTextView> footerView;
  /**
   * Held weakly; getModel returns null once the provider is gone, and both shouldShow and
   * buildSubtitle treat that as having no model.
   */
  private final WeakReference<ComposerDataProviders.ModelDataProvider> dataProviderRef;
  private final Context context;
  /**
   * Rebuilt on every buildSubtitle call, using the default locale's currency.
   */
  private NumberFormat currencyFormat;

  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      listener.onBoostClicked();
    }
  };

  @Inject
  public ComposerBoostFooterBarController(
      @Assisted @Nonnull LazyFooterView<FbTextView> footerView,
      @Assisted @Nonnull ComposerDataProviders.ModelDataProvider dataProvider,
      @Assisted @Nonnull ComposerBoostFooterBarController.Listener listener,
      Context context) {
    this.footerView = footerView;
    this.dataProviderRef = new WeakReference<>(dataProvider);
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onComposerEvent(ComposerEvent event) {
    // Other events are ignored, so the footer keeps whatever state the last view-creation or
    // data-change event gave it.
    switch (event) {
      case ON_CREATE_VIEW:
      case ON_DATASET_CHANGE:
        if (shouldShow()) {
          footerView.getView().setVisibility(shouldShow() ? View.VISIBLE
              : View.GONE);
          footerView.getView().setOnClickListener(clickListener);
          footerView.getView().setText(buildSubtitle());
        } else {
          footerView.hide();
        }
        break;
    }
  }

  private String buildSubtitle() {
    // With at least zero and at most two fraction digits, a whole amount prints without decimals
    // and a fractional one keeps up to two places.
    currencyFormat = NumberFormat.getCurrencyInstance();
    currencyFormat.setMaximumFractionDigits(2);
    currencyFormat.setMinimumFractionDigits(0);

    String subtitle;
    ComposerModel composerModel = getModel();
    if (composerModel != null && composerModel.composition != null &&
      composerModel.composition.getPromotionBudget() != null) {
      int promotedCents = PagesPromotionHelper.getPromotedAmount(composerModel.composition.getPromotionBudget());
      // A non-positive promoted amount gets the same generic promote text as a missing budget.
      if (promotedCents <= 0) {
        subtitle = context.getString(R.string.promote_story);
      } else {
        String promotedDollars = currencyFormat.format(promotedCents /
            composerModel.composition.getPromotionBudget().amountOffset);
        subtitle = context.getString(R.string.story_promotion_promoted_for, promotedDollars);
      }
    } else {
      subtitle = context.getString(R.string.promote_story);
    }

    return subtitle;
  }

  @VisibleForTesting
  boolean shouldShow() {
    ComposerModel composerModel = getModel();
    return (composerModel != null
        && composerModel.pageData != null
        && composerModel.pageData.canViewerPromoteForPage
        && !composerModel.composition.blocksPromotion()
        && composerModel.composition.getPublishMode() == PublishMode.NORMAL);
  }

  private ComposerModel getModel() {
    final ComposerDataProviders.ModelDataProvider dataProvider = dataProviderRef.get();
    return dataProvider == null ? null : dataProvider.getModel();
  }

}
