/*
 * Assisted provider for the tag people footer bar controller. The caller supplies the tip manager,
 * the lazy badgeable button, the data provider and the listener. The injector fills in a Context,
 * the pre-filled tag experiment manager, a media metadata extractor, the tagging badge flag
 * provider and the tag people capability.
 */
package com.facebook.composer.ui.footerbar;

import android.content.Context;

import com.facebook.common.util.TriState;
import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.capability.ComposerTagPeopleCapability;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.tagging.conversion.annotation.IsComposerTaggingBadgeEnabled;

import javax.annotation.Nonnull;

public class ComposerTagPeopleFooterBarControllerProvider
    extends AbstractAssistedProvider<ComposerTagPeopleFooterBarController> {

  public ComposerTagPeopleFooterBarController createController(
      @Nonnull TipManager tipManager,
      @Nonnull LazyFooterView<BadgeableFooterButton> lazyFooterView,
      @Nonnull ComposerTagPeopleFooterBarController$TagPeopleFooterDataProvider dataProvider,
      @Nonnull ComposerTagPeopleFooterBarController$Listener listener) {
    // Each call builds a separate controller; the badge flag is handed over as a provider, so its
    // value is not fixed when the controller is constructed.
    return new ComposerTagPeopleFooterBarController(
        tipManager,
        lazyFooterView,
        dataProvider,
        listener,
        getInstance(Context.class),
        PreFilledTagQEManager.getInstance(this),
        MediaItemMetaDataExtractor.getInstance(this),
        getProviderWithAnnotation(TriState.class, IsComposerTaggingBadgeEnabled.class),
        ComposerTagPeopleCapability.getInstance(this));
  }
}
