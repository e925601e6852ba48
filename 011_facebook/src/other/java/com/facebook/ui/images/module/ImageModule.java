/*
 * Wires the image loading and caching graph into the injector. configure installs the modules it
 * depends on and applies two generated binding sets. It then binds hand-written providers for the
 * disk suppliers, the internal, external, main and physical file caches, the main and thumbnail
 * caches, and fetch, logging and background pieces, plus multibinding entries and defaults. The
 * providers look one another up through these keys, so each annotation must match what its
 * consumers request. For example, the main ImageCache asks for ImageMainFileCache, which asks for
 * the internal and external caches, which in turn ask for their suppliers. onInjectorReady then
 * registers a cache diagnostics supplier with the error reporter.
 */
package com.facebook.ui.images.module;

import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.analytics.periodicreporters.ClientPeriodicReporters;
import com.facebook.analytics.periodicreporters.DeviceInfoPeriodicReporterAdditionalInfo;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.BackgroundTaskModule;
import com.facebook.bitmaps.BitmapsModule;
import com.facebook.bitmaps.ImageScalingUtil;
import com.facebook.bitmaps.ImageScalingUtilAutoProvider;
import com.facebook.cache.CacheModule;
import com.facebook.cache.ShouldWtfOnCacheWriteError;
import com.facebook.common.appstate.AppStateModule;
import com.facebook.common.diagnostics.DiagnosticsModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.file.FileModule;
import com.facebook.common.systemservice.SystemServiceModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.util.TriState;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.crypto.CryptoModule;
import com.facebook.device.DeviceModule;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.common.retry.policy.ImageFetchRetryPolicyConfig;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.binder.AnnotatedBindingBuilder;
import com.facebook.inject.binder.LinkedBindingBuilder;
import com.facebook.performancelogger.PerformanceLoggerModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.ui.disk.DiskModule;
import com.facebook.ui.images.attachments.ImageAttachmentDecoder;
import com.facebook.ui.images.attachments.ImageAttachmentDecoderAutoProvider;
import com.facebook.ui.images.base.ImageCacheReportingPrefix;
import com.facebook.ui.images.base.IsLargeImageCacheEnabled;
import com.facebook.ui.images.cache.ExternalImageCacheEnabledPeriodicReporter;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheExperimentConfig;
import com.facebook.ui.images.cache.ImageCacheExperimentConfigHolder;
import com.facebook.ui.images.cache.ImageEncoder;
import com.facebook.ui.images.cache.ImageEncoderAutoProvider;
import com.facebook.ui.images.cache.IntermediateCacheRatio;
import com.facebook.ui.images.cache.ThumbnailImageCache;
import com.facebook.ui.images.fetch.DefaultFetchImageHandler;
import com.facebook.ui.images.fetch.DefaultFetchImageHandlerAutoProvider;
import com.facebook.ui.images.fetch.FeatureAwareImageAccessLogger;
import com.facebook.ui.images.fetch.FeatureAwareImageAccessLoggerAutoProvider;
import com.facebook.ui.images.fetch.FeedImageLoggingGateKeeperSetProvider;
import com.facebook.ui.images.fetch.FeedImageLoggingGateKeeperSetProviderAutoProvider;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.facebook.ui.images.fetch.FetchImageExecutorAutoProvider;
import com.facebook.ui.images.fetch.FetchImageHandler;
import com.facebook.ui.images.fetch.FetchImagePerfLogger;
import com.facebook.ui.images.fetch.FetchImagePerfLoggerAutoProvider;
import com.facebook.ui.images.fetch.FetchImageSessionFactory;
import com.facebook.ui.images.fetch.FetchImageSessionFactoryAutoProvider;
import com.facebook.ui.images.fetch.ImageFetchCacheWriteRetries;
import com.facebook.ui.images.fetch.ImageMediaDownloader;
import com.facebook.ui.images.fetch.ImageMediaDownloaderAutoProvider;
import com.facebook.ui.images.fetch.ImageWriter;
import com.facebook.ui.images.fetch.ImageWriterAutoProvider;
import com.facebook.ui.images.fetch.IsFetchImageLoggingEnabled;
import com.facebook.ui.images.fetch.IsImageFetchDecodeFromMemoryEnabled;
import com.facebook.ui.images.fetch.ItemProcessingCounters;
import com.facebook.ui.images.fetch.Webp2Jpeg;
import com.facebook.ui.images.fetch.Webp2JpegAutoProvider;
import com.facebook.ui.images.fetch.WebpTranscodingMeasuring;
import com.facebook.ui.images.fetch.retry.UrlImageRetryModule;
import com.facebook.ui.images.sizing.GraphicSizerFactory;
import com.facebook.ui.images.sizing.GraphicSizerFactoryAutoProvider;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.facebook.ui.images.webp.AnimatedImageDecoderAutoProvider;
import com.facebook.ui.media.cache.CacheExceptionEventListener;
import com.facebook.ui.media.cache.CacheExceptionFlightRecorderDataSupplier;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.ImageExternalFileCache;
import com.facebook.ui.media.cache.ImageInternalFileCache;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.facebook.ui.media.cache.ImagePhysicalFileCache;
import com.facebook.ui.media.cache.IsCacheErrorLoggingEnabled;
import com.facebook.ui.media.cache.IsMediaCacheInSdEnabled;
import com.facebook.ui.media.cache.IsMediaCacheTouchPendingKeysEnabled;
import com.facebook.ui.media.cache.MediaCache;
import com.facebook.ui.media.cache.MediaCacheModule;
import com.facebook.ui.media.cache.TouchKeysInDiskBackgroundTask;
import com.facebook.ui.media.cache.eviction.EvictionPolicy;
import com.facebook.ui.media.cache.eviction.ExperimentalImageCacheEvictionPolicy;
import com.facebook.ui.media.cache.eviction.TimestampBasedEvictionPolicyAutoProvider;
import com.facebook.ui.media.fetch.annotations.FetchPolicyConfig;
import com.facebook.ui.media.fetch.gk.MediaFetchGKModule;
import com.facebook.ui.media.module.MediaModule;
import com.facebook.widget.images.ImageWidgetsGatekeeperSetProvider;
import com.facebook.widget.images.ImageWidgetsGatekeeperSetProviderAutoProvider;
import com.facebook.widget.images.IsLogWastefulImageLoadsEnabled;
import com.google.common.annotations.VisibleForTesting;

import javax.inject.Provider;

public class ImageModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
        // The providers below pull services such as FbSharedPreferences, Crypto, Clock,
        // StatFsHelper and AnalyticCounters from the injector. Removing one of these installed
        // modules can leave such a key unbound.
        installModule(FbAppTypeModule.class);
        installModule(AnalyticsClientModule.class);
        installModule(AppStateModule.class);
        installModule(BackgroundTaskModule.class);
        installModule(BitmapsModule.class);
        installModule(CacheModule.class);
        installModule(CryptoModule.class);
        installModule(DeviceModule.class);
        installModule(DiagnosticsModule.class);
        installModule(DiskModule.class);
        installModule(ErrorReportingModule.class);
        installModule(ExecutorsModule.class);
        installModule(FbHttpModule.class);
        installModule(FbSharedPreferencesModule.class);
        installModule(FileModule.class);
        installModule(GkModule.class);
        installModule(MediaCacheModule.class);
        installModule(MediaFetchGKModule.class);
        installModule(MediaModule.class);
        installModule(PerformanceLoggerModule.class);
        installModule(SystemServiceModule.class);
        installModule(TimeModule.class);
        installModule(UrlImageRetryModule.class);
        // The generated bindings of this package and of com.facebook.ui.images.cache are applied
        // before the explicit bindings that follow.
        AutoGeneratedBindings.configure(getBinder());
        com.facebook.ui.images.cache.AutoGeneratedBindings.configure(getBinder());
        // These four FileCache bindings share one type and differ only by annotation. Internal and
        // external are DiskStorageCache instances, while main and physical both wrap those two
        // singletons. Each underlying disk cache is therefore built once and shared by both
        // wrappers.
        bind(FileCache.class).annotatedWith(ImageInternalFileCache.class).toProvider(new ImageModule$ImageInternalFileCacheProvider()).asSingleton();
        bind(FileCache.class).annotatedWith(ImageExternalFileCache.class).toProvider(new ImageModule$ImageExternalFileCacheProvider()).asSingleton();
        bind(FileCache.class).annotatedWith(ImageMainFileCache.class).toProvider(new ImageModule$ImageMainFileCacheProvider()).asSingleton();
        bind(FileCache.class).annotatedWith(ImagePhysicalFileCache.class).toProvider(new ImageModule$ImagePhysicalFileCacheProvider()).asSingleton();
        // Each supplier feeds the disk cache with the same annotation. The external supplier is
        // also read by ExternalImageCacheEnabledPeriodicReporter.
        bind(DiskStorageSupplier.class).annotatedWith(ImageInternalFileCache.class).toProvider(new ImageModule$ImageInternalDiskStorageSupplierProvider()).asSingleton();
        bind(DiskStorageSupplier.class).annotatedWith(ImageExternalFileCache.class).toProvider(new ImageModule$ImageExternalDiskStorageSupplierProvider()).asSingleton();
        // ImageCache and ThumbnailImageCache are separate singletons. The thumbnail cache builds
        // its own disk layer and does not touch the FileCache bindings above.
        bind(ImageCache.class).toProvider(new ImageModule$ImageCacheProvider()).asSingleton();
        bind(ThumbnailImageCache.class).toProvider(new ImageModule$ThumbnailImageCacheProvider()).asSingleton();
        bind(FetchImageExecutor.class).toProvider(new FetchImageExecutorAutoProvider()).asSingleton();
        // Requests for FetchImageHandler are routed to the DefaultFetchImageHandler binding on the
        // next line, with its asSingleton scope.
        bind(FetchImageHandler.class).to(DefaultFetchImageHandler.class);
        bind(DefaultFetchImageHandler.class).toProvider(new DefaultFetchImageHandlerAutoProvider()).asSingleton();
        // This binding, like those for ImageWriter, GraphicSizerFactory, ImageEncoder and the
        // WebpTranscodingMeasuring counters, has no asSingleton, unlike the cache and supplier
        // bindings.
        bind(ImageMediaDownloader.class).toProvider(new ImageMediaDownloaderAutoProvider());
        bind(ImageScalingUtil.class).toProvider(new ImageScalingUtilAutoProvider()).asSingleton();
        bind(ImageAttachmentDecoder.class).toProvider(new ImageAttachmentDecoderAutoProvider()).asSingleton();
        bind(ImageWriter.class).toProvider(new ImageWriterAutoProvider());
        bind(ItemProcessingCounters.class).annotatedWith(WebpTranscodingMeasuring.class).toProvider(new ImageModule$WebpTranscodingMeasuringProvider());
        bind(FetchImagePerfLogger.class).toProvider(new FetchImagePerfLoggerAutoProvider()).asSingleton();
        bind(FetchImageSessionFactory.class).toProvider(new FetchImageSessionFactoryAutoProvider()).asSingleton();
        bind(FeatureAwareImageAccessLogger.class).toProvider(new FeatureAwareImageAccessLoggerAutoProvider()).asSingleton();
        bind(GraphicSizerFactory.class).toProvider(new GraphicSizerFactoryAutoProvider());
        // ImageCache joins the MediaCache set and the periodic reporter set. Together with
        // ThumbnailImageCache it also joins the IHaveUserData set, so code that walks those sets
        // reaches the same singletons.
        bindMulti(MediaCache.class).add(ImageCache.class);
        bindMultiWithAnnotation(IAnalyticsPeriodicEventReporter.class, ClientPeriodicReporters.class).add(ImageCache.class);
        bindMulti(IHaveUserData.class).add(ImageCache.class).add(ThumbnailImageCache.class);
        // The large-cache flag defaults to false, which makes cacheSizeBytesProvider return
        // 15728640. The prefix defaults to "default", which yields names like "default_image" and
        // "default_thumbnail".
        bindDefault(Boolean.class).annotatedWith(IsLargeImageCacheEnabled.class).toInstance(Boolean.valueOf(false));
        bindDefault(String.class).annotatedWith(ImageCacheReportingPrefix.class).toInstance("default");
        bind(FeedImageLoggingGateKeeperSetProvider.class).toProvider(new FeedImageLoggingGateKeeperSetProviderAutoProvider());
        bindMulti(GatekeeperSetProvider.class).add(FeedImageLoggingGateKeeperSetProvider.class);
        bind(AnimatedImageDecoder.class).toProvider(new AnimatedImageDecoderAutoProvider()).asSingleton();
        bind(Webp2Jpeg.class).toProvider(new Webp2JpegAutoProvider()).asSingleton();
        bind(ImageEncoder.class).toProvider(new ImageEncoderAutoProvider());
        bind(ImageCacheExperimentConfigHolder.class).toProvider(new ImageModule$ImageCacheExperimentConfigHolderProvider()).asSingleton();
        // This key follows the "fb4a_enable_feed_fetch_image_logging" gatekeeper.
        // IsCacheErrorLoggingEnabled is aliased to it on the next line, so both follow the same
        // gatekeeper.
        bind(TriState.class).annotatedWith(IsFetchImageLoggingEnabled.class).toProvider(new GatekeeperProvider("fb4a_enable_feed_fetch_image_logging"));
        bind(TriState.class).annotatedWith(IsCacheErrorLoggingEnabled.class).toAnnotated(TriState.class, IsFetchImageLoggingEnabled.class);
        // FeatureAwareImageAccessLogger joins the same periodic reporter set as ImageCache.
        bindMultiWithAnnotation(IAnalyticsPeriodicEventReporter.class, ClientPeriodicReporters.class).add(FeatureAwareImageAccessLogger.class);
        bindMulti(DeviceInfoPeriodicReporterAdditionalInfo.class).add(ExternalImageCacheEnabledPeriodicReporter.class);
        // The reporter built here reads the DiskStorageSupplier bound under ImageExternalFileCache
        // above.
        bind(ExternalImageCacheEnabledPeriodicReporter.class).toProvider(new ImageModule$ExternalImageCacheEnabledPeriodicReporterProvider(this)).asSingleton();
        // Both image FileCache providers read this gatekeeper, while the thumbnail disk cache uses
        // a fixed TriState.NO.
        bind(TriState.class).annotatedWith(ShouldWtfOnCacheWriteError.class).toProvider(new GatekeeperProvider("fbandroid_disk_cache_blog_wtf_write_error"));
        ((LinkedBindingBuilder) bindDefault(ImageFetchRetryPolicyConfig.class).annotatedWith(FetchPolicyConfig.class)).toInstance((Object) null);
        ((AnnotatedBindingBuilder) bindDefault(ImageCacheExperimentConfig.class)).toInstance((Object) null);
        // FetchImagePerfLogger joins the CacheExceptionEventListener set.
        bindMulti(CacheExceptionEventListener.class).add(FetchImagePerfLogger.class);
        bindMulti(GatekeeperSetProvider.class).add(ImageWidgetsGatekeeperSetProvider.class);
        bind(ImageWidgetsGatekeeperSetProvider.class).toProvider(new ImageWidgetsGatekeeperSetProviderAutoProvider());
        bind(TriState.class).annotatedWith(IsLogWastefulImageLoadsEnabled.class).toProvider(new GatekeeperProvider("log_wasteful_image_loads"));
        bindCacheDefaults();
        // The background task depends on the ImageCache singleton and joins the BackgroundTask set
        // on the next line.
        bind(TouchKeysInDiskBackgroundTask.class).toProvider(new ImageModule$TouchKeysInDiskBackgroundTaskProvider(this)).asSingleton();
        bindMulti(BackgroundTask.class).add(TouchKeysInDiskBackgroundTask.class);
    }

    /**
     * Binds the defaults read by the providers in this package. The ratio of 0 goes to both
     * createParams calls, and the false SD-card flag goes to all three disk suppliers. The false
     * touch-pending flag reaches TouchKeysInDiskBackgroundTask. Write retries default to zero and
     * decode-from-memory to false. A TimestampBasedEvictionPolicyAutoProvider backs the
     * ExperimentalImageCacheEvictionPolicy key that the internal and external file caches request.
     */
    private void bindCacheDefaults() {
        bindDefault(Integer.class).annotatedWith(IntermediateCacheRatio.class).toInstance(Integer.valueOf(0));
        bindDefault(Boolean.class).annotatedWith(IsMediaCacheInSdEnabled.class).toInstance(Boolean.valueOf(false));
        bindDefault(Boolean.class).annotatedWith(IsMediaCacheTouchPendingKeysEnabled.class).toInstance(Boolean.valueOf(false));
        bindDefault(Integer.class).annotatedWith(ImageFetchCacheWriteRetries.class).toInstance(Integer.valueOf(0));
        bindDefault(Boolean.class).annotatedWith(IsImageFetchDecodeFromMemoryEnabled.class).toInstance(Boolean.valueOf(false));
        bindDefault(EvictionPolicy.class).annotatedWith(ExperimentalImageCacheEvictionPolicy.class).toProvider(new TimestampBasedEvictionPolicyAutoProvider()).asSingleton();
    }

    /**
     * Returns a provider of the lower disk cache limit that reads the flag again on every get, so
     * the limit tracks whatever the flag provider returns at that moment. A true flag gives
     * 31457280 and a false flag gives 15728640. The internal and thumbnail caches pair this with
     * the fixed 62914560 high limit.
     */
    @VisibleForTesting
    public static Provider<Long> cacheSizeBytesProvider(final Provider<Boolean> isCacheSizeHigh) {
        return new Provider<Long>() {
            // The flag provider is held as a raw Provider, which is why get's result is cast to
            // Boolean before unboxing; a null value throws NullPointerException there.
            final Provider booleanProvider = isCacheSizeHigh;

            @Override
            public Long get() {
                return getCacheSizeBytes();
            }

            // 30 MB with the large cache enabled, 15 MB otherwise.
            public Long getCacheSizeBytes() {
                return ((Boolean) this.booleanProvider.get()).booleanValue() ? 31457280L : 15728640L;
            }
        };
    }

    /**
     * The error reporter and the flight recorder supplier are fetched as instances from the
     * finished injector, and the supplier is registered under the key "cache_log".
     */
    @Override
    public void onInjectorReady(FbInjector injector) {
        injector.getInstance(FbErrorReporter.class).registerDataSupplier("cache_log", injector.getInstance(CacheExceptionFlightRecorderDataSupplier.class));
    }
}
