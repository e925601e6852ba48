package com.facebook.composer;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.eventlisteners.AnalyticsEventListenersModule;
import com.facebook.audiofingerprinting.module.AudioFingerprintingModule;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.AuthDataStoreModule;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.bitmaps.BitmapsModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.file.FileModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.init.AppInitModule;
import com.facebook.common.json.FbJsonModule;
import com.facebook.common.noncriticalinit.NonCriticalInitModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.userinteraction.UserInteractionModule;
import com.facebook.common.util.TriState;
import com.facebook.composer.abtest.ComposerAbTestModule;
import com.facebook.composer.abtest.ComposerQuickExperimentSpecificationHolder;
import com.facebook.composer.analytics.ComposerAnalyticsModule;
import com.facebook.composer.attachments.feed.ComposerFeedAttachmentController;
import com.facebook.composer.draft.ComposerDraftModule;
import com.facebook.composer.gating.ComposerGateKeepersetProvider;
import com.facebook.composer.minutiae.IsMinutiaeNuxEnabled;
import com.facebook.composer.minutiae.MinutiaeModule;
import com.facebook.composer.prefs.ComposerPrefKeysModule;
import com.facebook.composer.protocol.ComposerProtocolModule;
import com.facebook.composer.publish.ComposerPublishModule;
import com.facebook.composer.tip.AudienceAlignmentPrivacyBubbleController;
import com.facebook.composer.tip.AudienceFixedPrivacyBubbleController;
import com.facebook.composer.tip.AudienceTagExpansionTipController;
import com.facebook.composer.tip.ComposerInterstitialControllers;
import com.facebook.composer.tip.NewcomerAudiencePrivacyBubbleController;
import com.facebook.composer.ui.titlebar.ComposerTitleBarModule;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.contacts.module.ContactsModule;
import com.facebook.content.ContentModule;
import com.facebook.facerec.module.FaceRecognitionModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkModule;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.graphql.model.GraphQLActorCache;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.MultiBinding;
import com.facebook.interstitial.InterstitialModule;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.ipc.composer.intent.ComposerIpcIntentModule;
import com.facebook.location.LocationModule;
import com.facebook.maps.MapsModule;
import com.facebook.mediastorage.MediaStorageModule;
import com.facebook.nux.NuxModule;
import com.facebook.offlinemode.qe.OfflineModeQEModule;
import com.facebook.performancelogger.PerformanceLoggerModule;
import com.facebook.photos.base.PhotosBaseModule;
import com.facebook.photos.data.PhotosDataModule;
import com.facebook.photos.experiments.PhotosExperimentsModule;
import com.facebook.photos.gating.PhotosGatingModule;
import com.facebook.photos.simplepicker.module.SimplePickerModule;
import com.facebook.places.checkin.analytics.PlacesAnalyticsModule;
import com.facebook.places.checkin.location.PlacesCheckinLocationModule;
import com.facebook.places.checkin.protocol.PlacesCheckinProtocolModule;
import com.facebook.places.checkin.suggestions.PlacesCheckinSuggestionsModule;
import com.facebook.places.features.PlacesFeaturesModule;
import com.facebook.places.future.PlacesFutureModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.privacy.PrivacyModule;
import com.facebook.profilelist.ProfileListModule;
import com.facebook.share.ShareLibModule;
import com.facebook.springs.module.SpringModule;
import com.facebook.tablet.TabletModule;
import com.facebook.ui.futures.FuturesModule;
import com.facebook.ui.toaster.ToastModule;
import com.facebook.user.model.User;
import com.facebook.user.module.UserModule;
import com.facebook.widget.images.ImagesModule;
import com.facebook.widget.mediareorderview.MediaReorderViewModule;
import com.facebook.widget.refreshableview.RefreshableViewModule;
import com.facebook.widget.text.WidgetTextModule;
import com.facebook.widget.titlebar.TitlebarModule;
import com.facebook.widget.tokenizedtypeahead.TokenizedTypeaheadModule;

/**
 * Injection module for the composer. It pulls in every module whose bindings composer classes
 * inject, and binds the composer's own types, flags, experiments and tips.
 */
public class ComposerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // Required rather than included, so FbAppTypeModule has to be installed by the app's own
    // module set.
    requireModule(FbAppTypeModule.class);
    declareBinding(ComposerFeedAttachmentController.class);

    // Each included module supplies bindings that composer code injects. Removing one leaves those
    // injections unresolved.
    includeModule(ErrorReportingModule.class);
    includeModule(AnalyticsClientModule.class);
    includeModule(AnalyticsEventListenersModule.class);
    includeModule(PerformanceLoggerModule.class);
    includeModule(BlueServiceOperationModule.class);
    includeModule(BlueServiceServiceModule.class);
    includeModule(ComposerAnalyticsModule.class);
    includeModule(ComposerPublishModule.class);
    includeModule(ComposerIpcIntentModule.class);
    includeModule(ContactsModule.class);
    includeModule(ContentModule.class);
    includeModule(ExecutorsModule.class);
    includeModule(FbHttpModule.class);
    includeModule(FbSharedPreferencesModule.class);
    includeModule(FbJsonModule.class);
    includeModule(FuturesModule.class);
    includeModule(GraphQLProtocolModule.class);
    includeModule(LoggedInUserModule.class);
    includeModule(ToastModule.class);
    includeModule(GkModule.class);
    includeModule(AppInitModule.class);
    includeModule(NonCriticalInitModule.class);
    includeModule(QuickExperimentClientModule.class);
    includeModule(PhotosBaseModule.class);
    includeModule(AndroidModule.class);
    includeModule(PrivacyModule.class);
    includeModule(ImagesModule.class);
    includeModule(MediaStorageModule.class);
    includeModule(FileModule.class);
    includeModule(FaceRecognitionModule.class);
    includeModule(PhotosDataModule.class);
    includeModule(ComposerProtocolModule.class);
    includeModule(GraphQLQueryExecutorModule.class);
    includeModule(SimplePickerModule.class);
    includeModule(InterstitialModule.class);
    includeModule(ProfileListModule.class);
    includeModule(BitmapsModule.class);
    includeModule(AuthDataStoreModule.class);
    includeModule(MapsModule.class);
    includeModule(ComposerAbTestModule.class);
    includeModule(RefreshableViewModule.class);
    includeModule(AudioFingerprintingModule.class);
    includeModule(MinutiaeModule.class);
    includeModule(UserInteractionModule.class);
    includeModule(TokenizedTypeaheadModule.class);
    includeModule(ShareLibModule.class);
    includeModule(PhotosGatingModule.class);
    includeModule(TitlebarModule.class);
    includeModule(WidgetTextModule.class);
    includeModule(SpringModule.class);
    includeModule(MediaReorderViewModule.class);
    includeModule(LocationModule.class);
    includeModule(PlacesCheckinSuggestionsModule.class);
    includeModule(PlacesFeaturesModule.class);
    includeModule(PlacesFutureModule.class);
    includeModule(PlacesAnalyticsModule.class);
    includeModule(ComposerPrefKeysModule.class);
    includeModule(ComposerDraftModule.class);
    includeModule(HardwareModule.class);
    includeModule(TabletModule.class);
    includeModule(PlacesCheckinProtocolModule.class);
    includeModule(PlacesCheckinLocationModule.class);
    includeModule(UserModule.class);
    includeModule(TimeModule.class);
    includeModule(OfflineModeQEModule.class);
    includeModule(PhotosExperimentsModule.class);
    includeModule(ComposerTitleBarModule.class);
    includeModule(NuxModule.class);

    // The logged-in User must be bound somewhere in the graph. LoggedInUserModule, included above,
    // is the expected source.
    requireBinding(User.class, LoggedInUser.class);

    // Installs the bindings for this package's injectable classes, which are built through their
    // AutoProvider classes.
    AutoGeneratedBindings.bind(binder());

    // ComposerTip is declared here and then filled as a multibinding at the end of this method.
    declareBinding(ComposerTip.class);
    // The minutiae NUX flag comes from the "android_composer_minutiae_nux" gatekeeper. Read it as
    // a TriState, since it can be unset.
    bind(TriState.class)
        .annotatedWith(IsMinutiaeNuxEnabled.class)
        .toProvider(new GatekeeperProvider("android_composer_minutiae_nux"));
    // Bound with asDefault, so another module can bind its own GraphQLActorCache.
    // DefaultGraphQLActorCache is used only when none does.
    bind(GraphQLActorCache.class).to(DefaultGraphQLActorCache.class).asDefault();
    // Adds the composer's experiment specifications and gatekeeper set to the app-wide multibound
    // sets instead of replacing them.
    multiBind(QuickExperimentSpecificationHolder.class).add(ComposerQuickExperimentSpecificationHolder.class);
    multiBind(GatekeeperSetProvider.class).add(ComposerGateKeepersetProvider.class);

    // Registers every constant of ComposerInterstitialControllers. A new constant is bound
    // automatically through its controllerClass, with no edit here.
    MultiBinding interstitialControllerMultibinder =
        multiBind(InterstitialController.class);
    for (ComposerInterstitialControllers controller : ComposerInterstitialControllers.values()) {
      interstitialControllerMultibinder.add(controller.controllerClass);
    }

    // These four privacy and tag tip controllers make up the ComposerTip set. A tip left out of
    // this list is never injected.
    multiBind(ComposerTip.class)
        .add(AudienceFixedPrivacyBubbleController.class)
        .add(AudienceTagExpansionTipController.class)
        .add(AudienceAlignmentPrivacyBubbleController.class)
        .add(NewcomerAudiencePrivacyBubbleController.class);
  }
}
