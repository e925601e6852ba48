/*
 * Decides from composer events when the fixed-audience bubble shows or hides, and gives the base
 * tooltip controller the preference key this tip is tracked under.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerTip$Action;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Audience tooltip shown when the user taps an audience that the post's target fixes (a group, an
 * event, a timeline): it tells who will see the post.
 */
public class AudienceFixedPrivacyBubbleController extends BaseAudienceTooltipController {

  @Inject
  public AudienceFixedPrivacyBubbleController(
      Lazy<TipSeenTracker> tipSeenTracker,
      @Assisted @Nonnull ViewGroup group,
      @Assisted @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider) {
    // The base controller keeps the tracker, the view group and the educator data provider.
    super(tipSeenTracker, group, audienceEducatorDataProvider);
  }

  @Override
  protected PrefKey getPrefKey() {
    return ComposerPrefKeys.AUDIENCE_FIXED_PRIVACY_BUBBLE;
  }

  @Override
  public ComposerTip$Action handleEvent(ComposerEvent event) {
    switch (event) {
      case ON_USER_INTERACTION:
      case ON_STATUS_TEXT_CHANGED:
        return ComposerTip$Action.HIDE;
      case ON_FIXED_PRIVACY_CLICK:
        return ComposerTip$Action.SHOW;
      default:
        return ComposerTip$Action.NONE;
    }
  }
}
