/*
 * Builds NewcomerAudiencePrivacyBubbleController instances through assisted injection: the caller
 * passes the privacy container and the audience educator data provider, while the resources,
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

public class NewcomerAudiencePrivacyBubbleControllerProvider  extends AbstractAssistedProvider<NewcomerAudiencePrivacyBubbleController> {
  public NewcomerAudiencePrivacyBubbleController create(@Nonnull ViewGroup privacyContainer,
      @Nonnull AudienceEducatorDataProvider dataProvider) {
    // A new controller is constructed on every call; none is cached.
    return new NewcomerAudiencePrivacyBubbleController(
        ResourcesMethodAutoProvider.getInstance(this),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(this),
        AudienceEducatorManager.getInstance(this),
        privacyContainer,
        dataProvider);
  }
}
