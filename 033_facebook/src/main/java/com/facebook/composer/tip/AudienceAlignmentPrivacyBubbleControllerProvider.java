/*
 * Assisted provider that builds a new bubble controller on each call. The caller supplies the
 * container and the educator data provider, and the TipSeenTracker is fetched lazily from this
 * provider's injector.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import javax.annotation.Nonnull;

public class AudienceAlignmentPrivacyBubbleControllerProvider
    extends AbstractAssistedProvider<AudienceAlignmentPrivacyBubbleController> {
  public AudienceAlignmentPrivacyBubbleController createController(
      @Nonnull ViewGroup container,
      @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider) {
    // The constructor is called directly, so both arguments go through to the controller
    // unchanged.
    return new AudienceAlignmentPrivacyBubbleController(
        TipSeenTracker.getLazy(this),
        container,
        audienceEducatorDataProvider);
  }
}
