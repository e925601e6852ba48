/*
 * Registers the consumption photo gallery's dependencies with the injector. configure installs the
 * modules whose bindings the gallery's types need, then applies the generated binding sets to the
 * same binder. It then adds the gallery's own bindings: a qualified menu delegate and two
 * multibinding contributions. The static provideSearchFeatureConfig returns
 * SearchFeatureConfig.DEFAULT unchanged.
 */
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
import com.facebook.search.interfaces.SearchFeatureConfig;

/**
 * Dependency injection module for the consumption photo gallery.
 */
public class ConsumptionPhotoModule extends AbstractLibraryModule {

  /**
   * configure only registers bindings against this module's binder; the gallery types themselves
   * are built later, when something injects them.
   */
  @Override
  protected void configure() {
    // General dependencies
    installModule(FbAppTypeModule.class);
    // Each installed module adds its bindings to the same binder, so the types the gallery injects
    // (analytics, image fetching, flyouts, tagging, UFI services and so on) can resolve; dropping
    // one can leave a dependency unbound when the graph is built.
    installModule(AnalyticsClientModule.class);
    installModule(AnalyticsEventListenersModule.class);
    installModule(AnalyticsTagModule.class);
    installModule(AndroidModule.class);
    installModule(AnimationModule.class);
    installModule(AppiraterModule.class);
    installModule(BlueServiceOperationModule.class);
    installModule(ComposerMetaTextModule.class);
    installModule(ContentModule.class);
    installModule(DeviceModule.class);
    installModule(DraggableWidgetModule.class);
    installModule(DrawerModule.class);
    installModule(ErrorReportingModule.class);
    installModule(ExecutorsModule.class);
    installModule(FbSharedPreferencesModule.class);
    installModule(FaceRecognitionModule.class);
    installModule(FetchImageModule.class);
    installModule(FlyoutModule.class);
    installModule(ErrorDialogModule.class);
    installModule(FuturesModule.class);
    installModule(GraphSearchStatusModule.class);
    installModule(ImageCacheModule.class);
    installModule(ImagesModule.class);
    installModule(LoggedInUserModule.class);
    installModule(LoginModule.class);
    installModule(PerformanceLoggerModule.class);
    installModule(PhotoGalleryModule.class);
    installModule(PhotoGalleryUtilModule.class);
    installModule(PhotoPivotsModule.class);
    installModule(PhotosBaseModule.class);
    installModule(PhotosDataModule.class);
    installModule(PhotosExperimentsModule.class);
    installModule(PhotosFuturesModule.class);
    installModule(PhotosGatingModule.class);
    installModule(PhotosGrowthModule.class);
    installModule(PhotosSharingModule.class);
    installModule(QuickExperimentClientModule.class);
    installModule(StatusBarModule.class);
    installModule(TaggingModule.class);
    installModule(ToastModule.class);
    installModule(UfiPerfModule.class);
    installModule(UFIServicesModule.class);
    installModule(UriHandlerModule.class);
    installModule(UserInteractionModule.class);
    installModule(WidgetTextModule.class);
    installModule(PopoverModule.class);
    // Generated bindings go through getBinder(), the binder the installModule calls also feed, so
    // they join one graph with them.
    AutoGeneratedBindingsForConsumptionPhotoModule.bindDependencies(getBinder());
    AutoGeneratedBindings.bindAutoGenerated(getBinder());

    // Only injection points carrying the ConsumptionGalleryMenuDelegate qualifier receive this
    // binding; an unqualified GalleryMenuDelegate is not bound here. The auto provider constructs
    // a fresh PhotoGalleryMenuDelegate on each get(), and no scope is applied, so each gallery
    // gets its own delegate with its own listener and photo getters.
    bind(GalleryMenuDelegate.class).annotatedWith(ConsumptionGalleryMenuDelegate.class)
      .toProvider(new PhotoGalleryMenuDelegateAutoProvider());
    // bindMulti adds to a set rather than replacing a binding: ConsumptionPhotoCache becomes one
    // member of the IHaveUserData set, beside whatever other modules contribute.
    bindMulti(IHaveUserData.class).add(ConsumptionPhotoCache.class);
    // Likewise adds ConsumptionPhotoUriIntentBuilder as one member of the UriIntentBuilder set
    // without displacing other builders.
    bindMulti(UriIntentBuilder.class).add(ConsumptionPhotoUriIntentBuilder.class);
  }

  /**
   * The gallery's search features: the defaults, as the app's own provider gives them.
   */
  static SearchFeatureConfig provideSearchFeatureConfig() {
    return SearchFeatureConfig.DEFAULT;
  }
}
