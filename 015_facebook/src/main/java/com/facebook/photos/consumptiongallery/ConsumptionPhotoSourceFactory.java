package com.facebook.photos.consumptiongallery;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.annotation.IsPhotoTagDeleteEnabled;
import com.facebook.photos.data.photoset.SetFetcher;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory for ConsumptionPhotoSource.
 * Builds sources that share the injected dependencies.
 */
public class ConsumptionPhotoSourceFactory {
  /**
   * Held as providers so that each create call asks them for its own cache and data adapter.
   * The executor, fetcher, flag and reporter below are shared by every source this factory builds.
   */
  private final Provider<ConsumptionPhotoCache> cacheProvider;
  private final Provider<ConsumptionDataAdapter> dataAdapterProvider;
  private final Executor uiExecutor;
  private final SetFetcher setFetcher;
  /**
   * Resolved once at construction, so every source from this factory sees the same value.
   */
  private final Boolean tagDeleteEnabled;
  private final FbErrorReporter errorReporter;

  /**
   * Builds a new factory each call, as its auto provider does.
   */
  public static ConsumptionPhotoSourceFactory getInstance(InjectorLike injector) {
    return new ConsumptionPhotoSourceFactory(
        injector.getProvider(ConsumptionPhotoCache.class),
        injector.getProvider(ConsumptionDataAdapter.class),
        injector.getInstanceWithAnnotation(Executor.class, ForUiThread.class),
        injector.getInstance(SetFetcher.class),
        injector.getInstanceWithAnnotation(TriState.class, IsPhotoTagDeleteEnabled.class),
        injector.getInstance(FbErrorReporter.class));
  }

  @Inject
  public ConsumptionPhotoSourceFactory(
      Provider<ConsumptionPhotoCache> cacheProvider,
      Provider<ConsumptionDataAdapter> dataAdapterProvider,
      @ForUiThread Executor uiExecutor,
      SetFetcher setFetcher,
      @IsPhotoTagDeleteEnabled TriState tagDeleteEnabledTriState,
      FbErrorReporter errorReporter) {
    this.cacheProvider = cacheProvider;
    this.dataAdapterProvider = dataAdapterProvider;
    this.uiExecutor = uiExecutor;
    this.setFetcher = setFetcher;
    this.errorReporter = errorReporter;

    // An unset TriState counts as false.
    this.tagDeleteEnabled = tagDeleteEnabledTriState.asBoolean(false);
  }

  /**
   * setId and photoIds may be null.
   */
  public ConsumptionPhotoSource create(
      @Nullable String setId,
      long initialPhotoId,
      @Nullable List<Long> photoIds,
      ConsumptionPhotoSource.CurrentIndexProvider indexProvider,
      ConsumptionPhotoSource.ConsumptionPhotoInformationToShow infoToShow) {
    return new ConsumptionPhotoSource(
        cacheProvider.get(),
        dataAdapterProvider.get(),
        uiExecutor,
        setId,
        initialPhotoId,
        photoIds,
        indexProvider,
        setFetcher,
        infoToShow,
        tagDeleteEnabled,
        errorReporter);
  }
}
