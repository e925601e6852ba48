package com.facebook.video.player.plugins;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.facebook.R;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.events.RVPChromeEvent;
import com.facebook.video.player.events.RVPRequestSeekingEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * A plugin with a seek bar that follows the playback position and asks the player to seek where
 * the user lets go of it. The views in controlViews (the seek bar and whatever a subclass adds)
 * show and hide with the player's chrome.
 */
public abstract class SeekBarBasePlugin extends RichVideoPlayerPlugin {
  private static final int PROGRESS_UPDATE_INTERVAL_MS = 500;

  protected final Set<View> controlViews = new LinkedHashSet<View>();
  protected boolean controlsVisible = true;
  @Nullable protected final SeekBar seekBar;
  @Nullable private Drawable defaultThumb;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean trackingTouch;
  private boolean bound;

  private final Runnable progressUpdater = new Runnable() {
    @Override
    public void run() {
      updateProgress();
      if (bound) {
        handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL_MS);
      }
    }
  };

  public SeekBarBasePlugin(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setContentView(getContentView());
    View view = findPluginViewById(R.id.seek_bar);
    seekBar = view instanceof SeekBar ? (SeekBar) view : null;
    if (seekBar != null) {
      controlViews.add(seekBar);
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
          trackingTouch = true;
          int activeThumb = getActiveThumbResource();
          if (activeThumb != 0) {
            defaultThumb = bar.getThumb();
            bar.setThumb(getResources().getDrawable(activeThumb));
          }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
          trackingTouch = false;
          if (defaultThumb != null) {
            bar.setThumb(defaultThumb);
            defaultThumb = null;
          }
          if (eventBus != null) {
            eventBus.post(
                new RVPRequestSeekingEvent(bar.getProgress(), VideoAnalytics.EventTriggerType.BY_USER));
          }
        }
      });
    }
    subscribers.add(new RichVideoPlayerEventSubscriber<RVPChromeEvent>() {
      @Override
      public Class<RVPChromeEvent> getEventClass() {
        return RVPChromeEvent.class;
      }

      @Override
      public void onEvent(RVPChromeEvent event) {
        setControlsVisible(event.visible);
      }
    });
  }

  /** The layout of the plugin; it may hold a SeekBar with the id seek_bar. */
  protected abstract int getContentView();

  /** The thumb drawn while the user drags the seek bar, or 0 to keep the usual one. */
  protected abstract int getActiveThumbResource();

  @Override
  protected void onBind(RichVideoPlayerParams playerParams, boolean isInitialLoad) {
    if (isInitialLoad) {
      controlsVisible = true;
    }
    bound = true;
    handler.removeCallbacks(progressUpdater);
    handler.post(progressUpdater);
  }

  @Override
  protected void onUnbind() {
    bound = false;
    handler.removeCallbacks(progressUpdater);
  }

  /**
   * Shows or hides every control view; a hidden chrome hides them all.
   */
  protected void setControlsVisible(boolean visible) {
    controlsVisible = visible;
    for (View view : controlViews) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Moves the seek bar to the playback position, unless the user is dragging it.
   */
  final void updateProgress() {
    if (seekBar == null || playbackController == null || trackingTouch) {
      return;
    }
    seekBar.setMax(Math.max(0, playbackController.getDuration()));
    seekBar.setProgress(playbackController.getCurrentPosition());
  }
}
