/*
 * Builds texture-view video players. The factory keeps only the view provider and clock it was
 * given at construction; createPlayer fetches every other dependency from the FbInjector of the
 * context passed in, on each call. That call also builds a subtitle adapter on a MediaPlayer of
 * its own and the default executor. The player gets that same executor, alongside the performance
 * executor, whose static getInstance caches a single instance.
 */
package com.facebook.video.engine;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.facebook.common.android.MediaPlayerMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;
import com.facebook.video.engine.texview.TextureViewProvider;
import com.facebook.video.engine.texview.TextureViewVideoPlayer;
import com.facebook.video.server.VideoBufferManager;
import com.facebook.video.server.VideoBufferManagerMethodAutoProvider;
import com.facebook.video.server.VideoPlayerSessionManagerMethodAutoProvider;
import com.facebook.video.subtitles.controller.SubtitleAdapter;
import com.facebook.video.subtitles.controller.SubtitleAdapterFactory;
import com.facebook.video.subtitles.controller.SubtitleListener;
import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.inject.Inject;

/**
 * Generic constructor for {@link VideoPlayer}.
 */
public class VideoPlayerFactory {
  private final VideoPlayerViewProvider viewProvider;
  private final MonotonicClock clock;

  /**
   * Wires in a texture-view provider and the realtime-since-boot clock; each getInstance call
   * builds a new factory.
   */
  private static VideoPlayerFactory createInstance(InjectorLike injector) {
    return new VideoPlayerFactory((VideoPlayerViewProvider) TextureViewProvider.getInstance(injector), (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector));
  }

  public static VideoPlayerFactory getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public VideoPlayerFactory(
      VideoPlayerViewProvider viewProvider, MonotonicClock clock) {
    this.viewProvider = viewProvider;
    this.clock = clock;
  }

  /**
   * TargetApi(14) tells lint that this method uses APIs up to level 14.
   */
  @TargetApi(14)
  public VideoPlayer createPlayer(
      Context context,
      AttributeSet attrs,
      int defStyle,
      VideoPlayerListener videoPlayerListener,
      SubtitleListener subtitleListener,
      VideoLoggingUtils loggingUtils,
      SubtitleAdapterFactory subtitleAdapterFactory,
      AndroidThreadUtil androidThreadUtil,
      SubtitleMediaTimeProvider subtitleMediaTimeProvider,
      boolean disableEglContextCheck) {
    // The injector is looked up from the context on each call and is not stored in the factory.
    FbInjector injector = FbInjector.get(context);
    ListeningExecutorService defaultService =
      ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    // The adapter gets a MediaPlayer created just for it, separate from the MediaPlayer provider
    // handed to the player below.
    SubtitleAdapter subtitleAdapter = subtitleAdapterFactory.createAdapter(
      context,
      new MediaPlayer(),
      defaultService);

    // The arguments are positional, so their order must match the TextureViewVideoPlayer
    // constructor. The caller's listener, subtitle, logging and thread objects pass through
    // unchanged, and disableEglContextCheck is forwarded as given.
    return new TextureViewVideoPlayer(
        context,
        attrs,
        defStyle,
        viewProvider,
        MediaPlayerMethodAutoProvider.getProvider(injector),
        videoPlayerListener,
        subtitleListener,
        loggingUtils,
        subtitleAdapter,
        subtitleMediaTimeProvider,
        DeviceConditionHelper.getInstance(injector),
        defaultService,
        ListeningExecutorService_VideoPerformanceExecutorMethodAutoProvider.getInstance(injector),
        Boolean_IsPausedBitmapEnabledMethodAutoProvider.getInstance(injector),
        disableEglContextCheck,
        androidThreadUtil,
        VideoBufferManagerMethodAutoProvider.getInstance(injector),
        VideoPlayerSessionManagerMethodAutoProvider.getInstance(injector),
        clock);
  }
}
