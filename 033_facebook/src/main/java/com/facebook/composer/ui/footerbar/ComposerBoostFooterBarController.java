/*
 * Drives the footer button that offers to promote a post: on first draw or a dataset change it
 * decides from page data and the composition whether the button may appear, and if so makes it
 * visible, attaches a click handler and sets a label that may include the recommended budget as
 * currency. Taps are forwarded to the listener's onBoostClicked. The data provider is held only
 * weakly, and both canShow and the label builder throw with a message once it has been collected.
 * Events other than ON_FIRST_DRAW and ON_DATASET_CHANGE are ignored.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.intent.ComposerPageData;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.facebook.resources.ui.FbTextView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ComposerBoostFooterBarController implements ComposerEventHandler {
  private final LazyFooterView<FbTextView> footerView;
  final ComposerBoostFooterBarController$Listener listener;
  /**
   * Weak, so this controller does not keep the provider alive; every dereference goes through
   * Preconditions.checkNotNull and throws NullPointerException once the referent is gone.
   */
  private final WeakReference<ComposerBoostFooterBarController$BoostFooterDataProvider> dataProviderRef;
  private final Context context;

  /**
   * Replaced by a new formatter on each buildPromotionText call, so it only ever holds the
   * formatter from the latest label.
   */
  private NumberFormat numberFormat;

  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      listener.onBoostClicked();
    }
  };

  @Inject
  public ComposerBoostFooterBarController(
      @Assisted @Nonnull LazyFooterView<FbTextView> footerView,
      @Assisted @Nonnull ComposerBoostFooterBarController$BoostFooterDataProvider dataProvider,
      @Assisted @Nonnull ComposerBoostFooterBarController$Listener listener,
      Context context) {
    this.footerView = footerView;
    this.dataProviderRef = new WeakReference<ComposerBoostFooterBarController$BoostFooterDataProvider>(dataProvider);
    this.listener = listener;
    this.context = context;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        // Both event cases share this branch; any other event leaves the button as it was.
        if (!this.canShow()) {
          this.footerView.hide();
        } else {
          // Only reached after canShow() returned true, so this yields VISIBLE unless the
          // provider's state changes between the two calls.
          this.footerView.getView().setVisibility(this.canShow() ? View.VISIBLE : View.GONE);
          this.footerView.getView().setOnClickListener(this.clickListener);
          this.footerView.getView().setText(buildPromotionText());
        }
        break;
    }
  }

  private String buildPromotionText() {
    // Currency format for the default locale with up to two fraction digits and none required, so
    // a whole value prints with no decimals, e.g. 20 formats as $20 under a US locale.
    numberFormat = NumberFormat.getCurrencyInstance();
    numberFormat.setMaximumFractionDigits(2);
    numberFormat.setMinimumFractionDigits(0);

    Composition composition = Preconditions.checkNotNull(dataProviderRef.get(), "dataProvider was garbage collected").getComposition();
    String promotionButtonText;

    if (composition != null && composition.getBudgetRecommendation() != null) {
      long amount = PagesPromotionHelper.getBudgetAmount(composition.getBudgetRecommendation());

      // A recommendation whose amount is zero or negative falls back to the plain promote label,
      // as does a missing composition or recommendation.
      if (amount <= 0) {
        promotionButtonText = context.getString(R.string.promote_story);
      } else {
        // The amount is scaled down by the recommendation's currency offset before formatting,
        // e.g. an amount of 2000 with an offset of 100 gives 20, shown as $20.
        promotionButtonText = context.getString(R.string.story_promotion_promoted_for,
            numberFormat.format(amount / composition.getBudgetRecommendation().getCurrencyOffset()));
      }
    } else {
      promotionButtonText = context.getString(R.string.promote_story);
    }
    return promotionButtonText;
  }

  @VisibleForTesting
  boolean canShow() {
    ComposerBoostFooterBarController$BoostFooterDataProvider provider = Preconditions.checkNotNull(dataProviderRef.get(),
            "dataProvider was garbage collected");
    ComposerPageData composerPageData = provider.getPageData();
    Composition composition = provider.getComposition();
    // True only when page data exists, the viewer can promote for that page, no target album is
    // set and the publish mode is NORMAL; the composition is read only once the page-data checks
    // have passed.
    boolean returnValue = composerPageData != null && composerPageData.canViewerPromoteForPage
            && !composition.hasTargetAlbum() && composition.getPublishMode() == PublishMode.NORMAL;

    return returnValue;
  }
}
