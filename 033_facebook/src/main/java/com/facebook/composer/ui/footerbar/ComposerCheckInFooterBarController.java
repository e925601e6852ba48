/*
 * Shows or hides the check-in footer button on first draw and dataset change by asking the
 * check-in capability about the composer type, target type and tagging flags. When shown, the
 * button's image reflects whether a place is already set and its badge shows a count taken from
 * the location state. The constructor also registers with the TipManager a tooltip controller for
 * TAG_PLACE_AFTER_PHOTO, which offers the tip only when photos exist, no place is tagged and the
 * network is connected. Tapping the button or the tooltip both call onCheckInClicked. Both data
 * providers are held weakly, and each lookup treats a collected provider as "cannot show".
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition$Type;
import com.facebook.composer.capability.ComposerCheckinCapability;
import com.facebook.composer.tip.Tip;
import com.facebook.composer.tip.TipControllerInterface;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.places.checkin.animations.TagPlaceAnimationView;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import com.facebook.fbui.tooltip.Tooltip$OnTooltipClickListener;
import com.facebook.fbui.tooltip.Tooltip$Theme;

/**
 * Controller for showing and hiding the places entry point, based on if we can check in somewhere.
 * We show the button if someone can check in somewhere
 */
public class ComposerCheckInFooterBarController implements ComposerEventHandler {
  /**
   * Weak references: once either provider is collected, canShow and the tip check return false and
   * updateBadge does nothing.
   */
  final WeakReference<ComposerCheckInFooterBarController$CheckInFooterDataProvider> dataProviderRef;
  final WeakReference<ComposerPhotoFooterBarController$PhotoFooterDataProvider> photoProviderRef;
  final LazyFooterView<BadgeableFooterButton> footerView;
  final ComposerCheckInFooterBarController$Listener listener;
  final Context context;
  final FbNetworkManager networkManager;
  private final ComposerCheckinCapability checkinCapability;

  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      listener.onCheckInClicked();
    }
  };

  @Inject
  public ComposerCheckInFooterBarController(
      @Assisted @Nonnull final TipManager tipManager,
      @Assisted @Nonnull LazyFooterView<BadgeableFooterButton> footerView,
      @Assisted @Nonnull ComposerPhotoFooterBarController$PhotoFooterDataProvider photoDataProvider,
      @Assisted @Nonnull ComposerCheckInFooterBarController$Listener listener,
      @Assisted @Nonnull ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider,
      Context context,
      FbNetworkManager fbNetworkManager,
      ComposerCheckinCapability checkinCapability) {
    this.dataProviderRef = new WeakReference<ComposerCheckInFooterBarController$CheckInFooterDataProvider>(dataProvider);
    this.context = context;
    this.networkManager = fbNetworkManager;
    this.checkinCapability = checkinCapability;
    this.photoProviderRef = new WeakReference<ComposerPhotoFooterBarController$PhotoFooterDataProvider>(photoDataProvider);
    this.listener = listener;
    this.footerView = footerView;
    // Registration happens at construction, so the tip manager holds the tip controller before any
    // composer event has reached this class.
    registerTip(tipManager);
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = dataProviderRef.get();
        // A collected provider and a failed capability check both hide the button.
        if (dataProvider == null || !canShow()) {
          this.footerView.hide();
        } else {
          // Active swaps in the active image resource, which BadgeableFooterButton picks from its
          // two configured ids.
          this.footerView.getView().setActive(dataProvider.hasPlace());
          this.footerView.getView().setVisibility(View.VISIBLE);
          this.footerView.getView().setOnClickListener(clickListener);
          updateBadge();
        }
        break;
    }
  }

  private void updateBadge() {
    ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider == null) {
      return;
    }

    // An absent location state counts as zero, which hides the badge.
    int taggedMediaCount = dataProvider.getLocationState().isPresent() ? dataProvider.getLocationState().get() : 0;
    if (taggedMediaCount != 0) {
      // The cast requires the button's badge layout to inflate a TagPlaceAnimationView;
      // getBadgeView inflates and adds it on first use and reuses it afterwards.
      TagPlaceAnimationView animationView = (TagPlaceAnimationView) this.footerView.getView().getBadgeView();
      animationView.setCount(taggedMediaCount);
      animationView.setVisibility(View.VISIBLE);
    } else {
      // hideBadge does nothing when the badge was never inflated.
      this.footerView.getView().hideBadge();
    }
  }

  @VisibleForTesting
  boolean canShow() {
    ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider == null) {
      return false;
    } else {
      // The capability alone decides visibility; this same check is also the first condition of
      // the tooltip's canShow.
      return this.checkinCapability.isAvailable(
              dataProvider.getComposerType(),
              dataProvider.getTargetType(),
              dataProvider.isEditTagEnabled(),
              dataProvider.isLocationTaggingDisabled());
    }
  }

  private void registerTip(TipManager tipManager) {

    // Tooltip state lives in this anonymous controller; only the most recently created tooltip is
    // remembered.
    final TipControllerInterface controller = new TipControllerInterface() {
      Tooltip tooltip;

      @Override
      public void setCompletionCallback(@Nullable final Runnable completer) {
        // View.post defers tooltip creation to the view's UI message queue, so the tooltip is
        // built and anchored on the button after the current work finishes.
        footerView.getView().post(new Runnable() {

          @Override
          public void run() {
            tooltip = new Tooltip(context);
            tooltip.setDescription(getHintResId());
            tooltip.setTheme(Tooltip$Theme.BLUE);
            tooltip.setAutoHideDelay(-1);
            tooltip.setOnTooltipClickListener(new Tooltip$OnTooltipClickListener() {

              @Override
              public void onTooltipClick(Tooltip tooltip) {
                // Tapping the tooltip behaves like tapping the button itself.
                listener.onCheckInClicked();
              }
            });
            tooltip.show(footerView.getView());
          }
        });
      }

      @Override
      public boolean canShow() {
        ComposerCheckInFooterBarController$CheckInFooterDataProvider checkInDataProvider = dataProviderRef.get();
        ComposerPhotoFooterBarController$PhotoFooterDataProvider photoDataProvider = photoProviderRef.get();
        if (checkInDataProvider == null || photoDataProvider == null) {
          return false;
        }

        boolean isComposeTypeRecommendation = checkInDataProvider.getComposerType() == ComposerType.RECOMMENDATION;
        // Every condition must hold, e.g. a status with photos, no place, an open connection and a
        // non-recommendation composer still gets no tip if its composition type is
        // OPEN_GRAPH_ACTION or NO_ATTACHMENTS.
        return ComposerCheckInFooterBarController.this.canShow()
            && photoDataProvider.hasPhotos()
            && !checkInDataProvider.hasPlace()
            && networkManager.isConnected()
            && !isComposeTypeRecommendation
            && checkInDataProvider.getCompositionType() != Composition$Type.OPEN_GRAPH_ACTION
            && checkInDataProvider.getCompositionType() != Composition$Type.NO_ATTACHMENTS;
      }

      @Override
      public boolean isActive() {
        // Dismisses the tooltip as a side effect; because the field is never cleared, every call
        // after the first tooltip appears returns true.
        boolean sign = false;
        if (tooltip != null) {
          tooltip.dismiss();
          sign = true;
        }
        return sign;
      }

      @Override
      public boolean isComplete() {
        // Shares isActive, so asking whether the tip is complete also dismisses any tooltip.
        return isActive();
      }
    };

    // The tip manager asks this controller when to show the tag-place tip.
    tipManager.setTipController(Tip.TAG_PLACE_AFTER_PHOTO, controller);
  }

  /**
   * Chooses the tooltip text: the plural photo hint by default, the singular hint for SINGLE_PHOTO
   * and the video hint for VIDEO; other types and a collected provider keep the default.
   */
  final int getHintResId() {
    int hintResId = R.string.composer_hint_tag_place_to_photos;
    ComposerCheckInFooterBarController$CheckInFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider != null) {
      Composition$Type type = dataProvider.getCompositionType();
      switch (type) {
        case SINGLE_PHOTO:
          hintResId = R.string.composer_hint_tag_place_to_photo;
          break;
        case VIDEO:
          hintResId = R.string.composer_hint_tag_place_to_video;
          break;
      }
    }
    return hintResId;
  }
}
