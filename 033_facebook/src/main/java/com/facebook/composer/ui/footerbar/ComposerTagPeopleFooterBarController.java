/*
 * Drives the tag people button in the composer footer. On first draw, a data change or finished
 * face detection, it asks the capability whether the button belongs and optionally swaps in
 * auto-tag icons. It then marks the button active when profiles are tagged and refreshes a badge
 * with the number of taggable faces in the attachments. The constructor also registers a tip
 * controller for the check-in tip, which reads this controller's package-visible context, footer
 * view, listener and provider reference. The provider is weakly held and every use checks for
 * null.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.capability.ComposerTagPeopleCapability;
import com.facebook.composer.tip.Tip;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.Assisted;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.tagging.conversion.annotation.IsComposerTaggingBadgeEnabled;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.annotation.Nullable;

/**
 * Controls the tag people button in the composer footer bar.
 */
public class ComposerTagPeopleFooterBarController implements ComposerEventHandler {

  private final ComposerTagPeopleCapability capability;
  final Context context;
  final LazyFooterView<BadgeableFooterButton> footerView;
  private final MediaItemMetaDataExtractor metaDataExtractor;
  private final PreFilledTagQEManager qeManager;
  private final Provider<TriState> triStateProvider;

  final ComposerTagPeopleFooterBarController$Listener listener;
  /**
   * Package-visible and weak: the tip classes read it too, and each must handle a collected
   * provider.
   */
  final WeakReference<ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider> providerRef;

  private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onTagPeopleClicked();
        }
      };

  @Inject
  public ComposerTagPeopleFooterBarController(
      @Assisted @Nonnull TipManager tipManager,
      @Assisted @Nonnull LazyFooterView<BadgeableFooterButton> footerView,
      @Assisted @Nonnull ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider dataProvider,
      @Assisted @Nonnull ComposerTagPeopleFooterBarController$Listener listener,
      Context context,
      PreFilledTagQEManager qeManager,
      MediaItemMetaDataExtractor metaDataExtractor,
      @IsComposerTaggingBadgeEnabled Provider<TriState> triStateProvider,
      ComposerTagPeopleCapability capability) {
    this.context = context;
    this.qeManager = qeManager;
    this.providerRef =
        new WeakReference<ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider>(dataProvider);
    this.listener = listener;
    this.footerView = footerView;
    this.metaDataExtractor = metaDataExtractor;
    this.triStateProvider = triStateProvider;
    this.capability = capability;
    // Called once per controller; the tip controller made there keeps a reference to this instance
    // for later reads of its fields.
    setupTip(tipManager);
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return;
    }
    switch(event) {
      // Face detection completion triggers the same refresh, so the taggable face count in the
      // badge is recomputed when it fires.
      case ON_FACE_DETECTION_COMPLETE:
      case ON_DATASET_CHANGE:
      case ON_FIRST_DRAW:
        if (shouldShowButton()) {

          // The auto-tag icons are only ever set here, never reset, so once applied they stay on
          // the view even if a later refresh reads the flag as false.
          if (qeManager.isAutoTagEnabled()) {
            footerView.getView().setActiveResourceId(R.drawable.composer_auto_tag_active);
            footerView.getView().setInactiveResourceId(R.drawable.composer_auto_tag_inactive);
          }
          // Active as soon as at least one profile is tagged; an empty list leaves it inactive.
          footerView.getView().setActive(!dataProvider.getComposerState().getTaggedProfiles().isEmpty());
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
    ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return;
    }
    int taggableFaceCount = 0;
    // Faces are counted only when auto-tag is off, the target is not a group, the injected flag
    // reads YES and media exist; any other TriState value skips counting.
    boolean shouldShowBadge = !qeManager.isAutoTagEnabled()
        && dataProvider.getTargetData().targetType != TargetType.GROUP
        && triStateProvider.get() == TriState.YES
        && dataProvider.hasMedia();
    if (shouldShowBadge) {
      taggableFaceCount =
          metaDataExtractor.getTaggableFaceCount(dataProvider.getComposerState().getAttachments());
    }
    // A zero count, whether skipped or computed, hides the badge; for example, three taggable
    // faces show the text 3.
    if (taggableFaceCount == 0) {
      footerView.getView().hideBadge();
    } else {
      // Cast to TextView, so this button's badge view must be a TextView.
      TextView badgeView = (TextView) footerView.getView().getBadgeView();
      badgeView.setVisibility(View.VISIBLE);
      badgeView.setText(String.valueOf(taggableFaceCount));
    }
  }

  /**
   * Registers the controller for the tag people check-in tip on the Tag People button.
   */
  private void setupTip(TipManager tipManager) {
    ComposerTagPeopleTipController tipController = new ComposerTagPeopleTipController(this);
    tipManager.setTipController(Tip.TAG_PEOPLE_FOR_CHECKIN, tipController);
  }

  @VisibleForTesting
  boolean shouldShowButton() {
    ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    return capability.isAvailable(
        dataProvider.getConfiguration().composerType,
        dataProvider.getTargetData().targetType,
        dataProvider.getTargetData().actsAsTarget,
        dataProvider.hasMedia(),
        dataProvider.getConfiguration().isEditTagEnabled);
  }
}
