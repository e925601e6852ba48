/*
 * Drives the composer's check-in footer button and the tip that invites the user to tag a place
 * after attaching media. The constructor keeps weak references to the check-in and photo data
 * providers and registers a tip controller with the TipManager under TAG_PLACE_AFTER_PHOTO. On
 * view-creation and data-change events, shouldShow decides visibility from the composer type. Sell
 * never shows the button, edit needs check-in allowed on edit, share defers to a quick experiment,
 * and every other type needs location tagging enabled. When shown, the button reflects whether a
 * place is tagged and carries a badge with the tagged count.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.abtest.ShareComposerTaggingQuickExperiment;
import com.facebook.composer.tip.Tip;
import com.facebook.composer.tip.TipControllerInterface;
import com.facebook.composer.ui.ComposerEventHandler;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.places.checkin.animations.TagPlaceAnimationView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ComposerCheckInFooterBarController implements ComposerEventHandler {
  final Context context;
  final ComposerCheckInFooterBarController.Listener listener;
  final LazyFooterView<BadgeableFooterButton> footerView;
  /**
   * Read through get() on each use; once the provider is collected, the button hides and the tip
   * is never offered.
   */
  WeakReference<ComposerCheckInFooterBarController.CheckInFooterDataProvider> dataProviderRef;
  final WeakReference<ComposerPhotoFooterBarController.PhotoFooterDataProvider> photoProviderRef;
  private final ShareComposerTaggingQuickExperiment taggingExperiment;
  private final QuickExperimentController experimentController;
  /**
   * Loaded on the first share-composer visibility check and then kept for the controller's
   * lifetime.
   */
  private ShareComposerTaggingQuickExperiment.Config taggingConfig;
  final FbNetworkManager networkManager;

  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      listener.onCheckInClicked();
    }
  };

  @Inject
  public ComposerCheckInFooterBarController(
      @Assisted @Nonnull TipManager tipManager,
      @Assisted @Nonnull LazyFooterView<BadgeableFooterButton> footerView,
      @Assisted @Nonnull ComposerPhotoFooterBarController.PhotoFooterDataProvider photoProvider,
      @Assisted @Nonnull ComposerCheckInFooterBarController.Listener listener,
      @Assisted @Nonnull ComposerCheckInFooterBarController.CheckInFooterDataProvider
          checkInProvider,
      Context context,
      ShareComposerTaggingQuickExperiment taggingExperiment,
      QuickExperimentController experimentController,
      FbNetworkManager networkManager) {
    this.dataProviderRef = new WeakReference<>(checkInProvider);
    this.context = context;
    this.taggingExperiment = taggingExperiment;
    this.experimentController = experimentController;
    this.networkManager = networkManager;
    this.photoProviderRef = new WeakReference<>(photoProvider);
    this.listener = listener;
    this.footerView = footerView;

    // Registration happens at construction, so the TipManager can ask about this tip before any
    // composer event reaches the controller.
    registerTip(tipManager);
  }

  @Override
  public void onComposerEvent(ComposerEvent event) {
    switch (event) {
      case ON_CREATE_VIEW:
      case ON_DATASET_CHANGE:
        CheckInFooterDataProvider dataProvider = dataProviderRef.get();
        if (dataProvider != null && shouldShow()) {
          // The active state mirrors whether a place is already tagged, so the one button signals
          // both an empty and a filled check-in.
          footerView.getView().setActive(dataProvider.hasTaggedPlace());
          footerView.getView().setVisibility(View.VISIBLE);
          footerView.getView().setOnClickListener(clickListener);
          // The badge is refreshed on every show, so a count that drops to zero hides it again.
          updateBadge();
        } else {
          footerView.hide();
        }
        break;
    }
  }

  private void updateBadge() {
    ComposerCheckInFooterBarController.CheckInFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider == null) {
      return;
    }

    // An absent tagged-place count is treated as zero, which hides the badge; a count of 3, for
    // example, shows 3 on the badge view.
    int totalTaggedCount = 0;
    if (dataProvider.getTaggedPlaceCount().isPresent()) {
      totalTaggedCount = dataProvider.getTaggedPlaceCount().get();
    }

    if (totalTaggedCount != 0) {
      // The cast requires the button's badge view to be a TagPlaceAnimationView; any other view
      // type throws ClassCastException here.
      TagPlaceAnimationView tagPlaceAnimationView = (TagPlaceAnimationView) footerView.getView().getBadgeView();
      tagPlaceAnimationView.showCount(totalTaggedCount);
      tagPlaceAnimationView.setVisibility(View.VISIBLE);
    } else {
      footerView.getView().hideBadge();
    }

  }

  @VisibleForTesting
  boolean shouldShow() {
    ComposerCheckInFooterBarController.CheckInFooterDataProvider dataProvider = dataProviderRef.get();
    // For a SHARE composer the result comes from checkTaggingExperiment alone, which applies its
    // own location-tagging check. For EDIT without check-in on edit, the result is false before
    // the experiment is touched.
    return dataProvider != null
        && dataProvider.getComposerType() != ComposerType.SELL
        && (dataProvider.getComposerType() != ComposerType.EDIT || dataProvider.allowsCheckInOnEdit())
        && (dataProvider.getComposerType() != ComposerType.SHARE
          ? !dataProvider.isLocationTaggingDisabled()
          : checkTaggingExperiment());
  }

  private boolean checkTaggingExperiment() {
    ComposerCheckInFooterBarController.CheckInFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider == null) {
      return false;
    }

    // Only the share branch of shouldShow calls this; any other composer type throws
    // IllegalArgumentException.
    Preconditions.checkArgument(dataProvider.getComposerType() == ComposerType.SHARE);

    // The share experiment is only valid for certain types of sharing.
    if (dataProvider.getTargetType() != TargetType.UNDIRECTED && dataProvider.getTargetType() != TargetType.USER) {
      return false;
    }

    // Exposure is logged only for undirected or user-targeted shares. It is logged on every such
    // check, before it is known whether the user is in the experiment.
    experimentController.trackExposure(taggingExperiment);
    loadTaggingConfig();
    if (!taggingConfig.isInExperiment()) {
      return false;
    }

    if (taggingConfig.showLocationTagging && !dataProvider.isLocationTaggingDisabled()) {
      return true;
    }

    return false;
  }

  private void registerTip(TipManager tipManager) {
    TipControllerInterface checkinTipController = new TipControllerInterface() {
      Tooltip tooltip;
      @Override
      public void showTip(@Nullable final Runnable viewVisibilityRunnable) {
        ((BadgeableFooterButton) footerView.getView()).post(new Runnable() {
          @Override
          public void run() {
            tooltip = new Tooltip(context);
            tooltip.setMessage(getHintStringRes());
            tooltip.setTheme(Tooltip.Theme.BLUE);
            tooltip.setShowDuration(-1);
            tooltip.setOnTooltipClickListener(new Tooltip.OnTooltipClickListener() {
              @Override
              public void onTooltipClick(Tooltip tooltip) {
                // Tapping the tooltip does the same thing as tapping the footer button.
                listener.onCheckInClicked();
              }
            });
            tooltip.show(footerView.getView());
          }
        });
      }

      @Override
      public boolean shouldShowTip() {
        ComposerCheckInFooterBarController.CheckInFooterDataProvider dataProvider = dataProviderRef.get();
        ComposerPhotoFooterBarController.PhotoFooterDataProvider photoProvider = photoProviderRef.get();
        if (dataProvider == null || photoProvider == null) {
          return false;
        }
        boolean isRecommendation = dataProvider.getComposerType() == ComposerType.RECOMMENDATION;
        // The tip needs everything shouldShow needs, plus an attached photo, no tagged place, a
        // network connection, a composer that is not a recommendation, and a composition that is
        // neither an open graph action nor without attachments.
        return shouldShow()
            && photoProvider.isPhotoAttached()
            && !dataProvider.hasTaggedPlace()
            && networkManager.isConnected()
            && !isRecommendation
            && (dataProvider.getCompositionType() != Composition.Type.OPEN_GRAPH_ACTION)
            && (dataProvider.getCompositionType() != Composition.Type.NO_ATTACHMENTS);
      }

      @Override
      public boolean dismissTip() {
        // tooltip stays null until showTip's posted runnable has run, so a dismiss before then
        // returns false. The reference is kept after dismissing, so later calls dismiss again and
        // return true.
        if (tooltip != null) {
          tooltip.dismiss();
          return true;
        }
        return false;
      }

      @Override
      public boolean hideTip() {
        // Hiding and dismissing behave the same for this tip.
        return dismissTip();
      }
    };
    tipManager.addTipController(Tip.TAG_PLACE_AFTER_PHOTO, checkinTipController);
  }

  private void loadTaggingConfig() {
    // The config is fetched once and cached, so this controller does not pick up later changes to
    // the experiment.
    if (taggingConfig == null) {
      taggingConfig = (ShareComposerTaggingQuickExperiment.Config)
        experimentController.getConfig(taggingExperiment);
    }
  }

  final int getHintStringRes() {
    // The plural photos hint is the default. Video and single-photo compositions get their own
    // text, while every other type, or a collected provider, keeps the default.
    int stringRes = R.string.composer_hint_tag_place_to_photos;
    ComposerCheckInFooterBarController.CheckInFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider != null) {
      switch (dataProvider.getCompositionType()) {
        case VIDEO:
          stringRes = R.string.composer_hint_tag_place_to_video;
          break;
        case SINGLE_PHOTO:
          stringRes = R.string.composer_hint_tag_place_to_photo;
          break;
      }
    }

    return stringRes;
  }

}
