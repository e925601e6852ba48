/*
 * Configures dependency injection for the composer. configure() first installs the library modules
 * the composer builds on, then requires the LoggedInUser-annotated User and registers the
 * generated bindings. After that it adds the composer's own bindings and its multi-binding
 * contributions. Several classes in this package fetch constructor arguments through
 * AbstractProvider.getInstance, for example FbSharedPreferences for the location setting and
 * LoggedInUserAuthDataStore for the actor cache, so the injector built from this module has to be
 * able to supply them. The explicit binds cover the minutiae NUX gate, the default
 * GraphQLActorCache, experiment and gatekeeper registration, interstitial controllers and composer
 * tips.
 */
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

public class ComposerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FbAppTypeModule.class);
    // requireBinding is called for ComposerFeedAttachmentController right after the app type
    // module, and nothing in this module binds that class itself.
    requireBinding(ComposerFeedAttachmentController.class);

    // Each installModule call brings another module's configuration into this one. The list spans
    // analytics, services, photos, places, widgets and user modules, and ComposerModule adds none
    // of its own bindings until after the last of them.
    installModule(ErrorReportingModule.class);
    installModule(AnalyticsClientModule.class);
    installModule(AnalyticsEventListenersModule.class);
    installModule(PerformanceLoggerModule.class);
    installModule(BlueServiceOperationModule.class);
    installModule(BlueServiceServiceModule.class);
    installModule(ComposerAnalyticsModule.class);
    installModule(ComposerPublishModule.class);
    installModule(ComposerIpcIntentModule.class);
    installModule(ContactsModule.class);
    installModule(ContentModule.class);
    installModule(ExecutorsModule.class);
    installModule(FbHttpModule.class);
    // FbSharedPreferences is what DefaultIsImplicitLocationOnSettingAutoProvider requests from the
    // injector to read and write the implicit-location flag.
    installModule(FbSharedPreferencesModule.class);
    installModule(FbJsonModule.class);
    installModule(FuturesModule.class);
    installModule(GraphQLProtocolModule.class);
    installModule(LoggedInUserModule.class);
    installModule(ToastModule.class);
    installModule(GkModule.class);
    installModule(AppInitModule.class);
    installModule(NonCriticalInitModule.class);
    installModule(QuickExperimentClientModule.class);
    installModule(PhotosBaseModule.class);
    installModule(AndroidModule.class);
    installModule(PrivacyModule.class);
    installModule(ImagesModule.class);
    installModule(MediaStorageModule.class);
    installModule(FileModule.class);
    installModule(FaceRecognitionModule.class);
    installModule(PhotosDataModule.class);
    installModule(ComposerProtocolModule.class);
    installModule(GraphQLQueryExecutorModule.class);
    installModule(SimplePickerModule.class);
    installModule(InterstitialModule.class);
    installModule(ProfileListModule.class);
    installModule(BitmapsModule.class);
    // LoggedInUserAuthDataStore is what DefaultGraphQLActorCacheAutoProvider requests from the
    // injector to build the current actor.
    installModule(AuthDataStoreModule.class);
    installModule(MapsModule.class);
    installModule(ComposerAbTestModule.class);
    installModule(RefreshableViewModule.class);
    // RidgeComposerControllerAutoProvider takes the fingerprinting session, suggestions cache,
    // analytics logger, opt-in controller and music helper from the injector, so all of them must
    // resolve once these modules are in place.
    installModule(AudioFingerprintingModule.class);
    installModule(MinutiaeModule.class);
    installModule(UserInteractionModule.class);
    installModule(TokenizedTypeaheadModule.class);
    installModule(ShareLibModule.class);
    installModule(PhotosGatingModule.class);
    installModule(TitlebarModule.class);
    installModule(WidgetTextModule.class);
    installModule(SpringModule.class);
    installModule(MediaReorderViewModule.class);
    installModule(LocationModule.class);
    installModule(PlacesCheckinSuggestionsModule.class);
    installModule(PlacesFeaturesModule.class);
    installModule(PlacesFutureModule.class);
    installModule(PlacesAnalyticsModule.class);
    installModule(ComposerPrefKeysModule.class);
    installModule(ComposerDraftModule.class);
    installModule(HardwareModule.class);
    installModule(TabletModule.class);
    installModule(PlacesCheckinProtocolModule.class);
    installModule(PlacesCheckinLocationModule.class);
    installModule(UserModule.class);
    installModule(TimeModule.class);
    installModule(OfflineModeQEModule.class);
    installModule(PhotosExperimentsModule.class);
    installModule(ComposerTitleBarModule.class);
    installModule(NuxModule.class);

    // The logged-in User is required under the LoggedInUser annotation, not as a plain User
    // binding.
    requireBindingWithAnnotation(User.class, LoggedInUser.class);

    // Generated bindings are registered on this module's binder after all installs and before the
    // explicit binds below.
    AutoGeneratedBindings.bind(getBinder());

    // ComposerTip is both required here and given four multi-binding contributions at the end of
    // configure().
    requireBinding(ComposerTip.class);
    // The minutiae NUX flag is a TriState supplied by a GatekeeperProvider keyed by the gatekeeper
    // string shown, and is injected wherever TriState is requested with IsMinutiaeNuxEnabled.
    bind(TriState.class)
        .annotatedWith(IsMinutiaeNuxEnabled.class)
        .toProvider(new GatekeeperProvider("android_composer_minutiae_nux"));
    // GraphQLActorCache is bound to DefaultGraphQLActorCache with asDefault. That implementation
    // returns null when no user is logged in, so consumers must handle a null actor.
    bind(GraphQLActorCache.class).to(DefaultGraphQLActorCache.class).asDefault();
    // Adds the composer's experiment specifications to the QuickExperimentSpecificationHolder
    // multi-binding instead of binding the holder type outright.
    bindMulti(QuickExperimentSpecificationHolder.class).add(ComposerQuickExperimentSpecificationHolder.class);
    // Adds the composer's gatekeeper set to the GatekeeperSetProvider multi-binding in the same
    // way.
    bindMulti(GatekeeperSetProvider.class).add(ComposerGateKeepersetProvider.class);

    MultiBinding interstitialControllerMultibinder =
        bindMulti(InterstitialController.class);
    // Iterates every constant of ComposerInterstitialControllers and adds its controllerClass, so
    // a new controller is registered by adding an enum constant rather than by editing this
    // module; an empty enum adds nothing.
    for (ComposerInterstitialControllers controller : ComposerInterstitialControllers.values()) {
      interstitialControllerMultibinder.add(controller.controllerClass);
    }

    // The four audience and privacy tip controllers are chained onto the single ComposerTip
    // multi-binding.
    bindMulti(ComposerTip.class)
        .add(AudienceFixedPrivacyBubbleController.class)
        .add(AudienceTagExpansionTipController.class)
        .add(AudienceAlignmentPrivacyBubbleController.class)
        .add(NewcomerAudiencePrivacyBubbleController.class);
  }
}
