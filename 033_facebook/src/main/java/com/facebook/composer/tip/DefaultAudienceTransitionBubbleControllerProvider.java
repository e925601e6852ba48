/*
 * Builds DefaultAudienceTransitionBubbleController instances, combining dependencies fetched
 * lazily from this provider's injector with the three assisted arguments the caller supplies. Each
 * call to createController() returns a new controller. The view group and both data providers are
 * passed through unchanged, and the controller keeps them only as weak references.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.composer.ComposerDataProviders$PrivacyDataProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.Lazy;
import com.facebook.privacy.abtest.DefaultPrivacyTransitionStringsQuickExperiment;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;

import javax.annotation.Nonnull;

public class DefaultAudienceTransitionBubbleControllerProvider
    extends AbstractAssistedProvider<DefaultAudienceTransitionBubbleController> {
  public DefaultAudienceTransitionBubbleController createController(
      @Nonnull ViewGroup group,
      @Nonnull ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider,
      @Nonnull ComposerDataProviders$PrivacyDataProvider privacyDataProvider) {
    // Argument order must match the controller's constructor: the five lazy dependencies first,
    // then the group, the educator provider and the privacy provider.
    return new DefaultAudienceTransitionBubbleController(
        ResourcesMethodAutoProvider.getResourcesLazy(this),
        TipSeenTracker.getLazy(this),
        getLazy(QuickExperimentController.class),
        DefaultPrivacyTransitionStringsQuickExperiment.getLazy(this),
        (Lazy) FbErrorReporterImpl.getLazy(this),
        group,
        audienceEducatorDataProvider,
        privacyDataProvider);
  }
}
