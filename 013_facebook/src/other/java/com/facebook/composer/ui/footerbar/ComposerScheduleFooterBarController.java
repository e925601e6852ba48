/*
 * Shows or hides a schedule button in the composer footer and forwards its clicks to a Listener.
 * On view creation or dataset change it checks the product, the consolidated-actions flag and the
 * composer model. It then either shows the button, using the selected icon when a schedule time is
 * set, or hides it. The model provider is held weakly and is looked up again on every check.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerDataProviders;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.ui.ComposerEventHandler;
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

public class ComposerScheduleFooterBarController implements ComposerEventHandler {
  private final LazyFooterView<ImageButton> footerView;
  private final WeakReference<ComposerDataProviders.ModelDataProvider> modelProviderRef;
  /**
   * Only Product.PAA can ever show this button. Any other product returns false before the model
   * is read.
   */
  private final Product product;
  /**
   * Read the opposite way to the publish-mode controller: a true flag hides this button, while an
   * unset flag counts as false and does not block it.
   */
  private final Provider<TriState> conolidatedActionsProvider;

  /**
   * Reads the listener field at click time, after the constructor has set it.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      listener.onScheduleFooterBarButtonClicked();
    }
  };

  final Listener listener;

  @Inject
  public ComposerScheduleFooterBarController(
          @Assisted @Nonnull LazyFooterView<ImageButton> footerView,
          @Assisted @Nonnull ComposerDataProviders.ModelDataProvider modelProvider,
          @Assisted @Nonnull Listener listener,
          Product product,
          @IsConsolidatedComposerActionsEnabled Provider<TriState> conolidatedActionsProvider
  ) {
    this.footerView = footerView;
    this.modelProviderRef = new WeakReference<>(modelProvider);
    this.listener = listener;
    this.product = product;
    this.conolidatedActionsProvider = conolidatedActionsProvider;
  }

  @Override
  public void handleEvent(ComposerEvent event) {
    switch (event) {
      case ON_CREATE_VIEW:
      case ON_DATASET_CHANGE:
        if (shouldShow()) {
          // Recomputed on each event, so setting or clearing the schedule time swaps the icon on
          // the next dataset change.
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
  boolean shouldShow() {
    ComposerDataProviders.ModelDataProvider provider = modelProviderRef.get();
    // Early exit for three cases: a non-PAA product, a collected provider, or the
    // consolidated-actions flag being true.
    if (!product.equals(Product.PAA) ||
        provider == null ||
        conolidatedActionsProvider.get().asBoolean(false)) {
      return false;
    }
    ComposerModel model = provider.getModel();
    // Same model checks as the publish-mode button, but without its EDIT and ALBUM_CREATION rules.
    // So an EDIT composer passes here if the other checks hold.
    return
        (model.capabilities.isSupported()) &&
        (!model.state.isPublishModeLocked()) &&
        (model.configuration.composerType != ComposerType.SHARE) &&
        (!model.state.isRestricted()) &&
        (!(model.state.getPromotion() != null) ||
         (PagesPromotionHelper.getPromotionStatus(
             model.state.getPromotion()) == 0));
  }

  @VisibleForTesting
  protected boolean isScheduled() {
    // False when the provider has been collected. Otherwise true exactly when the model state
    // holds a schedule time.
    ComposerDataProviders.ModelDataProvider provider = modelProviderRef.get();
    return provider != null && provider.getModel().state.getScheduleTime().isPresent();
  }

  public interface Listener {
    public void onScheduleFooterBarButtonClicked();
  }
}
