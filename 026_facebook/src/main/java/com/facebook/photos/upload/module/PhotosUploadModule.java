/*
 * Configures dependency injection for media upload. configureBindings first installs the modules
 * the upload code draws on. It then binds upload services, gatekeeper-driven flags, the retry
 * policy, the operation ID generator and an executor, and adds upload classes to shared
 * multi-bindings. Once the injector exists, onInjectorReady fetches the BlueServiceRegistry and
 * routes upload and publish operations to UploadServiceQueue, the same annotation under which the
 * upload handler is bound. The PhotosUploadModule$ provider classes construct the values for
 * several of these bindings.
 */
package com.facebook.photos.upload.module;

import android.util.Log;
import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.login.LoginModule;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.BackgroundTaskModule;
import com.facebook.bitmaps.BitmapsModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.file.FileModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.init.AppInitModule;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsHighPriorityInitOnBackgroundThread;
import com.facebook.common.network.NetworkModule;
import com.facebook.common.noncriticalinit.NonCriticalInitModule;
import com.facebook.common.process.ProcessModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.uri.UriHandlerModule;
import com.facebook.common.util.TriState;
import com.facebook.composer.protocol.ComposerProtocolModule;
import com.facebook.composer.publish.abtest.ComposerQEModule;
import com.facebook.composer.publish.optimistic.ComposerPublishOptimisticModule;
import com.facebook.composer.publish.protocol.ComposerPublishProtocolModule;
import com.facebook.config.versioninfo.module.VersionInfoModule;
import com.facebook.content.ContentModule;
import com.facebook.debug.log.BLog;
import com.facebook.device.DeviceModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.feed.FeedIpcModule;
import com.facebook.photos.base.PhotosBaseModule;
import com.facebook.photos.base.analytics.upload.PhotoUploadResizeScheme;
import com.facebook.photos.intent.PhotosIntentUriModule;
import com.facebook.photos.upload.ImageSampling.NeedPhotoUploadImageSample;
import com.facebook.photos.upload.abtest.MediaUploadQuickExperimentSpecificationHolder;
import com.facebook.photos.upload.dialog.DefaultUploadDialogConfigurationAutoProvider;
import com.facebook.photos.upload.dialog.UploadDialogConfiguration;
import com.facebook.photos.upload.gatekeeper.AdvancedUploadAutoRetryPolicy;
import com.facebook.photos.upload.gatekeeper.IsMediaUploadCancelEnabled;
import com.facebook.photos.upload.gatekeeper.ManagedConnectivityChangeEnabled;
import com.facebook.photos.upload.gatekeeper.MediaUploadGatekeeperSetProvider;
import com.facebook.photos.upload.gatekeeper.PerformPhotoUploadCancelSurvey;
import com.facebook.photos.upload.gatekeeper.PersistProcessedFilesEnabled;
import com.facebook.photos.upload.gatekeeper.UseSeparatePublishStep;
import com.facebook.photos.upload.manager.DefaultUploadNotificationConfigurationAutoProvider;
import com.facebook.photos.upload.manager.UploadCrashMonitor;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.manager.UploadNotificationConfiguration;
import com.facebook.photos.upload.manager.UploadNotificationManager;
import com.facebook.photos.upload.manager.UploadNotificationManagerAutoProvider;
import com.facebook.photos.upload.operation.UploadOperationTypes;
import com.facebook.photos.upload.operation.UploadOperationUuid;
import com.facebook.photos.upload.retry.FailedUploadRetryTask;
import com.facebook.photos.upload.retry.ImmediateRetryPolicy;
import com.facebook.photos.upload.service.UploadQueueSet;
import com.facebook.photos.upload.service.UploadServiceQueue;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.videocodec.policy.VideoCodecPolicyModule;
import com.facebook.videocodec.qe.VideoCodecQeModule;
import com.facebook.videocodec.resizer.VideoCodecModule;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public class PhotosUploadModule extends AbstractLibraryModule {

  /**
   * The suppressed unchecked warning comes from the raw Provider casts on the GatekeeperProvider
   * bindings below, which are handed to TriState binders without a type parameter.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void configureBindings() {
    // All dependency modules are installed before any binding is declared, so their bindings join
    // the same injector graph as the upload bindings.
    installModule(GkModule.class);
    installModule(LoginModule.class);
    installModule(AppInitModule.class);
    installModule(BitmapsModule.class);
    installModule(BlueServiceOperationModule.class);
    installModule(BlueServiceServiceModule.class);
    installModule(ComposerPublishOptimisticModule.class);
    installModule(ComposerPublishProtocolModule.class);
    installModule(ComposerQEModule.class);
    installModule(ContentModule.class);
    installModule(ErrorReportingModule.class);
    installModule(ExecutorsModule.class);
    installModule(FbHttpModule.class);
    installModule(FbSharedPreferencesModule.class);
    installModule(FileModule.class);
    installModule(HardwareModule.class);
    installModule(LoggedInUserModule.class);
    installModule(PhotosBaseModule.class);
    installModule(PhotosIntentUriModule.class);
    installModule(ProcessModule.class);
    installModule(AndroidModule.class);
    installModule(TimeModule.class);
    installModule(UriHandlerModule.class);
    installModule(VersionInfoModule.class);
    installModule(NonCriticalInitModule.class);
    installModule(FeedIpcModule.class);
    installModule(NetworkModule.class);
    installModule(QuickExperimentClientModule.class);
    installModule(ComposerProtocolModule.class);
    installModule(VideoCodecModule.class);
    installModule(VideoCodecQeModule.class);
    installModule(VideoCodecPolicyModule.class);
    installModule(DeviceModule.class);
    installModule(BackgroundTaskModule.class);

    // Generated bindings for upload components go onto the raw binder ahead of the hand-written
    // bindings that follow.
    AutoGeneratedBindings.bindUploadComponents(getBinder());
    // UploadCrashMonitor joins the INeedInit set tagged NeedsHighPriorityInitOnBackgroundThread,
    // so it is initialized with whatever else the app collects under that tag.
    bindMultiWithAnnotation(INeedInit.class, NeedsHighPriorityInitOnBackgroundThread.class).add(UploadCrashMonitor.class);
    // Adds the media upload gatekeeper set to the shared GatekeeperSetProvider collection that
    // other modules also contribute to.
    bindMulti(GatekeeperSetProvider.class).add(MediaUploadGatekeeperSetProvider.class);

    // asSingleton gives one UploadNotificationManager per injector, so all upload code shares a
    // single instance.
    bind(UploadNotificationManager.class).toProvider(new UploadNotificationManagerAutoProvider()).asSingleton();

    // Cancel support follows the fbandroid_media_upload_cancel_enabled gatekeeper. This flag and
    // the two configurations below use bindDefault, while the remaining flags use plain bind.
    bindDefault(TriState.class).annotatedWith(IsMediaUploadCancelEnabled.class)
      .toProvider((Provider) new GatekeeperProvider("fbandroid_media_upload_cancel_enabled"));

    bindDefault(UploadNotificationConfiguration.class)
      .toProvider(new DefaultUploadNotificationConfigurationAutoProvider());

    bindDefault(UploadDialogConfiguration.class)
      .toProvider(new DefaultUploadDialogConfigurationAutoProvider());

    // The provider is given as a class, so the injector constructs PhotoUploadResizeSchemeProvider
    // itself instead of receiving a ready instance as the other bindings do.
    bind(String.class).annotatedWith(PhotoUploadResizeScheme.class)
        .toProviderClass(PhotoUploadResizeSchemeProvider.class);

    // Handler for the UploadServiceQueue. inContextScope keeps one instance per context scope
    // rather than building a handler on every lookup. onInjectorReady routes upload operations to
    // this same annotation.
    bind(BlueServiceHandler.class)
      .annotatedWith(UploadServiceQueue.class)
      .toProvider(new PhotosUploadModule$BlueServiceHandlerForUploadProvider())
      .inContextScope();

    // Unscoped, so every injection runs createRetryPolicy and receives a separate
    // UploaderImmediateRetryPolicy.
    bind(ImmediateRetryPolicy.class)
      .toProvider(new PhotosUploadModule$PhotoUploaderRetryPolicyProvider());

    // Like the other TriState flags here, the value is read from the named gatekeeper through
    // GatekeeperProvider.
    bind(TriState.class).annotatedWith(NeedPhotoUploadImageSample.class)
      .toProvider((javax.inject.Provider) new GatekeeperProvider("fbandroid_photo_upload_quality_sampling"));

    bind(TriState.class).annotatedWith(PersistProcessedFilesEnabled.class)
      .toProvider((javax.inject.Provider) new GatekeeperProvider("fbandroid_photo_upload_persist_processed_files"));

    bind(TriState.class).annotatedWith(AdvancedUploadAutoRetryPolicy.class)
      .toProvider((javax.inject.Provider) new GatekeeperProvider("fbandroid_photo_upload_auto_retry"));

    // Debug logging on the "separate_publish" tag forces the separate publish step on
    if (BLog.isLoggable("separate_publish", Log.DEBUG)) {
      // The log check runs only once, while bindings are configured, so changing the log level
      // afterwards has no effect on this injector. When the check passes, the gatekeeper is not
      // consulted at all.
      bind(TriState.class).annotatedWith(UseSeparatePublishStep.class).toInstance(TriState.YES);
    } else {
      bind(TriState.class).annotatedWith(UseSeparatePublishStep.class)
          .toProvider((javax.inject.Provider) new GatekeeperProvider("fbandroid_photo_upload_separate_publish_step"));
    }

    // Unscoped: each injection of an UploadOperationUuid string gets a newly generated UUID, so
    // code that needs one ID for a whole operation must keep the first value.
    bind(String.class).annotatedWith(UploadOperationUuid.class)
      .toProvider(new PhotosUploadModule$UploadOperationUuidProvider());

    // UploadManager is added to the AuthComponent set alongside components contributed by other
    // modules.
    bindMulti(AuthComponent.class).add(UploadManager.class);

    // asSingleton makes every SerialExecutorService injection return the same photos-upload
    // executor instead of creating a new pool each time.
    bind(ExecutorService.class).annotatedWith(SerialExecutorService.class)
      .toProvider(new PhotosUploadModule$SerialExecutorServiceProvider())
      .asSingleton();

    // FailedUploadRetryTask is added to the shared BackgroundTask set.
    bindMulti(BackgroundTask.class).add(FailedUploadRetryTask.class);

    // Media upload experiment specifications join the QuickExperimentSpecificationHolder set.
    bindMulti(QuickExperimentSpecificationHolder.class).add(MediaUploadQuickExperimentSpecificationHolder.class);

    bind(TriState.class).annotatedWith(PerformPhotoUploadCancelSurvey.class)
        .toProvider((javax.inject.Provider) new GatekeeperProvider("fbandroid_photo_upload_cancel_survey"));

    bind(TriState.class).annotatedWith(ManagedConnectivityChangeEnabled.class)
    .toProvider((javax.inject.Provider) new GatekeeperProvider("fbandroid_photo_upload_managed_connect_receiver"));
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);

    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);

    // Route upload operations to UploadServiceQueue
    registry.register(UploadOperationTypes.MEDIA_UPLOAD, UploadServiceQueue.class);
    // Both media upload and media publish operations map to the same queue, whose handler is the
    // one bound under UploadServiceQueue in configureBindings.
    registry.register(UploadOperationTypes.MEDIA_PUBLISH, UploadServiceQueue.class);

    // Register UploadServiceQueue in UploadQueueSet
    registry.registerQueue(UploadServiceQueue.class, UploadQueueSet.class);
  }
}
