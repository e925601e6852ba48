/*
 * Creates a new NewcomerAudiencePrivacyBubbleController on each call, pairing a lazily resolved
 * tip-seen tracker from this provider with the caller's view group and educator data provider.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import javax.annotation.Nonnull;

public class NewcomerAudiencePrivacyBubbleControllerProvider
    extends AbstractAssistedProvider<NewcomerAudiencePrivacyBubbleController> {
  public NewcomerAudiencePrivacyBubbleController createController(
      @Nonnull ViewGroup group,
      @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider) {
    return new NewcomerAudiencePrivacyBubbleController(
        TipSeenTracker.getLazy(this), group, audienceEducatorDataProvider);
  }
}
