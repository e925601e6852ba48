/*
 * Keeps the minutiae button in the composer footer in step with the composer. On first draw or a
 * data change it asks the capability whether the button belongs. If so, it marks the button active
 * when minutiae are set, wires taps to the listener and shows or hides a badge. Every helper
 * re-reads the weakly held data provider and falls back to hidden, inactive or unchanged when the
 * provider has been collected, so a refresh after the provider is gone hides the button.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.capability.ComposerMinutiaeCapability;
import com.facebook.composer.minutiae.view.MinutiaeBadgeView;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.inject.Assisted;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ComposerMinutiaeFooterBarController implements ComposerEventHandler {

  private final ComposerMinutiaeCapability capability;
  private final LazyFooterView<BadgeableFooterButton> footerView;

  final ComposerMinutiaeFooterBarController$Listener listener;
  /**
   * Weakly held so the controller does not extend the provider's lifetime; each helper checks for
   * null.
   */
  private final WeakReference<ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider> providerRef;

  private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onMinutiaeClicked();
        }
      };

  @Inject
  public ComposerMinutiaeFooterBarController(
      @Assisted @Nonnull LazyFooterView<BadgeableFooterButton> footerView,
      @Assisted @Nonnull ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider,
      @Assisted @Nonnull ComposerMinutiaeFooterBarController$Listener listener,
      ComposerMinutiaeCapability capability) {
    this.capability = capability;
    this.providerRef =
        new WeakReference<ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider>(dataProvider);
    this.listener = listener;
    this.footerView = footerView;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    // There is no null check up front: a collected provider reaches shouldShowButton, which
    // returns false, so the button is hidden.
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        if (shouldShowButton()) {
          // Active means a minutiae value is set; a null getMinutiae, or a collected provider,
          // leaves the button inactive.
          footerView.getView().setActive(hasMinutiae());
          footerView.getView().setVisibility(View.VISIBLE);
          footerView.getView().setOnClickListener(onClickListener);
          updateBadge();
        } else {
          footerView.hide();
        }
        break;
    }
  }

  private void updateBadge() {
    ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return;
    }
    // The badge view is cast to MinutiaeBadgeView, so the footer button must have been built with
    // that badge type or this throws ClassCastException.
    if (dataProvider.shouldShowBadge()) {
      MinutiaeBadgeView badgeView = (MinutiaeBadgeView) footerView.getView().getBadgeView();
      badgeView.setData(dataProvider.getBadgeMinutiae());
      badgeView.setVisibility(View.VISIBLE);
    } else {
      // With no badge to show, the button's own hideBadge is used rather than changing the badge
      // view directly.
      footerView.getView().hideBadge();
    }
  }

  private boolean hasMinutiae() {
    ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    return dataProvider.getMinutiae() != null;
  }

  @VisibleForTesting
  boolean shouldShowButton() {
    ComposerMinutiaeFooterBarController$MinutiaeFooterBarDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    // The capability gets the composer type and target type, the attachment flag, whether an
    // edit may change tags, and whether the target is locked (a timeline or page composer).
    return capability.isAvailable(
        dataProvider.getConfiguration().composerType,
        dataProvider.getTargetData().targetType,
        dataProvider.hasAttachments(),
        dataProvider.getConfiguration().isEditTagEnabled,
        dataProvider.getConfiguration().isTargetDataLocked);
  }
}
