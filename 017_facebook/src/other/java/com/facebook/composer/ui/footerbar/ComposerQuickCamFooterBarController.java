/*
 * Drives the composer's quick camera footer button. updateView reads the camera capability from a
 * weakly held data provider. An enabled capability shows the glyph, colored as active while the
 * camera is running. An accessible capability gets the normal click handler, while an inaccessible
 * one gets a handler built from the capability's description. A disabled capability hides the
 * button, including the unsupported default used when the provider is gone. The button refreshes
 * on first draw, dataset changes and orientation changes.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.capability.ComposerQuickCamCapability;
import com.facebook.composer.capability.ComposerQuickCamCapability$Capability;
import com.facebook.composer.event.ComposerEvent;
import com.facebook.fbui.glyph.GlyphButton;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ComposerQuickCamFooterBarController extends ComposerFooterBarControllerBase {
  private static final ImmutableList<ComposerEvent> events = ImmutableList.of(ComposerEvent.ON_FIRST_DRAW, ComposerEvent.ON_DATASET_CHANGE, ComposerEvent.ON_ORIENTATION_CHANGED);
  /**
   * Used only to look up the explanatory description for a capability that is enabled but not
   * accessible.
   */
  private ComposerQuickCamCapability capability;
  final LazyFooterView<GlyphButton> footerView;
  final ComposerQuickCamFooterBarController$Listener listener;
  private final Resources resources;
  /**
   * Weak, so the controller does not keep the provider alive; both readers fall back to defaults
   * when it is null.
   */
  private final WeakReference<ComposerQuickCamFooterBarController$DataProvider> providerRef;
  final Context context;
  private final View.OnClickListener clickListener = new ComposerQuickCamFooterBarController$1(this);

  @Inject
  public ComposerQuickCamFooterBarController(ComposerQuickCamCapability capability, @Assisted @Nonnull LazyFooterView<GlyphButton> lazyFooterView, @Assisted @Nonnull ComposerQuickCamFooterBarController$Listener listener, @Assisted @Nonnull ComposerQuickCamFooterBarController$DataProvider dataProvider, Resources resources, Context context) {
    this.capability = capability;
    this.footerView = lazyFooterView;
    this.listener = listener;
    this.resources = resources;
    this.context = context;
    this.providerRef = new WeakReference(dataProvider);
  }

  @Override
  protected final ImmutableList<ComposerEvent> getEvents() {
    return events;
  }

  @Override
  public final void updateView() {
    ComposerQuickCamCapability$Capability currentCapability = getCapability();
    if (currentCapability.isEnabled()) {
      // The active state uses a single color, while the idle state uses a color state list.
      if (isCameraActive()) {
        this.footerView.getView().setGlyphColor(this.resources.getColor(R.color.footer_button_active_color));
      } else {
        this.footerView.getView().setGlyphColor(this.resources.getColorStateList(R.color.footer_button_color));
      }
      this.footerView.getView().setContentDescription(this.resources.getString(R.string.accessibility_composer_take_photo));
      // 0 is View.VISIBLE.
      this.footerView.getView().setVisibility(0);
      // When the capability is enabled but not accessible, the handler shows its description; an
      // empty description leaves the button with a null listener.
      this.footerView.getView().setOnClickListener(currentCapability.isAccessible() ? this.clickListener : createRestrictedClickListener(currentCapability));
      return;
    }
    this.footerView.hide();
  }

  private ComposerQuickCamCapability$Capability getCapability() {
    ComposerQuickCamFooterBarController$DataProvider dataProvider = (ComposerQuickCamFooterBarController$DataProvider) this.providerRef.get();
    // A collected provider maps to UNSUPPORTED, which updateView handles like any other
    // capability.
    return dataProvider == null ? ComposerQuickCamCapability$Capability.UNSUPPORTED : dataProvider.getQuickCamCapability();
  }

  // Returns a listener that explains why the camera is unavailable, or null if there is no explanation.
  private View.OnClickListener createRestrictedClickListener(ComposerQuickCamCapability$Capability currentCapability) {
    String description = this.capability.getDescription(currentCapability);
    // The description comes from the injected capability helper, not from the data provider.
    return StringUtil.isEmpty(description) ? null : new ComposerQuickCamFooterBarController$2(this, description);
  }

  final boolean isCameraActive() {
    ComposerQuickCamFooterBarController$DataProvider dataProvider = (ComposerQuickCamFooterBarController$DataProvider) this.providerRef.get();
    // The camera counts as inactive when the provider is gone, which gives the idle color.
    return dataProvider == null ? false : dataProvider.isQuickCamActive();
  }
}
