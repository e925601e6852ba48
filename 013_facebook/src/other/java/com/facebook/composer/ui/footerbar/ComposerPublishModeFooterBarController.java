/*
 * Shows or hides a footer-bar image button that offers publish-mode choices, and re-decides on
 * every view-creation or dataset-change event. On each such event it reads the composer model
 * through a weakly held provider and runs shouldShow. If the checks pass, it sets the icon, makes
 * the button visible and attaches a click listener. Otherwise it calls hide on the lazy footer
 * view. Clicks are forwarded to the Listener given at construction. Once the weakly held provider
 * has been collected, getModel yields null and the next event hides the button.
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
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.pages.annotation.IsConsolidatedComposerActionsEnabled;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Controller managing behavior and state of the publish mode button in the composer footer.
 */
public class ComposerPublishModeFooterBarController implements ComposerEventHandler {
  private final LazyFooterView<ImageButton> footerView;
  /**
   * Held weakly, so this controller does not keep the provider alive. When the reference is
   * cleared, getModel returns null and shouldShow returns false.
   */
  private final WeakReference<ComposerDataProviders.ModelDataProvider> modelProviderRef;
  private final Provider<TriState> consolidatedActionsProvider;

  /**
   * The listener field is read only when a click happens, which is after the constructor has
   * assigned it. This is so even though this initializer runs before the constructor body.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      listener.onPublishModeFooterBarButtonClicked();
    }
  };

  final Listener listener;

  @Inject
  public ComposerPublishModeFooterBarController(
      @Assisted @Nonnull LazyFooterView<ImageButton> footerView,
      @Assisted @Nonnull ComposerDataProviders.ModelDataProvider modelProvider,
      @Assisted @Nonnull Listener listener,
      @IsConsolidatedComposerActionsEnabled Provider<TriState> consolidatedActionsProvider) {
    this.footerView = footerView;
    this.modelProviderRef = new WeakReference<>(modelProvider);
    this.listener = listener;
    this.consolidatedActionsProvider = consolidatedActionsProvider;
  }

  @Override
  public void handleEvent(ComposerEvent event) {
    // Only these two events do anything, and both re-run the full check, so a dataset change can
    // turn the button on or off.
    switch (event) {
      case ON_CREATE_VIEW:
      case ON_DATASET_CHANGE:
        if (shouldShow()) {
          // Icon, visibility and click listener are all set again on every showing pass, not just
          // the first one.
          footerView.getView().setImageResource(R.drawable.three_dots_light_grey_l);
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
    // Every condition must hold. The model must be present, the consolidated-actions flag must be
    // true (an unset flag counts as false), and an EDIT composer needs edit tagging enabled.
    // Capabilities must be supported, publish mode must not be locked, the type must be neither
    // SHARE nor ALBUM_CREATION, and the state must not be restricted. Finally, there must be no
    // promotion or one whose status is 0. For example, an EDIT composer with isEditTagEnabled
    // false returns false.
    ComposerModel model = getModel();
    return
         (model != null)
      && (consolidatedActionsProvider.get().asBoolean(false))
      && ((model.configuration.composerType != ComposerType.EDIT) || model.configuration.isEditTagEnabled)
      && (model.capabilities.isSupported())
      && (!model.state.isPublishModeLocked())
      && (model.configuration.composerType != ComposerType.SHARE)
      && (model.configuration.composerType != ComposerType.ALBUM_CREATION)
      && (!model.state.isRestricted())
      && ((!(model.state.getPromotion() != null))
          || (PagesPromotionHelper.getPromotionStatus(model.state.getPromotion()) == 0));
  }

  /**
   * Receives the button's clicks. The controller itself changes no model state on click.
   */
  public interface Listener {
    public void onPublishModeFooterBarButtonClicked();
  }

  /**
   * Returns null, not a stale model, when the provider has been garbage-collected.
   */
  private ComposerModel getModel() {
    ComposerDataProviders.ModelDataProvider provider = modelProviderRef.get();
    return provider == null ? null : provider.getModel();
  }
}
