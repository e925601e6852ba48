/*
 * Android view that shows timed subtitle text over a video. Construction injects a thread util,
 * adapter factory and executor, builds a subtitle adapter and registers one listener object as
 * both the adapter's clock and its callback. A caller then supplies a clock and subtitles through
 * setSource or setEntries, which marks the view ready; start and seekTo require that, while pause
 * quietly skips without it. Subtitles reach the view from the adapter through the listener, and
 * every text change is handed to the thread util to run on the UI thread.
 */
package com.facebook.video.subtitles.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.video.subtitles.controller.SubtitleAdapter;
import com.facebook.video.subtitles.controller.SubtitleAdapterFactory;
import com.facebook.video.subtitles.controller.SubtitleListener;
import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;
import com.facebook.video.subtitles.controller.SubtitleText;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.base.Preconditions;
import com.nineoldandroids.view.ViewHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class FbSubtitleView extends CustomLinearLayout {
  private AndroidThreadUtil threadUtil;
  private SubtitleAdapterFactory adapterFactory;
  private ExecutorService executorService;
  /**
   * Last list given to setEntries; reset clears it.
   */
  private List<SrtTextEntry> srtEntries;
  TextView textView;
  /**
   * External media clock; null until setSource or setEntries runs, and again after reset.
   */
  private SubtitleMediaTimeProvider mediaTimeProvider;
  private SubtitleAdapter subtitleAdapter;
  private FbSubtitleView$FbSubtitleListener subtitleListener;
  int counter;
  /**
   * Set by setSource and setEntries, cleared by reset; guards start, seekTo and pause.
   */
  private boolean ready;

  // Lets the FbSubtitleView$N runnables schedule a delayed update.
  static void access$100(FbSubtitleView view, long delayMs) {
    view.scheduleUpdate(delayMs);
  }

  public FbSubtitleView(Context context) {
    this(context, null, 0);
  }

  public FbSubtitleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FbSubtitleView(Context context, AttributeSet attrs, int defStyleRes) {
    super(context, attrs);
    // The listener must exist before the adapter is built so it can be registered straight after.
    this.subtitleListener = new FbSubtitleView$FbSubtitleListener(this);
    this.ready = false;
    // Inflates the layout first so the text view lookup below finds it.
    setContentView(R.layout.subtitle_view_layout);
    // Injection must come before the adapter creation below, which reads adapterFactory and
    // executorService; without it they would still be null.
    injectMe(FbSubtitleView.class, this);
    this.textView = (TextView) getView(R.id.subtitle_view_text);
    this.subtitleAdapter = this.adapterFactory.createAdapter(context, null, this.executorService);
    this.subtitleAdapter.setMediaTimeProvider((SubtitleMediaTimeProvider) this.subtitleListener);
    this.subtitleAdapter.setListener((SubtitleListener) this.subtitleListener);
  }

  @Inject
  public final void inject(AndroidThreadUtil threadUtil, SubtitleAdapterFactory adapterFactory, @DefaultExecutorService ExecutorService executorService) {
    this.threadUtil = threadUtil;
    this.adapterFactory = adapterFactory;
    this.executorService = executorService;
  }

  public void setSource(SubtitleMediaTimeProvider mediaTimeProvider, Uri subtitleUri) {
    this.mediaTimeProvider = mediaTimeProvider;
    try {
      this.subtitleAdapter.setSource(subtitleUri);
    } catch (IOException e) {
      // Ignored; the view still refreshes and becomes ready.
    }
    refresh();
    this.ready = true;
  }

  public void setEntries(SubtitleMediaTimeProvider timeProvider, List<SrtTextEntry> srtEntries) {
    this.mediaTimeProvider = timeProvider;
    this.srtEntries = srtEntries;
    this.subtitleAdapter.setEntries(this.srtEntries);
    refresh();
    this.ready = true;
  }

  public void show() {
    // Views may only be touched on the UI thread, so calls from other threads post the change
    // instead of applying it now.
    if (this.threadUtil.isUiThread()) {
      this.textView.setVisibility(View.VISIBLE);
    } else {
      this.threadUtil.runOnUiThread(new FbSubtitleView$1(this));
    }
  }

  public void hide() {
    if (this.threadUtil.isUiThread()) {
      // INVISIBLE keeps the text's layout space, unlike GONE.
      this.textView.setVisibility(View.INVISIBLE);
    } else {
      this.threadUtil.runOnUiThread(new FbSubtitleView$2(this));
    }
  }

  public void start() {
    // Throws IllegalArgumentException until setSource or setEntries has run.
    Preconditions.checkArgument(this.ready);
    this.subtitleAdapter.start();
  }

  public void pause() {
    // Before a source is set there is nothing to pause, so this is a no-op.
    if (isReady()) {
      this.subtitleAdapter.pause();
    }
  }

  /**
   * Ends the subtitles of a finished or failed playback: the adapter pauses and the text shown is
   * cleared. start() shows them again.
   */
  public void stop() {
    pause();
    clearText();
  }

  /**
   * Forgets the subtitles and their clock; setSource or setEntries must run again before start.
   */
  public void reset() {
    pause();
    this.srtEntries = null;
    this.mediaTimeProvider = null;
    this.ready = false;
    clearText();
  }

  private void clearText() {
    // Handed to the thread util whatever the calling thread, unlike show and hide, which apply
    // directly when already on the UI thread.
    this.threadUtil.runOnUiThread(new FbSubtitleView$3(this));
  }

  public void seekTo(int seekMs) {
    Preconditions.checkArgument(this.ready);
    this.subtitleAdapter.seekTo(seekMs);
  }

  public SubtitleAdapter getSubtitleAdapter() {
    return this.subtitleAdapter;
  }

  private boolean isReady() {
    return this.ready;
  }

  final void refresh() {
    this.threadUtil.runOnUiThread(new FbSubtitleView$3(this));
  }

  public int getMediaTimeMs() {
    // Falls back to 0 when no clock is set, such as right after construction or reset, so the
    // adapter always gets a number.
    return this.mediaTimeProvider != null ? this.mediaTimeProvider.getMediaTimeMs() : 0;
  }

  public void displaySubtitle(SubtitleText subtitleText) {
    // May be called off the UI thread through the listener; the text update itself is posted to
    // the UI thread.
    this.threadUtil.runOnUiThread(new FbSubtitleView$4(this, subtitleText));
  }

  private void scheduleUpdate(long minimumDelayMs) {
    // The runnable is queued on the thread util to run after minimumDelayMs has passed.
    this.threadUtil.postDelayed(new FbSubtitleView$5(this), minimumDelayMs);
  }

  private static <T extends View> void injectMe(Class<T> cls, T view) {
    injectFromContext(cls, view, view.getContext());
  }

  private static void injectFromContext(Class cls, Object target, Context context) {
    // Pulls the three dependencies from the injector bound to the view's context and passes them
    // to inject; the cast assumes target is an FbSubtitleView.
    FbInjector injector = FbInjector.get(context);
    ((FbSubtitleView) target)
        .inject(DefaultAndroidThreadUtil.getInstance(injector),
            SubtitleAdapterFactory.getInstance(injector),
            ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }
}
