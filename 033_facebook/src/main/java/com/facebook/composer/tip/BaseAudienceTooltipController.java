/*
 * Manages one tooltip that is anchored to the selectable privacy text inside a composer view group
 * and filled from audience educator data. show() creates the tooltip on first use and sets
 * whichever of the title and message are non-empty. It then posts the actual display to the group,
 * and the posted code sets shown. setVisible() dismisses the tooltip and marks the subclass's pref
 * key as seen, but only if the tooltip had appeared and visible is true; hide() dismisses without
 * recording anything. The group and provider are held weakly: show() stops if the group is gone,
 * and the text getters return null if the provider is gone.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.composer.ComposerTip;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.fbui.tooltip.Tooltip$Theme;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

public abstract class BaseAudienceTooltipController implements ComposerTip {
  /**
   * Resolved only when setVisible() records a view.
   */
  private final Lazy<TipSeenTracker> tipSeenTracker;
  /**
   * Held weakly, so this reference alone does not keep the composer's views reachable; show()
   * returns early once it is cleared.
   */
  private final WeakReference<ViewGroup> groupRef;
  protected final WeakReference<ComposerDataProviders$AudienceEducatorDataProvider> providerRef;
  /**
   * Created by the first show() that finds the group and reused afterwards; while it is null,
   * hide() and setVisible() do nothing.
   */
  Tooltip tooltip = null;
  /**
   * Set true only inside the posted runnable, once the tooltip is really displayed; setVisible()
   * relies on it so that only a tooltip that appeared is counted as seen.
   */
  boolean shown = false;

  public BaseAudienceTooltipController(Lazy<TipSeenTracker> tipSeenTracker,
      ViewGroup group,
      ComposerDataProviders$AudienceEducatorDataProvider provider) {
    this.groupRef = new WeakReference<ViewGroup>(group);
    this.tipSeenTracker = tipSeenTracker;
    this.providerRef = new WeakReference<ComposerDataProviders$AudienceEducatorDataProvider>(provider);
  }

  private Tooltip createTooltip(ViewGroup group) {
    Tooltip tooltip = new Tooltip(group.getContext());
    tooltip.setAutoHideDelay(-1);
    tooltip.setAnchorView(group.findViewById(R.id.selectable_privacy_text));
    tooltip.setTheme(getTheme());
    return tooltip;
  }

  /**
   * Read only when the tooltip is first created, so a different theme has no effect on a tooltip
   * that already exists.
   */
  protected Tooltip$Theme getTheme() {
    return Tooltip$Theme.BLACK;
  }

  /**
   * The key that setVisible() hands to the tip-seen tracker just before marking the tip seen.
   */
  protected abstract PrefKey getPrefKey();

  @Override
  public void hide() {
    // Dismisses any existing tooltip and clears shown without marking the tip seen. Does nothing
    // before show() has built a tooltip.
    if (tooltip != null) {
      tooltip.dismiss();
      shown = false;
    }
  }

  @Override
  public void show() {
    ViewGroup group = groupRef.get();
    if (group == null) {
      return;
    }
    if (tooltip == null) {
      tooltip = createTooltip(group);
    }
    CharSequence title = getTitle();
    CharSequence message = getMessage();
    boolean hasTitle = !StringUtil.isEmpty(title);
    boolean hasMessage = !StringUtil.isEmpty(message);
    // When both strings are null or empty nothing is displayed: the tooltip may already be
    // created, but shown stays false.
    if (!hasTitle && !hasMessage) {
      return;
    }
    // Each part is set only when non-empty, so on a reused tooltip an empty new value does not
    // overwrite the earlier text.
    if (hasTitle) {
      tooltip.setTitle(title);
    }
    if (hasMessage) {
      tooltip.setDescription(message);
    }
    // Display is deferred with post(); if setVisible() runs before this runnable, shown is still
    // false, nothing is marked seen, and the tooltip then appears anyway.
    group.post(new Runnable() {
      @Override
      public void run() {
        tooltip.show();
        shown = true;
      }
    });
  }

  @Override
  public void setVisible(boolean visible) {
    // Dismisses whatever visible is; visible only decides whether a tooltip that had appeared
    // counts as seen.
    if (tooltip != null) {
      tooltip.dismiss();
      if (shown) {
        if (visible) {
          // The key is set immediately before markSeen(), so the mark lands on this controller's
          // key.
          tipSeenTracker.get().setPrefKey(getPrefKey());
          tipSeenTracker.get().markSeen();
        }
        shown = false;
      }
    }
  }

  /**
   * @returns the title of the tooltip.
   */
  @Nullable
  protected CharSequence getTitle() {
    // Returns the provider's title unchanged; null and empty are treated alike by show().
    ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider = providerRef.get();
    if (audienceEducatorDataProvider == null) {
      return null;
    }
    ComposerAudienceEducatorData data = audienceEducatorDataProvider.getAudienceEducatorData();
    return data.title;
  }

  /**
   * @returns the text on the tooltip.
   */
  @Nullable
  protected CharSequence getMessage() {
    ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider = providerRef.get();
    if (audienceEducatorDataProvider == null) {
      return null;
    }
    ComposerAudienceEducatorData data = audienceEducatorDataProvider.getAudienceEducatorData();
    return data.message;
  }
}
