/*
 * Builds AudienceAlignmentPrivacyBubbleController instances through assisted injection: the caller
 * passes the privacy container view and the audience educator data provider, and the resources,
 * layout inflater and AudienceEducatorManager come from the injector this provider is bound to.
 */
package com.facebook.composer.tip;

import android.view.ViewGroup;

import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.ComposerDataProviders.AudienceEducatorDataProvider;
import com.facebook.composer.audienceeducator.AudienceEducatorManager;
import com.facebook.inject.AbstractAssistedProvider;

import javax.annotation.Nonnull;

public class AudienceAlignmentPrivacyBubbleControllerProvider
    extends AbstractAssistedProvider<AudienceAlignmentPrivacyBubbleController> {
  public AudienceAlignmentPrivacyBubbleController create(
      @Nonnull ViewGroup privacyContainer, @Nonnull AudienceEducatorDataProvider dataProvider) {
    // Each call constructs a new controller; nothing is cached here.
    return new AudienceAlignmentPrivacyBubbleController(
        ResourcesMethodAutoProvider.getInstance(this),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(this),
        AudienceEducatorManager.getInstance(this),
        privacyContainer,
        dataProvider);
  }
}
