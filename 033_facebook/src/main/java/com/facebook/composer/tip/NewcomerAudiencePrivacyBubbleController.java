/*
 * Shows a blue tooltip once the newcomer audience selector completes, leaving the text, anchoring
 * and seen-marking to the base class, which reads the educator's title and message. User
 * interaction or status text changes ask for it to be hidden. It records its seen state under the
 * same key as the default audience transition bubble.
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

public class NewcomerAudiencePrivacyBubbleController extends BaseAudienceTooltipController {

  @Inject
  public NewcomerAudiencePrivacyBubbleController(
      Lazy<TipSeenTracker> tipSeenTracker,
      @Assisted @Nonnull ViewGroup group,
      @Assisted @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider) {
    super(tipSeenTracker, group, audienceEducatorDataProvider);
  }

  @Override
  protected Tooltip$Theme getTheme() {
    return Tooltip$Theme.BLUE;
  }

  @Override
  protected PrefKey getPrefKey() {
    return ComposerInterstitialControllers.AUDIENCE_TYPEAHEAD_NUX.prefKey;
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent event) {
    // Only ON_NEWCOMER_AUDIENCE_SELECTOR_COMPLETED returns SHOW; any event not listed returns
    // NONE.
    switch (event) {
      case ON_USER_INTERACTION:
      case ON_STATUS_TEXT_CHANGED:
        return ComposerTip$Action.HIDE;
      case ON_NEWCOMER_AUDIENCE_SELECTOR_COMPLETED:
        return ComposerTip$Action.SHOW;
      default:
        return ComposerTip$Action.NONE;
    }
  }
}
