/*
 * Supplies the list of module classes for a given process name by resolving a fixed sequence of
 * fully qualified class names at call time through Class.forName. The single method compares the
 * given name with the empty string. On a match it loads each listed class in order into a fresh
 * list and returns that list read-only; any other name gets the shared empty list. No state is
 * kept between calls, so each matching call repeats the lookups and builds a new list. A class
 * that cannot be found stops the whole call and surfaces as an IllegalArgumentException that
 * carries the original lookup failure.
 */
package valrano;

import com.facebook.inject.LibraryModule;
import com.facebook.inject.autorequire.ModuleListContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ModuleListContainer, so code that holds only that interface can ask which
 * LibraryModule classes belong to a process. The class has no fields and declares no constructor,
 * so every instance behaves the same.
 */
public class GeneratedModuleLists implements ModuleListContainer {
    // Only the process with an empty name has modules; any other name gets an empty list.
    @Override
    public final List<Class<? extends LibraryModule>> getModuleClasses(String processName) {
        // Declared with the raw List type so that the Class<?> values returned by Class.forName
        // can be added without a cast. The element type is asserted only by the method's generic
        // return signature and is not verified at run time.
        List result;
        // The try catches only ClassNotFoundException. A null processName throws
        // NullPointerException from equals before any lookup, and it is not caught. Errors raised
        // while a found class is being initialized, such as ExceptionInInitializerError, also pass
        // through unchanged.
        try {
            // The comparison is exact and case-sensitive, with no trimming, so a name made of a
            // single space, for example, falls through to the empty list below.
            if (processName.equals("")) {
                // A new ArrayList is built on every matching call, so two calls return distinct
                // list objects with equal contents, and no result is cached.
                result = new ArrayList<Class<? extends LibraryModule>>();
                // Each add resolves a name with the one-argument Class.forName, which uses the
                // class loader of this class and initializes the class. Any static initializer of
                // each module therefore runs here, in exactly this order, the first time that
                // class is loaded. Later calls find the class already loaded and do not rerun
                // initializers.
                result.add(Class.forName("com.facebook.config.application.FbAppTypeModule"));
                // The position of each add is the position of that class in the returned list.
                // Nothing here sorts or removes duplicates, so listing a name twice yields two
                // entries, and moving a line changes the order callers see.
                result.add(Class.forName("com.facebook.common.init.AppInitModule"));
                result.add(Class.forName("com.facebook.database.module.DatabaseModule"));
                result.add(Class.forName("com.facebook.prefs.shared.FbSharedPreferencesModule"));
                result.add(Class.forName("com.facebook.common.locale.LocaleModule"));
                result.add(Class.forName("com.facebook.debug.activitytracer.ActivityTracerModule"));
                result.add(Class.forName("com.facebook.analytics.config.AnalyticsConfigModule"));
                result.add(Class.forName("com.facebook.debug.log.LoggingModule"));
                result.add(Class.forName("com.facebook.common.diagnostics.DiagnosticsModule"));
                result.add(Class.forName("com.facebook.common.file.FileModule"));
                result.add(Class.forName("com.facebook.http.common.FbHttpModule"));
                result.add(Class.forName("com.facebook.analytics.AnalyticsClientModule"));
                result.add(Class.forName("com.facebook.fbservice.service.BlueServiceServiceModule"));
                result.add(Class.forName("com.facebook.fbservice.ops.BlueServiceOperationModule"));
                result.add(Class.forName("com.facebook.analytics.AnalyticsServiceModule"));
                result.add(Class.forName("com.facebook.mqtt.diagnostics.MqttDiagnosticsModule"));
                result.add(Class.forName("com.facebook.graphql.protocol.GraphQLProtocolModule"));
                result.add(Class.forName("com.facebook.auth.module.LoggedInUserModule"));
                result.add(Class.forName("com.facebook.abtest.qe.QuickExperimentClientModule"));
                result.add(Class.forName("com.facebook.mqtt.MqttClientModule"));
                result.add(Class.forName("com.facebook.config.background.impl.ConfigBackgroundModule"));
                result.add(Class.forName("com.facebook.common.ui.util.UiUtilModule"));
                result.add(Class.forName("com.facebook.auth.login.LoginModule"));
                result.add(Class.forName("com.facebook.abtest.qe.service.module.QuickExperimentServiceModule"));
                result.add(Class.forName("com.facebook.dialtone.DialtoneModule"));
                result.add(Class.forName("com.facebook.ui.images.cache.ImageCacheModule"));
                // Names are plain strings, so a misspelled or renamed class is not caught when
                // this file compiles. It shows up only when a call with the empty process name
                // reaches that line and the lookup throws.
                result.add(Class.forName("com.facebook.ui.images.module.ImageModule"));
                result.add(Class.forName("com.facebook.imagepipeline.module.ImagePipelineModule"));
                result.add(Class.forName("com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerModule"));
                result.add(Class.forName("com.facebook.interstitial.InterstitialModule"));
                result.add(Class.forName("com.facebook.offlinemode.db.PendingRequestsDbModule"));
                result.add(Class.forName("com.facebook.graphql.executor.GraphQLQueryExecutorModule"));
                result.add(Class.forName("com.facebook.widget.images.ImagesModule"));
                result.add(Class.forName("com.facebook.zero.datacheck.ZeroDataCheckerModule"));
                result.add(Class.forName("com.facebook.zero.FbZeroModule"));
                result.add(Class.forName("com.facebook.location.LocationModule"));
                result.add(Class.forName("com.facebook.places.checkin.protocol.PlacesCheckinProtocolModule"));
                result.add(Class.forName("com.facebook.bugreporter.BugReporterModule"));
                result.add(Class.forName("com.facebook.composer.lifeevent.ComposerLifeEventModule"));
                result.add(Class.forName("com.facebook.platform.common.module.PlatformCommonModule"));
                result.add(Class.forName("com.facebook.conditionalworker.ConditionalWorkerModule"));
                result.add(Class.forName("com.facebook.growth.experiment.InitialAppLaunchExperimentModule"));
                result.add(Class.forName("com.facebook.languages.switcher.LanguageSwitcherModule"));
                result.add(Class.forName("com.facebook.api.feedcache.db.FeedDbCacheModule"));
                result.add(Class.forName("com.facebook.api.feed.FeedMemoryCacheModule"));
                result.add(Class.forName("com.facebook.apptab.state.TabStateModule"));
                result.add(Class.forName("com.facebook.photos.adaptiveimagequality.AdaptiveImageQualityModule"));
                result.add(Class.forName("com.facebook.intent.feed.module.FeedIntentModule"));
                result.add(Class.forName("com.facebook.pages.promotion.module.PagesPromotionModule"));
                result.add(Class.forName("com.facebook.composer.publish.ComposerPublishModule"));
                result.add(Class.forName("com.facebook.nux.NuxModule"));
                result.add(Class.forName("com.facebook.privacy.PrivacyModule"));
                result.add(Class.forName("com.facebook.composer.minutiae.MinutiaeModule"));
                result.add(Class.forName("com.facebook.widget.listview.ListViewModule"));
                result.add(Class.forName("com.facebook.places.create.citypicker.CityPickerModule"));
                result.add(Class.forName("com.facebook.debug.fps.FPSModule"));
                result.add(Class.forName("com.facebook.push.mqtt.MqttPushClientModule"));
                result.add(Class.forName("com.facebook.contacts.module.ContactsModule"));
                result.add(Class.forName("com.facebook.search.bootstrap.BootstrapModule"));
                result.add(Class.forName("com.facebook.places.pagetopics.PageTopicsModule"));
                result.add(Class.forName("com.facebook.crowdsourcing.module.CrowdsourcingModule"));
                result.add(Class.forName("com.facebook.pages.adminedpages.AdminedPagesModule"));
                result.add(Class.forName("com.facebook.appirater.AppiraterModule"));
                result.add(Class.forName("com.facebook.ffmpeg.FFMpegModule"));
                result.add(Class.forName("com.facebook.resources.impl.FbResourcesImplModule"));
                result.add(Class.forName("com.facebook.photos.upload.module.PhotosUploadModule"));
                result.add(Class.forName("com.facebook.composer.draft.ComposerDraftModule"));
                result.add(Class.forName("com.facebook.facedetection.module.FaceDetectionModule"));
                result.add(Class.forName("com.facebook.photos.data.PhotosDataModule"));
                result.add(Class.forName("com.facebook.uberbar.module.UberbarModule"));
                result.add(Class.forName("com.facebook.tagging.data.TaggingDataModule"));
                result.add(Class.forName("com.facebook.tagging.graphql.TaggingGraphQLModule"));
                result.add(Class.forName("com.facebook.tagging.TaggingModule"));
                result.add(Class.forName("com.facebook.photos.local.PhotosLocalModule"));
                result.add(Class.forName("com.facebook.photos.tagging.shared.PhotosTaggingSharedModule"));
                result.add(Class.forName("com.facebook.photos.tagging.PhotosTaggingModule"));
                result.add(Class.forName("com.facebook.api.reportable_entity.ReportableEntityApiModule"));
                result.add(Class.forName("com.facebook.photos.growth.PhotosGrowthModule"));
                result.add(Class.forName("com.facebook.analytics.immediateactiveseconds.ImmediateActiveSecondsModule"));
                result.add(Class.forName("com.facebook.video.engine.VideoEngineModule"));
                result.add(Class.forName("com.facebook.photos.taggablegallery.TaggablePhotoGalleryModule"));
                result.add(Class.forName("com.facebook.photos.thumbnailsource.ThumbnailSourceModule"));
                result.add(Class.forName("com.facebook.photos.simplepicker.module.SimplePickerModule"));
                result.add(Class.forName("com.facebook.share.ShareLibModule"));
                result.add(Class.forName("com.facebook.composer.ComposerModule"));
                // The sequence holds 170 names, one per add from the first lookup down to the last
                // one before the return. Adding or removing a line changes that count, and the
                // size of the returned list, by one.
                result.add(Class.forName("com.facebook.photos.mediafetcher.MediaFetcherModule"));
                result.add(Class.forName("com.facebook.entitycards.EntityCardsModule"));
                result.add(Class.forName("com.facebook.friends.FriendingServiceModule"));
                result.add(Class.forName("com.facebook.api.prefetch.GraphQLPrefetchModule"));
                result.add(Class.forName("com.facebook.timeline.cache.TimelineCacheModule"));
                result.add(Class.forName("com.facebook.entitycardsplugins.person.PersonCardModule"));
                result.add(Class.forName("com.facebook.stickers.data.MessagesStickerDataModule"));
                result.add(Class.forName("com.facebook.stickers.ui.StickerUiModule"));
                result.add(Class.forName("com.facebook.stickers.service.MessagesStickerServiceModule"));
                result.add(Class.forName("com.facebook.stickers.store.StickerStoreModule"));
                result.add(Class.forName("com.facebook.stickers.popup.StickersPopupModule"));
                result.add(Class.forName("com.facebook.ufiservices.module.UFIServicesModule"));
                result.add(Class.forName("com.facebook.photos.mediagallery.MediaGalleryModule"));
                result.add(Class.forName("com.facebook.search.status.GraphSearchStatusModule"));
                result.add(Class.forName("com.facebook.search.pivots.photos.PhotoPivotsModule"));
                result.add(Class.forName("com.facebook.feed.util.composer.FeedUtilComposerModule"));
                result.add(Class.forName("com.facebook.debug.gc.GcModule"));
                result.add(Class.forName("com.facebook.groups.GroupsServiceModule"));
                result.add(Class.forName("com.facebook.identitygrowth.module.IdentityGrowthModule"));
                result.add(Class.forName("com.facebook.megaphone.module.MegaphoneModule"));
                result.add(Class.forName("com.facebook.common.errorreporting.memory.MemoryDumpingModule"));
                result.add(Class.forName("com.facebook.notifications.module.NotificationsModule"));
                result.add(Class.forName("com.facebook.common.pagesprotocol.PagesProtocolModule"));
                result.add(Class.forName("com.facebook.reviews.module.ReviewsModule"));
                result.add(Class.forName("com.facebook.saved.common.SavedCommonModule"));
                result.add(Class.forName("com.facebook.videoads.VideoAdsModule"));
                // Loading a class does not create an instance of it. The list carries Class
                // objects only, and nothing in this method instantiates a module.
                result.add(Class.forName("com.facebook.feed.module.NewsFeedModule"));
                result.add(Class.forName("com.facebook.push.externalcloud.ExternalCloudPushModule"));
                result.add(Class.forName("com.facebook.photos.albums.AlbumsModule"));
                result.add(Class.forName("com.facebook.reaction.ReactionModule"));
                result.add(Class.forName("com.facebook.composer.targetselection.ComposerTargetSelectionModule"));
                result.add(Class.forName("com.facebook.katana.activity.profilelist.Fb4aProfileListModule"));
                result.add(Class.forName("com.facebook.rtc.RtcModule"));
                result.add(Class.forName("com.facebook.common.quickcam.QuickCamModule"));
                result.add(Class.forName("com.facebook.composer.activity.ComposerActivityModule"));
                result.add(Class.forName("com.facebook.messages.ipc.peer.MessageNotificationPeerModule"));
                result.add(Class.forName("com.facebook.feedplugins.graphqlstory.GraphQLStoryFeedPluginModule"));
                result.add(Class.forName("com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocatorModule"));
                result.add(Class.forName("com.facebook.feedplugins.lifeevent.LifeEventAttachmentModule"));
                result.add(Class.forName("com.facebook.feed.rows.MultipleRowsStoriesModule"));
                result.add(Class.forName("com.facebook.events.feed.ui.EventFeedUiModule"));
                result.add(Class.forName("com.facebook.events.launcher.EventsLauncherModule"));
                result.add(Class.forName("com.facebook.events.data.EventsDataModule"));
                result.add(Class.forName("com.facebook.messaging.media.upload.MediaUploadModule"));
                result.add(Class.forName("com.facebook.contacts.upload.ContactsUploadModule"));
                result.add(Class.forName("com.facebook.presence.PresenceModule"));
                // If a lookup partway through fails, the classes listed before it have already
                // been loaded and initialized, but the partly filled list is dropped and never
                // returned. Callers therefore get either the complete list or an exception.
                result.add(Class.forName("com.facebook.orca.app.MessagesConfigurationModule"));
                result.add(Class.forName("com.facebook.orca.prefs.notifications.NotificationPrefsSyncModule"));
                result.add(Class.forName("com.facebook.orca.media.download.MediaDownloadModule"));
                result.add(Class.forName("com.facebook.orca.database.ThreadsDbModule"));
                result.add(Class.forName("com.facebook.events.EventsModule"));
                result.add(Class.forName("com.facebook.pages.friendinviter.module.FriendInviterModule"));
                result.add(Class.forName("com.facebook.quickpromotion.QuickPromotionModule"));
                result.add(Class.forName("com.facebook.orca.notify.MessagesNotificationModule"));
                result.add(Class.forName("com.facebook.messaging.payment.PaymentModule"));
                result.add(Class.forName("com.facebook.orca.send.config.SendMessageConfigurationModule"));
                result.add(Class.forName("com.facebook.orca.send.SendMessageModule"));
                result.add(Class.forName("com.facebook.orca.sync.MessagesSyncModule"));
                result.add(Class.forName("com.facebook.messaging.payment.sync.PaymentsSyncModule"));
                result.add(Class.forName("com.facebook.orca.push.MessagesPushModule"));
                result.add(Class.forName("com.facebook.feedplugins.saved.SavedFeedPluginModule"));
                result.add(Class.forName("com.facebook.profile.inforequest.ProfileInfoRequestModule"));
                result.add(Class.forName("com.facebook.ratingsection.module.RatingSectionModule"));
                result.add(Class.forName("com.facebook.timeline.TimelineModule"));
                result.add(Class.forName("com.facebook.pages.identity.module.PageIdentityModule"));
                result.add(Class.forName("com.facebook.pages.data.module.PagesModule"));
                result.add(Class.forName("com.facebook.photos.albums.video.PhotoAlbumsVideoModule"));
                result.add(Class.forName("com.facebook.photos.photoset.PhotoSetModule"));
                result.add(Class.forName("com.facebook.photos.db.PhotosDatabaseModule"));
                result.add(Class.forName("com.facebook.pages.data.module.PagesManagerServiceModule"));
                result.add(Class.forName("com.facebook.messaging.imagesearch.ImageSearchModule"));
                result.add(Class.forName("com.facebook.memes.MemesModule"));
                result.add(Class.forName("com.facebook.orca.platform.MessengerPlatformModule"));
                result.add(Class.forName("com.facebook.orca.compose.ComposeModule"));
                result.add(Class.forName("com.facebook.orca.shortcuts.MessengerShortcutsModule"));
                result.add(Class.forName("com.facebook.quickinvite.module.QuickinviteModule"));
                result.add(Class.forName("com.facebook.orca.threadview.ThreadViewModule"));
                result.add(Class.forName("com.facebook.analytics.timespent.TimeSpentModule"));
                result.add(Class.forName("com.facebook.xconfig.sync.XSyncModule"));
                result.add(Class.forName("com.facebook.orca.contacts.picker.MessagesContactPickerModule"));
                result.add(Class.forName("com.facebook.assetdownload.AssetDownloadModule"));
                result.add(Class.forName("com.facebook.orca.server.module.MessagesServiceModule"));
                result.add(Class.forName("com.facebook.orca.app.MessagesDefaultProcessDataModule"));
                result.add(Class.forName("com.facebook.orca.notify.MessagesNotificationServiceModule"));
                // This is the final lookup, so its class sits at the end of the returned list; a
                // module appended below this line would come after it.
                result.add(Class.forName("com.facebook.orca.app.MessagesDefaultProcessModule"));
                // Wrapped as unmodifiable so callers cannot add, remove or replace entries; such
                // attempts throw UnsupportedOperationException. Because this return sits inside
                // the try, the code after the try runs only when the name did not match.
                return Collections.unmodifiableList(result);
            }
        } catch (ClassNotFoundException e) {
            // Converts the checked lookup failure into an unchecked exception, since this method
            // declares no checked exceptions. The original ClassNotFoundException is kept as the
            // cause, so its message still names the class that could not be found.
            throw new IllegalArgumentException("Failed to load module class", e);
        }
        // Collections.emptyList returns a shared immutable list, so every non-matching name gets
        // the same read-only instance. As with the other branch, the caller receives a list it
        // cannot modify.
        result = Collections.emptyList();
        // Reached only when the name was not empty, so this path does no class loading at all.
        return result;
    }
}
