package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.BitmapMemoryCache;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheAutoProvider;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.BufferedDiskCacheAutoProvider;
import com.facebook.imagepipeline.cache.NoOpImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.NoOpImageCacheStatsTrackerAutoProvider;
import com.facebook.imagepipeline.cache.SimpleImageMemoryCache;
import com.facebook.imagepipeline.cache.SimpleImageMemoryCacheAutoProvider;
import com.facebook.imagepipeline.cache.StagingArea;
import com.facebook.imagepipeline.cache.StagingAreaAutoProvider;
import com.facebook.imagepipeline.common.BitmapPool;
import com.facebook.imagepipeline.common.BitmapPoolAutoProvider;
import com.facebook.imagepipeline.common.CommonByteArrayPool;
import com.facebook.imagepipeline.common.CommonByteArrayPoolAutoProvider;
import com.facebook.imagepipeline.common.NativeMemoryChunkPool;
import com.facebook.imagepipeline.common.NativeMemoryChunkPoolAutoProvider;
import com.facebook.imagepipeline.common.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.common.NativePooledByteBufferFactoryAutoProvider;
import com.facebook.imagepipeline.common.NoOpPoolStatsTracker;
import com.facebook.imagepipeline.common.NoOpPoolStatsTrackerAutoProvider;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteStreams;
import com.facebook.imagepipeline.common.PooledByteStreamsAutoProvider;
import com.facebook.imagepipeline.common.SingleByteArrayPool;
import com.facebook.imagepipeline.common.SingleByteArrayPoolAutoProvider;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTrackerAutoProvider;
import com.facebook.imagepipeline.instrumentation.DefaultImageCacheStatsTracker_ImageCacheAnalyticsCountersAutoProvider;
import com.facebook.imagepipeline.instrumentation.ImagePipelinePeriodicReporter;
import com.facebook.imagepipeline.instrumentation.ImagePipelinePeriodicReporterAutoProvider;
import com.facebook.imagepipeline.instrumentation.LoggingListener;
import com.facebook.imagepipeline.instrumentation.LoggingListenerAutoProvider;
import com.facebook.imagepipeline.instrumentation.PerfLoggingListener;
import com.facebook.imagepipeline.instrumentation.PerfLoggingListenerAutoProvider;
import com.facebook.imagepipeline.instrumentation.RequestStatsCounters;
import com.facebook.imagepipeline.instrumentation.RequestStatsCountersAutoProvider;
import com.facebook.imagepipeline.instrumentation.RequestStatsListener;
import com.facebook.imagepipeline.instrumentation.RequestStatsListenerAutoProvider;
import com.facebook.imagepipeline.operations.AutoRotateOperation;
import com.facebook.imagepipeline.operations.AutoRotateOperationAutoProvider;
import com.facebook.imagepipeline.operations.BitmapCacheGetOperation;
import com.facebook.imagepipeline.operations.BitmapCacheGetOperationAutoProvider;
import com.facebook.imagepipeline.operations.BitmapCachePutOperation;
import com.facebook.imagepipeline.operations.BitmapCachePutOperationAutoProvider;
import com.facebook.imagepipeline.operations.DecodeOperation;
import com.facebook.imagepipeline.operations.DecodeOperationAutoProvider;
import com.facebook.imagepipeline.operations.DiskCacheGetOperation;
import com.facebook.imagepipeline.operations.DiskCacheGetOperationAutoProvider;
import com.facebook.imagepipeline.operations.DiskCachePutOperation;
import com.facebook.imagepipeline.operations.DiskCachePutOperationAutoProvider;
import com.facebook.imagepipeline.operations.LocalFetchOperation;
import com.facebook.imagepipeline.operations.LocalFetchOperationAutoProvider;
import com.facebook.imagepipeline.operations.MemoryCacheGetOperation;
import com.facebook.imagepipeline.operations.MemoryCacheGetOperationAutoProvider;
import com.facebook.imagepipeline.operations.MemoryCachePutOperation;
import com.facebook.imagepipeline.operations.MemoryCachePutOperationAutoProvider;
import com.facebook.imagepipeline.operations.NetworkFetchOperation;
import com.facebook.imagepipeline.operations.NetworkFetchOperationAutoProvider;
import com.facebook.imagepipeline.operations.ResizeOperation;
import com.facebook.imagepipeline.operations.ResizeOperationAutoProvider;
import com.facebook.imagepipeline.operations.RotateOperation;
import com.facebook.imagepipeline.operations.RotateOperationAutoProvider;
import com.facebook.imagepipeline.operations.WebpTranscodeOperation;
import com.facebook.imagepipeline.operations.WebpTranscodeOperationAutoProvider;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.OrchestratorAutoProvider;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactoryAutoProvider;
import com.facebook.inject.AutoGeneratedBinder;
import com.facebook.inject.Binder;

import javax.inject.Singleton;

@AutoGeneratedBinder
public final class AutoGeneratedBindings {


  /**
   * Registers the auto-generated providers of this package.
   *
   * @param binder Our FbInjector binder
   */
  public static final void bindAutoProviders(Binder binder) {
    // Each provider instance is created once here, when bindings are registered; the Singleton
    // scope then keeps one shared instance of each bound type.
    binder.bind(BitmapMemoryCache.class).toProvider(new BitmapMemoryCacheAutoProvider()).inScope(Singleton.class);
    binder.bind(BufferedDiskCache.class).toProvider(new BufferedDiskCacheAutoProvider()).inScope(Singleton.class);
    binder.bind(NoOpImageCacheStatsTracker.class).toProvider(new NoOpImageCacheStatsTrackerAutoProvider()).inScope(Singleton.class);
    binder.bind(SimpleImageMemoryCache.class).toProvider(new SimpleImageMemoryCacheAutoProvider()).inScope(Singleton.class);
    // StagingArea has no Singleton scope, unlike most bindings in this method, so it does not
    // share the singleton lifetime.
    binder.bind(StagingArea.class).toProvider(new StagingAreaAutoProvider());
    binder.bind(BitmapPool.class).toProvider(new BitmapPoolAutoProvider()).inScope(Singleton.class);
    binder.bind(CommonByteArrayPool.class).toProvider(new CommonByteArrayPoolAutoProvider()).inScope(Singleton.class);
    binder.bind(NativeMemoryChunkPool.class).toProvider(new NativeMemoryChunkPoolAutoProvider()).inScope(Singleton.class);
    // Requests for the PooledByteBufferFactory interface are forwarded to the concrete binding
    // below. They therefore receive the same singleton NativePooledByteBufferFactory instead of a
    // second instance.
    binder.bind(PooledByteBufferFactory.class).to(NativePooledByteBufferFactory.class);
    binder.bind(NativePooledByteBufferFactory.class).toProvider(new NativePooledByteBufferFactoryAutoProvider()).inScope(Singleton.class);
    binder.bind(NoOpPoolStatsTracker.class).toProvider(new NoOpPoolStatsTrackerAutoProvider()).inScope(Singleton.class);
    binder.bind(PooledByteStreams.class).toProvider(new PooledByteStreamsAutoProvider()).inScope(Singleton.class);
    binder.bind(SingleByteArrayPool.class).toProvider(new SingleByteArrayPoolAutoProvider()).inScope(Singleton.class);
    binder.bind(DefaultImageCacheStatsTracker.class).toProvider(new DefaultImageCacheStatsTrackerAutoProvider()).inScope(Singleton.class);
    // The counters type is bound without a scope, while the tracker on the previous line is a
    // singleton.
    binder.bind(DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters.class).toProvider(new DefaultImageCacheStatsTracker_ImageCacheAnalyticsCountersAutoProvider());
    binder.bind(ImagePipelinePeriodicReporter.class).toProvider(new ImagePipelinePeriodicReporterAutoProvider()).inScope(Singleton.class);
    binder.bind(LoggingListener.class).toProvider(new LoggingListenerAutoProvider()).inScope(Singleton.class);
    binder.bind(PerfLoggingListener.class).toProvider(new PerfLoggingListenerAutoProvider()).inScope(Singleton.class);
    binder.bind(RequestStatsCounters.class).toProvider(new RequestStatsCountersAutoProvider()).inScope(Singleton.class);
    binder.bind(RequestStatsListener.class).toProvider(new RequestStatsListenerAutoProvider()).inScope(Singleton.class);
    // ImagePipelineModule binds the single byte array pool params by provider class, and that
    // lookup goes through this binding. This binding supplies the WindowManager the constructor
    // needs. It is unscoped, so the display is read again whenever a new provider is built.
    binder.bind(SingleByteArrayPoolParamProvider.class).toProvider(new SingleByteArrayPoolParamProviderAutoProvider());
    binder.bind(AutoRotateOperation.class).toProvider(new AutoRotateOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(BitmapCacheGetOperation.class).toProvider(new BitmapCacheGetOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(BitmapCachePutOperation.class).toProvider(new BitmapCachePutOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(DecodeOperation.class).toProvider(new DecodeOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(DiskCacheGetOperation.class).toProvider(new DiskCacheGetOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(DiskCachePutOperation.class).toProvider(new DiskCachePutOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(LocalFetchOperation.class).toProvider(new LocalFetchOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(MemoryCacheGetOperation.class).toProvider(new MemoryCacheGetOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(MemoryCachePutOperation.class).toProvider(new MemoryCachePutOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(NetworkFetchOperation.class).toProvider(new NetworkFetchOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(ResizeOperation.class).toProvider(new ResizeOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(RotateOperation.class).toProvider(new RotateOperationAutoProvider()).inScope(Singleton.class);
    // The pipeline operations are all singletons, so every Orchestrator request receives the same
    // operation instances.
    binder.bind(WebpTranscodeOperation.class).toProvider(new WebpTranscodeOperationAutoProvider()).inScope(Singleton.class);
    binder.bind(Orchestrator.class).toProvider(new OrchestratorAutoProvider()).inScope(Singleton.class);
    binder.bind(ImageRequestBuilderFactory.class).toProvider(new ImageRequestBuilderFactoryAutoProvider()).inScope(Singleton.class);
  }
}
