package com.facebook.photos.consumptiongallery;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.eventlisteners.AnalyticsEventListenersModule;
import com.facebook.analytics.tagging.AnalyticsTagModule;
import com.facebook.appirater.AppiraterModule;
import com.facebook.auth.login.LoginModule;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.uri.UriHandlerModule;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.userinteraction.UserInteractionModule;
import com.facebook.composer.metatext.ComposerMetaTextModule;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.content.ContentModule;
import com.facebook.device.DeviceModule;
import com.facebook.facerec.module.FaceRecognitionModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbui.draggable.widget.DraggableWidgetModule;
import com.facebook.fbui.popover.PopoverModule;
import com.facebook.graphsearch.pivots.photos.PhotoPivotsModule;
import com.facebook.graphsearch.status.GraphSearchStatusModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.performancelogger.PerformanceLoggerModule;
import com.facebook.photos.annotation.ConsumptionGalleryMenuDelegate;
import com.facebook.photos.base.PhotosBaseModule;
import com.facebook.photos.consumptiongallery.intent.ConsumptionPhotoUriIntentBuilder;
import com.facebook.photos.data.PhotosDataModule;
import com.facebook.photos.experiments.PhotosExperimentsModule;
import com.facebook.photos.futures.PhotosFuturesModule;
import com.facebook.photos.galleryutil.PhotoGalleryUtilModule;
import com.facebook.photos.gating.PhotosGatingModule;
import com.facebook.photos.growth.PhotosGrowthModule;
import com.facebook.photos.photogallery.PhotoGalleryModule;
import com.facebook.photos.sharing.PhotosSharingModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.tagging.TaggingModule;
import com.facebook.ufiperf.module.UfiPerfModule;
import com.facebook.ufiservices.module.UFIServicesModule;
import com.facebook.ui.animations.AnimationModule;
import com.facebook.ui.drawers.DrawerModule;
import com.facebook.ui.errordialog.ErrorDialogModule;
import com.facebook.ui.flyout.FlyoutModule;
import com.facebook.ui.futures.FuturesModule;
import com.facebook.ui.images.cache.ImageCacheModule;
import com.facebook.ui.images.fetch.FetchImageModule;
import com.facebook.ui.statusbar.StatusBarModule;
import com.facebook.ui.toaster.ToastModule;
import com.facebook.widget.images.ImagesModule;
import com.facebook.widget.text.WidgetTextModule;

/**
 * Dependency injection module for the consumption photo gallery.
 */
public class ConsumptionPhotoModule extends AbstractLibraryModule {

  /**
   * Installs the app-type bindings directly and declares each other module whose bindings this
   * gallery draws on. The requireModule calls are in no order the binder depends on here; the
   * gallery's own bindings come last.
   */
  @Override
  protected void configure() {
    // General dependencies
    installModule(FbAppTypeModule.class);
    requireModule(AnalyticsClientModule.class);
    requireModule(AnalyticsEventListenersModule.class);
    requireModule(AnalyticsTagModule.class);
    requireModule(AndroidModule.class);
    requireModule(AnimationModule.class);
    requireModule(AppiraterModule.class);
    requireModule(BlueServiceOperationModule.class);
    requireModule(ComposerMetaTextModule.class);
    requireModule(ContentModule.class);
    requireModule(DeviceModule.class);
    requireModule(DraggableWidgetModule.class);
    requireModule(DrawerModule.class);
    requireModule(ErrorReportingModule.class);
    requireModule(ExecutorsModule.class);
    requireModule(FbSharedPreferencesModule.class);
    requireModule(FaceRecognitionModule.class);
    requireModule(FetchImageModule.class);
    requireModule(FlyoutModule.class);
    requireModule(ErrorDialogModule.class);
    requireModule(FuturesModule.class);
    requireModule(GraphSearchStatusModule.class);
    requireModule(ImageCacheModule.class);
    requireModule(ImagesModule.class);
    requireModule(LoggedInUserModule.class);
    requireModule(LoginModule.class);
    requireModule(PerformanceLoggerModule.class);
    requireModule(PhotoGalleryModule.class);
    requireModule(PhotoGalleryUtilModule.class);
    requireModule(PhotoPivotsModule.class);
    requireModule(PhotosBaseModule.class);
    requireModule(PhotosDataModule.class);
    requireModule(PhotosExperimentsModule.class);
    requireModule(PhotosFuturesModule.class);
    requireModule(PhotosGatingModule.class);
    requireModule(PhotosGrowthModule.class);
    requireModule(PhotosSharingModule.class);
    requireModule(QuickExperimentClientModule.class);
    requireModule(StatusBarModule.class);
    requireModule(TaggingModule.class);
    requireModule(ToastModule.class);
    requireModule(UfiPerfModule.class);
    requireModule(UFIServicesModule.class);
    requireModule(UriHandlerModule.class);
    requireModule(UserInteractionModule.class);
    requireModule(WidgetTextModule.class);
    requireModule(PopoverModule.class);
    // Registers the bindings produced by generated helpers, one for this module's classes and one
    // for the consumption gallery as a whole.
    AutoGeneratedBindingsForConsumptionPhotoModule.bindConsumptionPhotoModule(getBinder());
    AutoGeneratedBindings.bindConsumptionGallery(getBinder());

    // Bound under the ConsumptionGalleryMenuDelegate qualifier, so only injection points carrying
    // that annotation receive this delegate. The provider's get() builds a new
    // PhotoGalleryMenuDelegate on every call, so each consumer holds its own menu state.
    bind(GalleryMenuDelegate.class).annotatedWith(ConsumptionGalleryMenuDelegate.class)
      .toProvider(new PhotoGalleryMenuDelegateAutoProvider());
    // Contributes the photo cache to the multibound IHaveUserData set. It is added alongside the
    // other contributors and does not replace them.
    bindMulti(IHaveUserData.class).add(ConsumptionPhotoCache.class);
    // Contributes the consumption photo URI builder to the UriIntentBuilder set in the same way.
    bindMulti(UriIntentBuilder.class).add(ConsumptionPhotoUriIntentBuilder.class);
  }
}
