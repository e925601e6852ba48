/*
 * Extends VideoServerBase and hands most of its constructor dependencies to it. It decides how a
 * byte range of a network video URL is fetched whenever createRangeWriter is called. It keeps the
 * error reporter, the network stack experiment config and the HTTP request processor for that
 * choice. Both experiment configs are read again on every call rather than once at construction,
 * so later writers follow the current config.
 */
package com.facebook.video.server;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.init.INeedInit;
import com.facebook.common.network.FbDataConnectionManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.util.TriState;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.ui.media.cache.PartialFileCache;
import com.facebook.video.abtest.UseFbNetworkStack;
import com.facebook.video.abtest.UseFbNetworkStackExperiment;
import com.facebook.video.abtest.UseFbNetworkStackExperiment$Config;
import com.facebook.video.abtest.VideoBufferManagerConfig;
import com.facebook.video.abtest.VideoBufferManagerExperiment$Config;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;

import java.net.URL;

import javax.inject.Provider;

public class VideoServer extends VideoServerBase implements INeedInit {

  private FbErrorReporter errorReporter;
  /**
   * Read on each createRangeWriter call to pick between the FB network stack writer and the plain
   * reader.
   */
  private final Provider<UseFbNetworkStackExperiment$Config> networkStackConfigProvider;
  /**
   * Used only on the FB network stack path, by NetworkRangeWriter.
   */
  private final FbHttpRequestProcessor requestProcessor;

  public VideoServer(
      PartialFileCache<VideoCacheKey> videoCache,
      AndroidThreadUtil androidThreadUtil,
      TypedEventBus eventBus,
      FbErrorReporter errorReporter,
      Provider<Boolean> fauxBootstrappingEnabledProvider,
      VideoServerListener videoServerListener,
      @UseVideoServer Provider<TriState> useVideoServerExperiment,
      @UseFbNetworkStack final Provider<UseFbNetworkStackExperiment$Config> networkStackConfigProvider,
      @VideoBufferManagerConfig Provider<VideoBufferManagerExperiment$Config> videoBufferManagerConfigProvider,
      FbHttpRequestProcessor requestProcessor,
      BackgroundWorkLogger backgroundWorkLogger,
      VideoPrefetcher videoPrefetcher,
      MonotonicClock monotonicClock,
      ThrottlingPolicyFactory throttlingPolicyFactory,
      VideoBufferManager videoBufferManager,
      VideoPlayerSessionManager videoPlayerSessionManager,
      FbDataConnectionManager fbDataConnectionManager) {
    // Everything except the network stack config and the request processor goes to the base class;
    // the error reporter goes to both.
    super(videoCache, androidThreadUtil, eventBus, errorReporter, fauxBootstrappingEnabledProvider,
        videoServerListener, useVideoServerExperiment, videoBufferManagerConfigProvider,
        backgroundWorkLogger, videoPrefetcher, monotonicClock,
        throttlingPolicyFactory, videoBufferManager, videoPlayerSessionManager,
        fbDataConnectionManager);
    this.errorReporter = errorReporter;
    this.networkStackConfigProvider = networkStackConfigProvider;
    this.requestProcessor = requestProcessor;
  }

  @Override
  protected RangeWriter createRangeWriter(URL networkUrl) {
    // Either the FB network stack writes the range directly, or a plain URL reader is wrapped
    if (networkStackConfigProvider.get().useFbNetworkStack) {
      // This branch hands the request processor to the writer, so the range download goes through
      // FbHttpRequestProcessor.
      return new NetworkRangeWriter(networkUrl, requestProcessor, errorReporter);
    } else {
      // The plain reader gets only the URL and the error reporter, with no request processor.
      NetworkRangeReader reader = new NetworkRangeReader(networkUrl, errorReporter);

      // The buffer-manager flag is consulted only on this reader path; when the FB network stack
      // is used it has no effect here.
      if (videoBufferManagerConfigProvider.get().bufferManagerInReaderEnabled) {
        reader.setBufferManagerEnabled(true);
      }

      // Wrapping the reader lets both branches return the same RangeWriter type to the caller.
      return new RangeReaderWrappingRangeWriter(reader);
    }
  }
}
