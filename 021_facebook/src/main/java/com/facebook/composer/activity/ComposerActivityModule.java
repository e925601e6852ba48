package com.facebook.composer.activity;

import android.content.ComponentName;

import com.facebook.abtest.qe.bootstrap.QuickExperimentBootstrapModule;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.tagging.AnalyticsTagModule;
import com.facebook.auth.module.AuthDataStoreModule;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.base.broadcast.BroadcastModule;
import com.facebook.bitmaps.BitmapsModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.json.FbJsonModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.title.TitleCommonModule;
import com.facebook.common.ui.keyboard.CustomKeyboardModule;
import com.facebook.composer.ComposerModule;
import com.facebook.composer.abtest.ComposerAbTestModule;
import com.facebook.composer.analytics.ComposerAnalyticsModule;
import com.facebook.composer.draft.ComposerDraftModule;
import com.facebook.composer.intent.ComposerIntentModule;
import com.facebook.composer.metatext.ComposerMetaTextModule;
import com.facebook.composer.minutiae.MinutiaeModule;
import com.facebook.composer.prefs.ComposerPrefKeysModule;
import com.facebook.composer.protocol.ComposerProtocolModule;
import com.facebook.composer.publish.ComposerPublishModule;
import com.facebook.composer.publish.abtest.ComposerQEModule;
import com.facebook.composer.publish.protocol.ComposerPublishProtocolModule;
import com.facebook.composer.targetselection.ComposerTargetSelectionModule;
import com.facebook.composer.ui.titlebar.ComposerTitleBarModule;
import com.facebook.contacts.module.ContactsModule;
import com.facebook.content.ContentModule;
import com.facebook.device_id.DeviceIdModule;
import com.facebook.facerec.module.FaceRecognitionModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbui.popover.PopoverModule;
import com.facebook.feed.util.composer.FeedUtilComposerModule;
import com.facebook.graphql.linkutil.GraphQLLinkUtilModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ipc.composer.intent.ComposerIpcIntentModule;
import com.facebook.katana.activity.profilelist.Fb4aProfileListModule;
import com.facebook.location.LocationModule;
import com.facebook.mediastorage.MediaStorageModule;
import com.facebook.offlinemode.qe.OfflineModeQEModule;
import com.facebook.performancelogger.PerformanceLoggerModule;
import com.facebook.photos.albums.AlbumsModule;
import com.facebook.photos.albums.events.PhotoAlbumsEventsModule;
import com.facebook.photos.base.PhotosBaseModule;
import com.facebook.photos.experiments.PhotosExperimentsModule;
import com.facebook.photos.futures.PhotosFuturesModule;
import com.facebook.photos.gating.PhotosGatingModule;
import com.facebook.photos.growth.PhotosGrowthModule;
import com.facebook.photos.simplepicker.module.SimplePickerModule;
import com.facebook.photos.tagging.PhotosTaggingModule;
import com.facebook.photos.thumbnailsource.ThumbnailSourceModule;
import com.facebook.photos.upload.module.PhotosUploadModule;
import com.facebook.places.abtest.PlacesAbTestModule;
import com.facebook.places.checkin.PlacesCheckinModule;
import com.facebook.places.checkin.composerflows.PlacesComposerFlowsModule;
import com.facebook.places.features.PlacesFeaturesModule;
import com.facebook.prefs.counters.UiCountersModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.privacy.PrivacyModule;
import com.facebook.reaction.ReactionModule;
import com.facebook.reviews.gating.ReviewsGatingModule;
import com.facebook.tablet.TabletModule;
import com.facebook.tagging.conversion.ConversionModule;
import com.facebook.tagging.model.TaggingModelModule;
import com.facebook.ui.animations.AnimationModule;
import com.facebook.ui.futures.FuturesModule;
import com.facebook.ui.images.fetch.FetchImageModule;
import com.facebook.ui.images.module.ImageModule;
import com.facebook.ui.toaster.ToastModule;
import com.facebook.vault.service.VaultServiceModule;
import com.facebook.widget.images.ImagesModule;
import com.facebook.widget.mediareorderview.MediaReorderViewModule;
import com.facebook.widget.titlebar.TitlebarModule;
import com.facebook.zero.FbZeroModule;

/**
 * Extends AbstractLibraryModule, which supplies requireBindingWithAnnotation, installModule and
 * getBinder used below.
 */
public class ComposerActivityModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // Declares the ComponentName qualified by FragmentChromeActivity as a requirement instead of
    // binding it here, so some other module in the final graph has to provide it.
    requireBindingWithAnnotation(ComponentName.class, FragmentChromeActivity.class);
    // The composer-specific modules come first: core, analytics, drafts, meta text, preference
    // keys, protocol, publishing and experiments.
    installModule(ComposerModule.class);
    installModule(ComposerAnalyticsModule.class);
    installModule(TitleCommonModule.class);
    installModule(ComposerDraftModule.class);
    installModule(ComposerMetaTextModule.class);
    installModule(ComposerPrefKeysModule.class);
    installModule(ComposerProtocolModule.class);
    installModule(ComposerPublishModule.class);
    installModule(ComposerPublishProtocolModule.class);
    installModule(ComposerQEModule.class);
    installModule(ComposerAbTestModule.class);
    // From here the list moves to shared infrastructure such as contacts, device id, executors,
    // shared preferences, image fetching and the logged-in user.
    installModule(ContactsModule.class);
    installModule(DeviceIdModule.class);
    installModule(ExecutorsModule.class);
    installModule(FbSharedPreferencesModule.class);
    installModule(FetchImageModule.class);
    installModule(LoggedInUserModule.class);
    installModule(AuthDataStoreModule.class);
    // Photo futures and uploads are installed next to the storage, bitmap and photo base modules
    // further down that handle media.
    installModule(PhotosFuturesModule.class);
    installModule(PhotosUploadModule.class);
    installModule(AndroidModule.class);
    installModule(TimeModule.class);
    installModule(ErrorReportingModule.class);
    installModule(AnalyticsClientModule.class);
    installModule(TaggingModelModule.class);
    installModule(GraphQLLinkUtilModule.class);
    // The composer IPC intent module is installed here, alongside the conversion and composer
    // intent modules that follow.
    installModule(ComposerIpcIntentModule.class);
    installModule(ConversionModule.class);
    installModule(ComposerIntentModule.class);
    installModule(MediaStorageModule.class);
    installModule(ToastModule.class);
    installModule(BitmapsModule.class);
    installModule(PhotosBaseModule.class);
    installModule(QuickExperimentBootstrapModule.class);
    installModule(AnalyticsTagModule.class);
    installModule(BroadcastModule.class);
    installModule(HardwareModule.class);
    // Gating, zero-rating, content, face recognition, service operation and location modules
    // extend the set used by tagging and check-in flows.
    installModule(PhotosGatingModule.class);
    installModule(FbZeroModule.class);
    installModule(ContentModule.class);
    installModule(FaceRecognitionModule.class);
    installModule(BlueServiceOperationModule.class);
    installModule(LocationModule.class);
    installModule(PhotosGrowthModule.class);
    installModule(PhotosTaggingModule.class);
    // Places check-in, A/B tests and features appear together, with the places composer flow
    // module installed near the end.
    installModule(PlacesCheckinModule.class);
    installModule(UiCountersModule.class);
    installModule(FuturesModule.class);
    installModule(SimplePickerModule.class);
    installModule(PlacesAbTestModule.class);
    installModule(PlacesFeaturesModule.class);
    // Privacy, image, JSON, albums, reaction, title bar and minutiae modules follow, mixing UI
    // pieces with data support.
    installModule(PrivacyModule.class);
    installModule(ImageModule.class);
    installModule(FbJsonModule.class);
    installModule(AlbumsModule.class);
    installModule(ReactionModule.class);
    installModule(TitlebarModule.class);
    installModule(MinutiaeModule.class);
    installModule(MediaReorderViewModule.class);
    installModule(FeedUtilComposerModule.class);
    installModule(PerformanceLoggerModule.class);
    installModule(PopoverModule.class);
    installModule(PhotosExperimentsModule.class);
    // Title bar and target selection modules for the composer, then profile list, album events,
    // offline mode experiments and tablet support.
    installModule(ComposerTitleBarModule.class);
    installModule(ComposerTargetSelectionModule.class);
    installModule(Fb4aProfileListModule.class);
    installModule(PhotoAlbumsEventsModule.class);
    installModule(OfflineModeQEModule.class);
    installModule(TabletModule.class);
    installModule(ReviewsGatingModule.class);
    installModule(AnimationModule.class);
    installModule(ImagesModule.class);
    // Installed here as well as in the earlier performance group; listing it twice does not change
    // which modules end up in the list.
    installModule(PerformanceLoggerModule.class);
    installModule(PlacesComposerFlowsModule.class);
    installModule(ThumbnailSourceModule.class);
    installModule(VaultServiceModule.class);
    installModule(CustomKeyboardModule.class);
    // Runs last, after every installModule call, and applies the generated bindings to this
    // module's own binder.
    AutoGeneratedBindings.bind(getBinder());
  }
}
