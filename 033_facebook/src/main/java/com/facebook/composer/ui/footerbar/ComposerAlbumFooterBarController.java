/*
 * Decides, on each first-draw or data-change composer event, whether the album button in the
 * footer is shown. When it is shown, the code sets its accessibility text, picks an active or
 * plain icon from whether the composer state has a target album, and routes taps to the listener.
 * The data provider is held only through a weak reference and is read again on each event, so each
 * refresh reflects the current composer state. Once the provider has been collected, events change
 * nothing and the visibility check reports false.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.capability.ComposerAlbumCapability;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.inject.Assisted;
import com.facebook.pages.promotion.ui.PagesPromotionHelper;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Shows the album button in the composer footer bar when the album capability allows it.
 */
public class ComposerAlbumFooterBarController implements ComposerEventHandler {

  private final ComposerAlbumCapability capability;
  private final LazyFooterView<ImageButton> footerView;
  private final Resources resources;

  final ComposerAlbumFooterBarController$Listener listener;

  /**
   * Weak, so the controller does not keep the provider alive; every read must handle a null
   * result.
   */
  private final WeakReference<ComposerAlbumFooterBarController$AlbumFooterBarDataProvider> providerRef;

  /**
   * One shared click handler, attached again on each refresh that shows the button; a tap forwards
   * to the listener with no arguments.
   */
  private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onAlbumClicked();
        }
      };

  @Inject
  public ComposerAlbumFooterBarController(
      @Assisted @Nonnull LazyFooterView<ImageButton> footerView,
      @Assisted @Nonnull ComposerAlbumFooterBarController$AlbumFooterBarDataProvider dataProvider,
      @Assisted @Nonnull ComposerAlbumFooterBarController$Listener listener,
      ComposerAlbumCapability composerAlbumCapability,
      Resources resources) {
    this.resources = resources;
    this.capability = composerAlbumCapability;
    this.providerRef =
        new WeakReference<ComposerAlbumFooterBarController$AlbumFooterBarDataProvider>(dataProvider);
    this.listener = listener;
    this.footerView = footerView;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    final ComposerAlbumFooterBarController$AlbumFooterBarDataProvider dataProvider = providerRef.get();
    // With the provider gone the view keeps whatever state it had; it is neither refreshed nor
    // hidden.
    if (dataProvider == null) {
      return;
    }
    // Only first draw and data change trigger a refresh; every other event passes through the
    // switch untouched.
    switch(event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        if (isAlbumFooterVisible()) {
          footerView.getView().setContentDescription(
              resources.getString(R.string.accessibility_composer_add_photo_to_album));
          // Example: once a target album is chosen, hasTargetAlbum is true and the next data
          // change swaps in the active icon; clearing it brings back the plain button on the
          // following refresh.
          footerView.getView().setImageResource(dataProvider.getComposerState().hasTargetAlbum()
              ? R.drawable.composer_album_active
              : R.drawable.composer_album_button);
          footerView.getView().setVisibility(View.VISIBLE);
          footerView.getView().setOnClickListener(onClickListener);
        } else {
          // The hidden branch sets no icon, text or click listener; those are applied again when
          // the button next becomes visible.
          footerView.hide();
        }
        break;
    }
  }

  @VisibleForTesting
  boolean isAlbumFooterVisible() {
    // Reads the weak reference again on its own, so a direct call also works; a collected provider
    // yields false.
    ComposerAlbumFooterBarController$AlbumFooterBarDataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    // The capability alone decides visibility. An edit or a minutiae post counts as restricted.
    // The last argument is true only when promotion data exists and its budget is above zero, so a
    // zero budget counts as no promotion.
    return capability.isAvailable(
        dataProvider.getConfiguration().composerType,
        dataProvider.getTargetData().targetType,
        dataProvider.getComposerState().getPublishMode(),
        dataProvider.getComposerState().hasAttachments(),
        !dataProvider.getConfiguration().disableAttachToAlbum,
        dataProvider.isEditing() || dataProvider.getComposerState().hasMinutiae(),
        dataProvider.getTargetData().actsAsTarget,
        PagesPromotionHelper.getBudgetAmount(
            dataProvider.getComposerState().getBudgetRecommendation()) > 0);
  }
}
