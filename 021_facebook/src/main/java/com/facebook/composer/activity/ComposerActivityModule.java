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
 * Dependency module for the composer activity. configure declares one binding, lists every module
 * whose bindings the composer graph draws on, and then adds the generated bindings.
 */
public class ComposerActivityModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // Declares a binding for ComponentName keyed to FragmentChromeActivity.
    declareBinding(ComponentName.class, FragmentChromeActivity.class);
    // Each require pulls in another module's bindings. Removing one that a composer class still
    // injects leaves that dependency without a binding.
    require(ComposerModule.class);
    require(ComposerAnalyticsModule.class);
    require(TitleCommonModule.class);
    require(ComposerDraftModule.class);
    require(ComposerMetaTextModule.class);
    require(ComposerPrefKeysModule.class);
    require(ComposerProtocolModule.class);
    require(ComposerPublishModule.class);
    require(ComposerPublishProtocolModule.class);
    require(ComposerQEModule.class);
    require(ComposerAbTestModule.class);
    require(ContactsModule.class);
    require(DeviceIdModule.class);
    require(ExecutorsModule.class);
    require(FbSharedPreferencesModule.class);
    require(FetchImageModule.class);
    require(LoggedInUserModule.class);
    require(AuthDataStoreModule.class);
    require(PhotosFuturesModule.class);
    require(PhotosUploadModule.class);
    require(AndroidModule.class);
    require(TimeModule.class);
    require(ErrorReportingModule.class);
    require(AnalyticsClientModule.class);
    require(TaggingModelModule.class);
    require(GraphQLLinkUtilModule.class);
    require(ComposerIpcIntentModule.class);
    require(ConversionModule.class);
    require(ComposerIntentModule.class);
    require(MediaStorageModule.class);
    require(ToastModule.class);
    require(BitmapsModule.class);
    require(PhotosBaseModule.class);
    require(QuickExperimentBootstrapModule.class);
    require(AnalyticsTagModule.class);
    require(BroadcastModule.class);
    require(HardwareModule.class);
    require(PhotosGatingModule.class);
    require(FbZeroModule.class);
    require(ContentModule.class);
    require(FaceRecognitionModule.class);
    require(BlueServiceOperationModule.class);
    require(LocationModule.class);
    require(PhotosGrowthModule.class);
    require(PhotosTaggingModule.class);
    require(PlacesCheckinModule.class);
    require(UiCountersModule.class);
    require(FuturesModule.class);
    require(SimplePickerModule.class);
    require(PlacesAbTestModule.class);
    require(PlacesFeaturesModule.class);
    require(PrivacyModule.class);
    require(ImageModule.class);
    require(FbJsonModule.class);
    require(AlbumsModule.class);
    require(ReactionModule.class);
    require(TitlebarModule.class);
    require(MinutiaeModule.class);
    require(MediaReorderViewModule.class);
    require(FeedUtilComposerModule.class);
    // PerformanceLoggerModule is required here and again further down.
    require(PerformanceLoggerModule.class);
    require(PopoverModule.class);
    require(PhotosExperimentsModule.class);
    require(ComposerTitleBarModule.class);
    require(ComposerTargetSelectionModule.class);
    require(Fb4aProfileListModule.class);
    require(PhotoAlbumsEventsModule.class);
    require(OfflineModeQEModule.class);
    require(TabletModule.class);
    require(ReviewsGatingModule.class);
    require(AnimationModule.class);
    require(ImagesModule.class);
    require(PerformanceLoggerModule.class);
    require(PlacesComposerFlowsModule.class);
    require(ThumbnailSourceModule.class);
    require(VaultServiceModule.class);
    require(CustomKeyboardModule.class);
    // Runs after all requires, so the generated bindings are registered on the same binder once
    // the required modules are listed.
    AutoGeneratedBindings.bind(getBinder());
  }
}
