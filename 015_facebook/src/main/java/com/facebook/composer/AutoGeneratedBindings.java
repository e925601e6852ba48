/*
 * Registers the composer package's injectable types on a Binder in one static bind call, wiring
 * each type to what will create it. Three forms are used. Plain types use bind with toProvider,
 * sometimes followed by in with a scope annotation. Several classes named with a Provider suffix
 * use bindAssistedProvider, given only the class. Fragments, views, an edit text and a preference
 * use bindComponent with usingProvider. Every bind and bindComponent call except the linked
 * binding of IsImplicitLocationOnSetting receives a new instance of that type's AutoProvider.
 */
package com.facebook.composer;

import com.facebook.composer.attachments.MediaItemMetaDataExtractor;
import com.facebook.composer.attachments.MediaItemMetaDataExtractorAutoProvider;
import com.facebook.composer.attachments.PhotoTagExtractor;
import com.facebook.composer.attachments.PhotoTagExtractorAutoProvider;
import com.facebook.composer.attachments.feed.ComposerFeedAttachmentFragment;
import com.facebook.composer.attachments.feed.ComposerFeedAttachmentFragmentAutoProvider;
import com.facebook.composer.attachments.feed.ComposerFeedAttachmentManager;
import com.facebook.composer.attachments.feed.ComposerFeedAttachmentManagerAutoProvider;
import com.facebook.composer.controller.RidgeComposerController;
import com.facebook.composer.controller.RidgeComposerControllerAutoProvider;
import com.facebook.composer.audienceeducator.AudienceEducatorController;
import com.facebook.composer.audienceeducator.AudienceEducatorControllerAutoProvider;
import com.facebook.composer.audienceeducator.AudienceEducatorFragment;
import com.facebook.composer.audienceeducator.AudienceEducatorFragmentAutoProvider;
import com.facebook.composer.audienceeducator.LearnMoreFragment;
import com.facebook.composer.audienceeducator.LearnMoreFragmentAutoProvider;
import com.facebook.composer.event.ComposerEventBus;
import com.facebook.composer.event.ComposerEventBusAutoProvider;
import com.facebook.composer.event.FetchEventDetailsMethod;
import com.facebook.composer.event.FetchEventDetailsMethodAutoProvider;
import com.facebook.composer.gating.ComposerGateKeepersetProvider;
import com.facebook.composer.gating.ComposerGateKeepersetProviderAutoProvider;
import com.facebook.composer.privacy.ComposerAlbumPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerDisabledPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerEventPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerGroupPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerPageAdminPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerPagePrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerPageRecommendationPrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerPrivacyController;
import com.facebook.composer.privacy.ComposerPrivacyControllerAutoProvider;
import com.facebook.composer.privacy.ComposerSelectablePrivacyControllerImplProvider;
import com.facebook.composer.privacy.ComposerTimelinePrivacyControllerImplProvider;
import com.facebook.composer.privacy.PrivacyAndUserTokenMatcher;
import com.facebook.composer.privacy.PrivacyAndUserTokenMatcherAutoProvider;
import com.facebook.composer.tip.AudienceAlignmentPrivacyBubbleControllerProvider;
import com.facebook.composer.tip.AudienceFixedPrivacyBubbleControllerProvider;
import com.facebook.composer.tip.AudienceTagExpansionTipControllerProvider;
import com.facebook.composer.tip.AudienceTypeaheadNuxBubbleInterstitialController;
import com.facebook.composer.tip.AudienceTypeaheadNuxBubbleInterstitialControllerAutoProvider;
import com.facebook.composer.tip.AudienceTypeaheadShareNuxBubbleInterstitialController;
import com.facebook.composer.tip.AudienceTypeaheadShareNuxBubbleInterstitialControllerAutoProvider;
import com.facebook.composer.tip.ComposerTipPreference;
import com.facebook.composer.tip.ComposerTipPreferenceAutoProvider;
import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;
import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialControllerAutoProvider;
import com.facebook.composer.tip.NewcomerAudiencePrivacyBubbleControllerProvider;
import com.facebook.composer.tip.RidgeNuxBubbleInterstitialController;
import com.facebook.composer.tip.RidgeNuxBubbleInterstitialControllerAutoProvider;
import com.facebook.composer.tip.TipSeenTracker;
import com.facebook.composer.tip.TipSeenTrackerAutoProvider;
import com.facebook.composer.ui.AudienceTypeaheadFragment;
import com.facebook.composer.ui.AudienceTypeaheadFragmentAutoProvider;
import com.facebook.composer.ui.ComposerAttachmentsView;
import com.facebook.composer.ui.ComposerAttachmentsViewAutoProvider;
import com.facebook.composer.ui.ComposerEditPhotosView;
import com.facebook.composer.ui.ComposerEditPhotosViewAutoProvider;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.composer.ui.ComposerStatusViewAutoProvider;
import com.facebook.composer.ui.SharePreviewFragment;
import com.facebook.composer.ui.SharePreviewFragmentAutoProvider;
import com.facebook.composer.ui.audience.AudienceTypeaheadUtil;
import com.facebook.composer.ui.audience.AudienceTypeaheadUtilAutoProvider;
import com.facebook.composer.ui.dialog.TipManager;
import com.facebook.composer.ui.dialog.TipManagerAutoProvider;
import com.facebook.composer.ui.footerbar.ComposerAlbumFooterBarControllerProvider;
import com.facebook.composer.ui.footerbar.ComposerFooterControllersListWrapperProvider;
import com.facebook.composer.ui.footerbar.ComposerPhotoFooterBarControllerProvider;
import com.facebook.composer.ui.footerbar.FooterElementsListFactoryProvider;
import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingController;
import com.facebook.composer.ui.tagging.ComposerAttachmentsAutoTaggingControllerAutoProvider;
import com.facebook.composer.ui.text.ComposerEditText;
import com.facebook.composer.ui.text.ComposerEditTextAutoProvider;
import com.facebook.composer.ui.underwood.MediaAttachmentSorter;
import com.facebook.composer.ui.underwood.MediaAttachmentSorterAutoProvider;
import com.facebook.composer.ui.underwood.TaggingUIHelperProvider;
import com.facebook.composer.ui.underwood.UnderwoodController;
import com.facebook.composer.ui.underwood.UnderwoodControllerAutoProvider;
import com.facebook.composer.ui.underwood.UnderwoodLogger;
import com.facebook.composer.ui.underwood.UnderwoodLoggerAutoProvider;
import com.facebook.composer.ui.underwood.UnderwoodLongPressNuxView;
import com.facebook.composer.ui.underwood.UnderwoodLongPressNuxViewAutoProvider;
import com.facebook.composer.ui.underwood.VerticalAttachmentView;
import com.facebook.composer.ui.underwood.VerticalAttachmentViewAutoProvider;
import com.facebook.inject.AutoGeneratedBinder;
import com.facebook.inject.Binder;
import com.facebook.inject.ContextScoped;
import com.facebook.ipc.composer.intent.ComposerIntentChecker;
import com.facebook.ipc.composer.intent.ComposerIntentCheckerAutoProvider;

import javax.inject.Singleton;

@AutoGeneratedBinder
public final class AutoGeneratedBindings {
  /**
   * This method only records registrations and calls no provider's get, so no composer object is
   * built while binding. One provider instance is created per registration on each call.
   */
  public static final void bind(final Binder binder) {
    // Singleton-scoped, so the validator, built from a media item validator and a provider of the
    // photo limit, is created once rather than per request.
    binder.bind(AttachmentsValidator.class).toProvider(new AttachmentsValidatorAutoProvider()).in(Singleton.class);
    // No in call follows, so this binding, like the others without one, is given no scope by this
    // method.
    binder.bind(ComposerIntentChecker.class).toProvider(new ComposerIntentCheckerAutoProvider());
    // ComposerLocationProductsPresenter and DefaultGraphQLActorCache carry no import, so they and
    // their AutoProviders are in this same package.
    binder.bind(ComposerLocationProductsPresenter.class).toProvider(new ComposerLocationProductsPresenterAutoProvider());
    binder.bind(DefaultGraphQLActorCache.class).toProvider(new DefaultGraphQLActorCacheAutoProvider());
    // This is a linked binding: requests for IsImplicitLocationOnSetting are sent on to the
    // DefaultIsImplicitLocationOnSetting binding on the next line. Both names therefore reach the
    // one Singleton-scoped object that DefaultIsImplicitLocationOnSettingAutoProvider builds.
    binder.bind(IsImplicitLocationOnSetting.class).to(DefaultIsImplicitLocationOnSetting.class);
    binder.bind(DefaultIsImplicitLocationOnSetting.class).toProvider(new DefaultIsImplicitLocationOnSettingAutoProvider()).in(Singleton.class);
    binder.bind(RidgeComposerController.class).toProvider(new RidgeComposerControllerAutoProvider());
    binder.bind(MediaItemMetaDataExtractor.class).toProvider(new MediaItemMetaDataExtractorAutoProvider());
    binder.bind(PhotoTagExtractor.class).toProvider(new PhotoTagExtractorAutoProvider());
    // The feed attachment manager is Singleton-scoped. Its fragment,
    // ComposerFeedAttachmentFragment, is registered separately through bindComponent further down.
    binder.bind(ComposerFeedAttachmentManager.class).toProvider(new ComposerFeedAttachmentManagerAutoProvider()).in(Singleton.class);
    // AudienceEducatorController and ComposerEventBus are also Singleton-scoped, so every class
    // that injects the composer event bus receives the same bus object.
    binder.bind(AudienceEducatorController.class).toProvider(new AudienceEducatorControllerAutoProvider()).in(Singleton.class);
    binder.bind(ComposerEventBus.class).toProvider(new ComposerEventBusAutoProvider()).in(Singleton.class);
    binder.bind(FetchEventDetailsMethod.class).toProvider(new FetchEventDetailsMethodAutoProvider());
    // Despite its name, ComposerGateKeepersetProvider is an ordinary bound type here: it uses bind
    // with an AutoProvider, not bindAssistedProvider like the tip and privacy Provider classes.
    binder.bind(ComposerGateKeepersetProvider.class).toProvider(new ComposerGateKeepersetProviderAutoProvider());
    binder.bind(ComposerPrivacyController.class).toProvider(new ComposerPrivacyControllerAutoProvider());
    binder.bind(PrivacyAndUserTokenMatcher.class).toProvider(new PrivacyAndUserTokenMatcherAutoProvider());
    // bindAssistedProvider takes only the Provider class. Unlike the bind and bindComponent calls,
    // it creates no AutoProvider instance here.
    binder.bindAssistedProvider(AudienceAlignmentPrivacyBubbleControllerProvider.class);
    binder.bindAssistedProvider(AudienceFixedPrivacyBubbleControllerProvider.class);
    binder.bindAssistedProvider(AudienceTagExpansionTipControllerProvider.class);
    // The NUX bubble interstitial controllers are plain unscoped bindings. They sit among the
    // assisted bubble and tip controller providers from the same tip package.
    binder.bind(AudienceTypeaheadNuxBubbleInterstitialController.class).toProvider(new AudienceTypeaheadNuxBubbleInterstitialControllerAutoProvider());
    binder.bind(AudienceTypeaheadShareNuxBubbleInterstitialController.class).toProvider(new AudienceTypeaheadShareNuxBubbleInterstitialControllerAutoProvider());
    binder.bind(MinutiaeNuxBubbleInterstitialController.class).toProvider(new MinutiaeNuxBubbleInterstitialControllerAutoProvider());
    binder.bindAssistedProvider(NewcomerAudiencePrivacyBubbleControllerProvider.class);
    binder.bind(RidgeNuxBubbleInterstitialController.class).toProvider(new RidgeNuxBubbleInterstitialControllerAutoProvider());
    // TipSeenTracker and TipManager are given no scope by this method.
    binder.bind(TipSeenTracker.class).toProvider(new TipSeenTrackerAutoProvider());
    binder.bind(AudienceTypeaheadUtil.class).toProvider(new AudienceTypeaheadUtilAutoProvider());
    binder.bind(TipManager.class).toProvider(new TipManagerAutoProvider());
    // This auto-tagging controller and the underwood logger below are the only two bindings placed
    // in ContextScoped instead of Singleton.
    binder.bind(ComposerAttachmentsAutoTaggingController.class).toProvider(new ComposerAttachmentsAutoTaggingControllerAutoProvider()).in(ContextScoped.class);
    binder.bind(MediaAttachmentSorter.class).toProvider(new MediaAttachmentSorterAutoProvider());
    binder.bind(UnderwoodController.class).toProvider(new UnderwoodControllerAutoProvider());
    binder.bind(UnderwoodLogger.class).toProvider(new UnderwoodLoggerAutoProvider()).in(ContextScoped.class);
    // bindComponent pairs with usingProvider instead of toProvider, and no scope call follows any
    // of these registrations. They cover five fragments, five views, ComposerEditText and
    // ComposerTipPreference, twelve in all.
    binder.bindComponent(ComposerFeedAttachmentFragment.class).usingProvider(new ComposerFeedAttachmentFragmentAutoProvider());
    binder.bindComponent(AudienceEducatorFragment.class).usingProvider(new AudienceEducatorFragmentAutoProvider());
    binder.bindComponent(LearnMoreFragment.class).usingProvider(new LearnMoreFragmentAutoProvider());
    binder.bindComponent(ComposerTipPreference.class).usingProvider(new ComposerTipPreferenceAutoProvider());
    binder.bindComponent(AudienceTypeaheadFragment.class).usingProvider(new AudienceTypeaheadFragmentAutoProvider());
    binder.bindComponent(ComposerAttachmentsView.class).usingProvider(new ComposerAttachmentsViewAutoProvider());
    binder.bindComponent(ComposerEditPhotosView.class).usingProvider(new ComposerEditPhotosViewAutoProvider());
    binder.bindComponent(ComposerStatusView.class).usingProvider(new ComposerStatusViewAutoProvider());
    binder.bindComponent(SharePreviewFragment.class).usingProvider(new SharePreviewFragmentAutoProvider());
    binder.bindComponent(ComposerEditText.class).usingProvider(new ComposerEditTextAutoProvider());
    binder.bindComponent(UnderwoodLongPressNuxView.class).usingProvider(new UnderwoodLongPressNuxViewAutoProvider());
    binder.bindComponent(VerticalAttachmentView.class).usingProvider(new VerticalAttachmentViewAutoProvider());
    // Nine privacy controller implementation providers follow as assisted providers: album,
    // disabled, event, group, page admin, page, page recommendation, selectable and timeline.
    // ComposerPrivacyController itself was bound above as a plain unscoped type.
    binder.bindAssistedProvider(ComposerAlbumPrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerDisabledPrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerEventPrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerGroupPrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerPageAdminPrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerPagePrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerPageRecommendationPrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerSelectablePrivacyControllerImplProvider.class);
    binder.bindAssistedProvider(ComposerTimelinePrivacyControllerImplProvider.class);
    // The footer bar controller providers, the footer elements list factory and the tagging UI
    // helper finish the list as assisted providers. A new assisted type needs its own
    // bindAssistedProvider line and its import.
    binder.bindAssistedProvider(ComposerAlbumFooterBarControllerProvider.class);
    binder.bindAssistedProvider(ComposerFooterControllersListWrapperProvider.class);
    binder.bindAssistedProvider(ComposerPhotoFooterBarControllerProvider.class);
    binder.bindAssistedProvider(FooterElementsListFactoryProvider.class);
    binder.bindAssistedProvider(TaggingUIHelperProvider.class);
  }
}
