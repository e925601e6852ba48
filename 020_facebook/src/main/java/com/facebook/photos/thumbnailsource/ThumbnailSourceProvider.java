/*
 * Creates ThumbnailSource instances with a queue size chosen by the caller, and resolves every
 * other constructor argument through this provider.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.cpu.ProcessorInfoUtil;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.facebook.ui.images.cache.ImageCacheMethodAutoProvider;

public class ThumbnailSourceProvider extends AbstractAssistedProvider<ThumbnailSource> {
  /**
   * The queue size bounds both the decode queue and the disk cache queue, and it is also the
   * pruning threshold. It must be positive, since both queue types reject a capacity below one.
   * The foreground executor passed here becomes the decode executor, which only runs workers when
   * the threads experiment is on.
   */
  public ThumbnailSource createThumbnailSource(Integer queueSize) {
    return new ThumbnailSource(
      ImageCacheMethodAutoProvider.getInstance(this),
      queueSize,
      ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(this),
      ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(this),
      ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.getInstance(
        this
      ),
      ThumbnailMaker.getInstance(this),
      SequenceLoggerImpl.getInstance(this),
      RealtimeSinceBootClockMethodAutoProvider.getInstance(this),
      ThumbnailSourceThreadsQEManager.getInstance(this),
      ThumbnailSourcePriorityQEManager.getInstance(this),
      ThumbnailSourceCacheUtil.getInstance(this),
      ProcessorInfoUtil.getInstance(this),
      FbErrorReporterImpl.getInstance(this)
    );
  }
}
