/*
 * Drives the quick camera button in the composer footer bar. On the first draw and on each dataset
 * change, it asks a data provider for the quick camera capability and for whether a photo is
 * active, then styles, shows and wires the button, or hides it. When the capability is enabled but
 * not accessible, a tap shows a tooltip with the capability's description instead of notifying the
 * listener. The data provider is held weakly, so once it has been collected the button is treated
 * as unsupported and inactive.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.capability.ComposerQuickCamCapability;
import com.facebook.composer.capability.ComposerQuickCamCapability.Capability;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.Assisted;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class ComposerQuickCamFooterBarController implements ComposerEventHandler {
  /**
   * Held weakly so this controller does not keep the data provider alive, and every read must
   * handle get() returning null.
   */
  private final WeakReference<ComposerQuickCamFooterBarController$DataProvider> providerRef;
  final LazyFooterView<ImageButton> footerView;
  private ComposerQuickCamCapability capability;
  final ComposerQuickCamFooterBarController$Listener listener;
  private final Resources resources;
  /**
   * Created once and reused, so repeated dataset changes attach the same listener instance rather
   * than a new one each time.
   */
  private final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      listener.onQuickCamSelected();
    }
  };
  final Context context;

  @Inject
  public ComposerQuickCamFooterBarController(
      ComposerQuickCamCapability composerQuickCamCapability,
      @Assisted @Nonnull LazyFooterView<ImageButton> lazyFooterView,
      @Assisted @Nonnull ComposerQuickCamFooterBarController$Listener listener,
      @Assisted @Nonnull ComposerQuickCamFooterBarController$DataProvider dataProvider,
      Resources resources,
      Context context) {
    this.capability = composerQuickCamCapability;
    this.footerView = lazyFooterView;
    this.listener = listener;
    this.resources = resources;
    this.context = context;
    providerRef = new WeakReference<ComposerQuickCamFooterBarController$DataProvider>(dataProvider);
  }

  /**
   * Only the first draw and dataset changes refresh the button; every other event leaves it as it
   * is.
   */
  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    // Read once per event, so the icon, visibility and click handling below all work from the same
    // capability value.
    ComposerQuickCamCapability.Capability capability = getCapability();
    switch (event) {
      case ON_FIRST_DRAW:
      case ON_DATASET_CHANGE:
        if (capability.isEnabled()) {
          footerView.getView().setImageResource(isPhotoActive()
              ? R.drawable.composer_photo_active
              : R.drawable.composer_photo_button);
          footerView.getView().setVisibility(View.VISIBLE);
          // When the button is not accessible and the description is empty, null is passed, which
          // clears any click listener left over from an earlier event.
          footerView.getView().setOnClickListener(capability.isAccessible()
              ? clickListener
              : createTooltipListener(capability));
        } else {
          footerView.hide();
        }
        break;
    }
  }

  /**
   * Falls back to UNSUPPORTED when the provider is gone; otherwise the capability the composer
   * reports.
   */
  private ComposerQuickCamCapability.Capability getCapability() {
    ComposerQuickCamFooterBarController$DataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return ComposerQuickCamCapability.Capability.UNSUPPORTED;
    }
    return dataProvider.getQuickCamCapability();
  }

  // Shows the capability's description in a tooltip; no listener when there is nothing to show.
  private View.OnClickListener createTooltipListener(
      ComposerQuickCamCapability.Capability capability) {
    final String description = capability.getDescription(resources);
    if (StringUtil.isEmpty(description)) {
      return null;
    }
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A fresh tooltip is built on every tap and anchored to the footer button, carrying the
        // description captured when the listener was made.
        Tooltip tooltip = new Tooltip(context);
        tooltip.setDescription(description);
        tooltip.setAnchorView(footerView.getView());
        tooltip.setAutoHideDelay(-1);
        tooltip.show();
      }
    };
  }

  /**
   * Returns false when the provider has been collected, so the plain photo icon is drawn in that
   * case.
   */
  final boolean isPhotoActive() {
    ComposerQuickCamFooterBarController$DataProvider dataProvider = providerRef.get();
    if (dataProvider == null) {
      return false;
    }
    return dataProvider.isPhotoActive();
  }
}
