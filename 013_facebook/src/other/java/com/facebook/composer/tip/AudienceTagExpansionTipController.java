/*
 * Decides when to show a blue tooltip anchored to the tag-expansion row of a typeahead list held
 * in a view group. The composer reports events through getAction, and only the
 * tag-expansion-disabled event asks for the tip. show then checks the seen tracker, finds the row
 * by its view tag, builds the tooltip once and re-anchors it to the row's container before showing
 * it.
 */
package com.facebook.composer.tip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerTip;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.inject.Assisted;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Shows a tooltip on the tag expansion row of the typeahead when tag expansion
 * has been disabled.
 */
public class AudienceTagExpansionTipController implements ComposerTip {

  private final Context context;
  /**
   * Held weakly, so this controller does not keep the typeahead view group reachable.
   */
  private final WeakReference<ViewGroup> groupRef;
  private RelativeLayout rowContainer;
  private Tooltip tooltip;

  final TipSeenTracker tipSeenTracker;

  @Inject
  public AudienceTagExpansionTipController(
      Context context,
      TipSeenTracker tipSeenTracker,
      @Assisted ViewGroup viewGroup) {
    this.context = context;
    this.tipSeenTracker = tipSeenTracker;
    this.groupRef = new WeakReference<ViewGroup>(Preconditions.checkNotNull(viewGroup));
    // Binds the shared tracker to this tip's preference key, so shouldShow reflects whether this
    // particular tip was already seen.
    this.tipSeenTracker.setPrefKey(ComposerPrefKeys.TAG_EXPANSION_TIP);
  }

  private void attachTooltip() {
    // The row is looked up again on every call. If no view carries the tag, or the row lacks the
    // container id, rowContainer becomes null and show skips the tooltip.
    View row = groupRef.get().findViewWithTag("TAG_EXPANSION_VIEW");
    rowContainer = row == null ? null
        : (RelativeLayout) row.findViewById(R.id.typeahead_item_row_container);
    if (rowContainer != null) {
      if (tooltip == null) {
        tooltip = new Tooltip(context);
        tooltip.setText(context.getResources().getString(
            R.string.composer_tag_expansion_disabled_tip));
        tooltip.setTheme(Tooltip.Theme.BLUE);
        tooltip.setDuration(-1);
        tooltip.setOnTooltipClickListener(new Tooltip.OnTooltipClickListener() {
          @Override
          public void onTooltipClick(Tooltip tooltip) {
            onDismissed(true);
          }
        });
      }
      tooltip.setAnchorView(rowContainer);
    }
  }

  @Override
  public void reset() {
    rowContainer = null;
  }

  @Override
  public void show() {
    // Skips when a tooltip is already on screen, so repeated disabled events do not show it again.
    if ((tooltip == null || !tooltip.isShowing()) &&
        tipSeenTracker.shouldShow()) {
      attachTooltip();
      if (rowContainer != null) {
        tooltip.show();
      }
    }
  }

  @Override
  public void onDismissed(boolean completed) {
  }

  @Override
  public Action getAction(ComposerEvent event) {
    switch (event) {
      case ON_TAG_EXPANSION_DISABLED:
        return Action.SHOW;
      default:
        return Action.NONE;
    }
  }
}
