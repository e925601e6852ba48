/*
 * Builds the fixed-privacy bubble controller for a caller that owns the view. The caller's view
 * group and data provider are passed straight through, and the tip-seen tracker comes lazily from
 * this provider's injector.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import javax.annotation.Nonnull;

/**
 * Assisted factory: the caller supplies the view group and the educator data provider.
 */
public class AudienceFixedPrivacyBubbleControllerProvider
    extends AbstractAssistedProvider<AudienceFixedPrivacyBubbleController> {
  public AudienceFixedPrivacyBubbleController createController(
      @Nonnull ViewGroup group,
      @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider) {
    // Each call makes a new controller.
    return new AudienceFixedPrivacyBubbleController(
        TipSeenTracker.getLazy(this), group, audienceEducatorDataProvider);
  }
}
