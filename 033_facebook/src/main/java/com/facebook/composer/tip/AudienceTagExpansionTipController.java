/*
 * Event-driven tip: handleEvent asks for SHOW on ON_TAG_EXPANSION_DISABLED, and show then checks
 * that no tooltip is up and that the tracker allows the tip. showTooltip finds the anchor inside
 * the container and builds the tooltip the first time an anchor exists. Dismissing the tooltip
 * marks it as seen.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerTip;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.Assisted;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import com.facebook.fbui.tooltip.Tooltip$Theme;

/**
 * Shows a small tip reminding the user that tag expansion is off.
 *
 * This tip is anchored to the row container inside the tag expansion view.
 */
public class AudienceTagExpansionTipController implements ComposerTip {
  private final Context context;
  final TipSeenTracker tipSeenTracker;
  /**
   * The weak reference does not keep the container reachable; showTooltip reads it with get on
   * each call.
   */
  private final WeakReference<ViewGroup> groupRef;
  private Tooltip tooltip;
  private RelativeLayout anchorView;

  @Inject
  public AudienceTagExpansionTipController(
      Context context,
      TipSeenTracker tipSeenTracker,
      @Assisted ViewGroup container) {
    this.context = context;
    this.tipSeenTracker = tipSeenTracker;
    this.groupRef = new WeakReference<ViewGroup>(Preconditions.checkNotNull(container));
    // The key is set in the constructor so every later shouldShow and markSeen call uses this
    // tip's preference.
    tipSeenTracker.setPrefKey(ComposerPrefKeys.AUDIENCE_TAG_EXPANSION_TIP);
  }

  private void showTooltip() {
    View typeaheadView = groupRef.get().findViewWithTag("TAG_EXPANSION_VIEW");
    // The anchor is null if no view is tagged TAG_EXPANSION_VIEW or if that view has no row
    // container. In that case nothing is built or shown.
    anchorView = typeaheadView == null ? null
        : (RelativeLayout) typeaheadView.findViewById(R.id.typeahead_item_row_container);

    if (anchorView != null) {
      // The tooltip is built once and then reused; later calls only re-anchor it.
      if (tooltip == null) {
        tooltip = new Tooltip(context);
        tooltip.setDescription(context.getResources().getString(
            R.string.composer_tag_expansion_disabled_tip));
        tooltip.setTheme(Tooltip$Theme.BLUE);
        tooltip.setAutoHideDelay(-1);
        tooltip.setOnDismissListener(new PopoverWindow.OnDismissListener() {
          @Override
          public boolean onDismiss(PopoverWindow popoverWindow) {
            // Any dismissal, however it happens, records the tip as seen.
            tipSeenTracker.markSeen();
            return false;
          }
        });
      }

      tooltip.setAnchorView(anchorView);
    }
  }

  @Override
  public void hide() {
    anchorView = null;
  }

  @Override
  public void show() {
    // Skips when a tooltip is already showing or when the tracker rules the tip out.
    if ((tooltip == null || !tooltip.isShowing()) && tipSeenTracker.shouldShow()) {
      showTooltip();
      // A non-null anchor means showTooltip has created the tooltip, so it is safe to show here.
      if (anchorView != null) {
        tooltip.show();
      }
    }
  }

  @Override
  public void setVisible(boolean visible) {
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent event) {
    switch(event) {
      // This is the only event that requests the tip.
      case ON_TAG_EXPANSION_DISABLED:
        return ComposerTip$Action.SHOW;
      default:
        return ComposerTip$Action.NONE;
    }
  }
}
