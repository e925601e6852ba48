/*
 * Drives the composer's photo footer button. On each bind it reads the composer state from a
 * weakly held data provider and asks the photo capability whether photos are supported. If not, it
 * hides the footer; if so, it shows the button with the right icon, description, color and click
 * listener. Whether to use the QuickCam icon is decided only once, guarded by a flag that is set
 * after the first bind that reaches the button.
 */
package com.facebook.composer.ui.footerbar;

import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.LazyQEConfig;
import com.facebook.composer.abtest.ComposerQuickCamExperiment;
import com.facebook.composer.capability.ComposerPhotoCapability;
import com.facebook.config.application.Product;
import com.facebook.fbui.glyph.GlyphButton;
import com.facebook.inject.Assisted;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 *  Controller for the select photo button.
 *  Shows the button only while photos are supported.
 */
public class ComposerPhotoFooterBarController extends ComposerFooterBarControllerBase {

  /**
   * Only first draw and dataset change events are subscribed; getSubscribedEvents hands this fixed
   * list to the base class.
   */
  private static final ImmutableList<ComposerEvent> subscribedEvents = ImmutableList.of(
    ComposerEvent.ON_FIRST_DRAW,
    ComposerEvent.ON_DATASET_CHANGE);

  private final ComposerPhotoCapability photoCapability;
  final ComposerPhotoFooterBarController$Listener listener;

  private final LazyFooterView<GlyphButton> footerView;
  /**
   * Held weakly so this controller does not keep the provider alive; each use checks for null and
   * treats a cleared reference as photos unsupported.
   */
  private final WeakReference<ComposerPhotoFooterBarController$PhotoFooterDataProvider> dataProviderRef;
  private final Resources resources;
  private final Product product;
  private LazyQEConfig<ComposerQuickCamExperiment.Config> quickCamConfig;

  private final View.OnClickListener clickListener = new ComposerPhotoFooterBarController$1(this);

  /**
   * Records whether the QuickCam icon decision has already been made.
   */
  private boolean drawableApplied = false;

  @Inject
  public ComposerPhotoFooterBarController(
      @Assisted @Nonnull LazyFooterView<GlyphButton> footerView,
      @Assisted @Nonnull ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider,
      @Assisted @Nonnull ComposerPhotoFooterBarController$Listener listener,
      ComposerPhotoCapability photoCapability,
      Resources resources,
      ComposerQuickCamExperiment quickCamExperiment,
      QuickExperimentController quickExperimentController,
      Product product) {

    this.footerView = footerView;
    this.resources = resources;
    this.dataProviderRef = new WeakReference<ComposerPhotoFooterBarController$PhotoFooterDataProvider>(dataProvider);

    this.listener = listener;

    this.photoCapability = photoCapability;

    this.quickCamConfig = LazyQEConfig.create(quickExperimentController, quickCamExperiment);
    this.product = product;
  }

  @Override
  protected final ImmutableList<ComposerEvent> getSubscribedEvents() {
    return subscribedEvents;
  }

  @Override
  public final void bindFooter() {
    ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider = dataProviderRef.get();
    // A cleared provider or an unsupported photo state hides the footer and skips all button
    // setup, including the icon decision, so drawableApplied stays false until a bind gets past
    // this point.
    if (dataProvider == null || !isPhotoSupported()) {
      footerView.hide();
      return;
    }

    GlyphButton button = footerView.getView();

    // Swap in the QuickCam drawable only on the first bind
    if (!drawableApplied && product != Product.PAA && quickCamConfig.get().quickCamIconEnabled.a(false)) {
      button.setImageDrawable(resources.getDrawable(R.drawable.composer_photo_for_quickcam));
    }
    // Set unconditionally: if the first bind that reaches here finds the product is PAA or the
    // experiment flag off, the default drawable is kept for the rest of this controller's life.
    drawableApplied = true;

    button.setContentDescription(resources.getString(R.string.accessibility_composer_add_photo));

    // Active state uses one fixed color; otherwise a color state list, so the glyph color follows
    // the button's view states.
    if (dataProvider.isPhotoActive()) {
      button.setGlyphColor(resources.getColor(R.color.footer_button_active_color));
    } else {
      button.setGlyphColor(resources.getColorStateList(R.color.footer_button_color));
    }
    button.setVisibility(View.VISIBLE);
    button.setOnClickListener(clickListener);
  }

  @VisibleForTesting
  private boolean isPhotoSupported() {
    // Reads the reference again rather than taking bindFooter's local, so this method handles a
    // null provider on its own.
    ComposerPhotoFooterBarController$PhotoFooterDataProvider dataProvider = dataProviderRef.get();
    if (dataProvider == null) {
      return false;
    }

    // Seven pieces of composer state go to the capability check, and only the isSupported flag of
    // its result is used.
    return photoCapability.evaluate(
      dataProvider.getAttachments(),
      dataProvider.getComposerType(),
      dataProvider.getTargetType(),
      dataProvider.isEdit(),
      dataProvider.hasShareAttachment(),
      dataProvider.hasStickerAttachment(),
      dataProvider.isPhotoAllowed()).isSupported();
  }
}
