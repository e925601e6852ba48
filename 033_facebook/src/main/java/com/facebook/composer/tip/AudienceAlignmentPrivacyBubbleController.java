/*
 * Audience tooltip that supplies a blue theme, a seen-state key and an event mapping to
 * BaseAudienceTooltipController, which uses them. The tooltip is requested when the AAA TUX
 * completes and is hidden as soon as the status text changes or the user interacts.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.fbui.tooltip.Tooltip$Theme;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class AudienceAlignmentPrivacyBubbleController extends BaseAudienceTooltipController {

  @Inject
  public AudienceAlignmentPrivacyBubbleController(
      Lazy<TipSeenTracker> tipSeenTrackerLazy,
      @Assisted @Nonnull ViewGroup container,
      @Assisted @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider) {
    super(tipSeenTrackerLazy, container, audienceEducatorDataProvider);
  }

  @Override
  protected Tooltip$Theme getTheme() {
    return Tooltip$Theme.BLUE;
  }

  @Override
  protected PrefKey getPrefKey() {
    // Seen state is stored under the AUDIENCE_TYPEAHEAD_NUX entry's pref key rather than under a
    // key of this class's own.
    return ComposerInterstitialControllers.AUDIENCE_TYPEAHEAD_NUX.prefKey;
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent event) {
    // ON_AAA_TUX_COMPLETED shows the tooltip, while text changes and user interaction hide it.
    // Every other event returns NONE and leaves it as it is.
    switch (event) {
      case ON_AAA_TUX_COMPLETED:
        return ComposerTip$Action.SHOW;
      case ON_STATUS_TEXT_CHANGED:
      case ON_USER_INTERACTION:
        return ComposerTip$Action.HIDE;
      default:
        return ComposerTip$Action.NONE;
    }
  }
}
