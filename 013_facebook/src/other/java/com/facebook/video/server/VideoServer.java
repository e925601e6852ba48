/*
 * Specializes the video server base by choosing how byte ranges of a remote URL are fetched. The
 * constructor hands most collaborators to VideoServerBase and keeps only three for itself: the
 * error reporter, the HTTP request processor and the network stack config provider. On each call,
 * createRangeWriter reads that config and returns one of two writers. One is driven by the request
 * processor; the other is a plain network reader adapted into a writer.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.init.INeedInit;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.TriState;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.inject.Lazy;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.video.abtest.UseFbNetworkStack;
import com.facebook.video.abtest.UseFbNetworkStackExperiment$Config;
import com.facebook.video.abtest.VideoBufferManagerConfig;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;

import java.net.URL;

import javax.inject.Provider;

/**
 * Video server whose range writers read remote URLs, through the FB network stack when configured.
 */
public class VideoServer extends VideoServerBase implements INeedInit {

  private FbErrorReporter errorReporter;
  private final FbHttpRequestProcessor requestProcessor;
  /**
   * Kept as a provider rather than a value, so each createRangeWriter call sees the config that is
   * current at that moment.
   */
  private final Provider<UseFbNetworkStackExperiment$Config> networkStackConfigProvider;

  public VideoServer(
      PartialFileCache<VideoCacheKey> partialFileCache,
      AndroidThreadUtil androidThreadUtil,
      TypedEventBus typedEventBus,
      FbErrorReporter errorReporter,
      Provider<Boolean> useAppCacheDirProvider,
      VideoServerListener videoServerListener,
      @UseVideoServer Provider<TriState> useVideoServerProvider,
      @UseFbNetworkStack Provider<UseFbNetworkStackExperiment$Config>
          networkStackConfigProvider,
      @VideoBufferManagerConfig
          Provider<VideoBufferManagerExperiment$Config> bufferExperimentConfig,
      FbHttpRequestProcessor requestProcessor,
      Lazy<ThreadWorkLogger> timeLogProvider,
      VideoPrefetcher videoPrefetcher,
      MonotonicClock clock,
      ThrottlingPolicyFactory throttlingPolicyFactory,
      VideoBufferManager videoBufferManager) {
    // The base class gets every collaborator except the network stack config and the request
    // processor; the error reporter is passed there and also kept here for the writers.
    super(partialFileCache, androidThreadUtil, typedEventBus, errorReporter, useAppCacheDirProvider,
          videoServerListener, useVideoServerProvider, bufferExperimentConfig, timeLogProvider,
          videoPrefetcher, clock, throttlingPolicyFactory, videoBufferManager);
    this.errorReporter = errorReporter;
    this.networkStackConfigProvider = networkStackConfigProvider;
    this.requestProcessor = requestProcessor;
  }

  @Override
  protected RangeWriter createRangeWriter(URL url) {
    RangeWriter rangeWriter;
    if (networkStackConfigProvider.get().useFbNetworkStack) {
      // When the flag is set, the writer sends its requests through the shared request processor
      // and reports errors to the kept reporter.
      rangeWriter = new NetworkRangeWriter(url, requestProcessor, errorReporter);
    } else {
      NetworkRangeReader reader = new NetworkRangeReader(url, errorReporter);
      // The reader is wrapped so that it can be returned as a RangeWriter, the type the hook must
      // produce.
      rangeWriter = new RangeReaderWrappingRangeWriter(reader);
    }
    return rangeWriter;
  }
}
