/*
 * Singleton factory that builds subtitle adapters from a context, a thread util and the injected
 * handler-thread factory.
 */
package com.facebook.video.subtitles;

import android.content.Context;
import android.media.MediaPlayer;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.video.subtitles.compat.CustomSubtitleAdapter;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates subtitle adapters. Always delegates to the custom
 * subtitle implementation.
 */
@Singleton
public class SubtitleAdapterFactory {
  /**
   * Injected once and shared by every adapter this factory creates.
   */
  private final FbHandlerThreadFactory threadFactory;

  @Inject
  public SubtitleAdapterFactory(FbHandlerThreadFactory threadFactory) {
    this.threadFactory = threadFactory;
  }

  public SubtitleAdapter createAdapter(
      Context context,
      @Nullable MediaPlayer mediaPlayer,
      AndroidThreadUtil androidThreadUtil) {
    // The media player argument is ignored and may be null. Each call returns a new adapter.
    return new CustomSubtitleAdapter(context, androidThreadUtil, threadFactory);
  }
}
