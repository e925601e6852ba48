/*
 * Plays a Uri through a MediaPlayer that draws onto the holder's TextureView. setSource either
 * prepares the player or releases it on the executor. start plays a prepared player at once;
 * otherwise it prepares first and lets a prepare callback repeat the start with the resolved
 * position. stop pauses and keeps the position, and when reset on pause is on and buffering is
 * below 100 percent, it resets the player so the next start must prepare again. The
 * playingCallback field marks active playback: buffering and completion are reported only while it
 * is set.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

@TargetApi(14)
public class TextureViewImplementation implements VideoCore$Implementation<Uri> {
    final ScheduledExecutorService executor;
    final AndroidThreadUtil threadUtil;
    final TypedEventBus eventBus;
    private final Context context;
    private final TextureViewHolder viewHolder;
    private Uri videoUri;

    /**
     * Null until createPlayer runs, and null again once stopPlayer hands the player to release;
     * start treats null as needing a prepare.
     */
    MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * Set by a start that reaches the player, and nulled by stop, by completion or by clearing the
     * source.
     */
    VideoCore$Implementation$PlayingCallback playingCallback;

    int duration;

    // -1 means the player's own position is the current one.
    int savedPosition;
    // Set when the player was reset on pause and has to be prepared again.
    private boolean needsPrepare;
    /**
     * Set by start when it must prepare first; while it is set, stop only stores its callback
     * instead of pausing.
     */
    boolean startPending;
    VideoCore$Implementation$FinishedCallback pendingStopCallback;
    private final boolean resetOnPause;
    private boolean muted;
    private boolean buffering;
    /**
     * Read by shouldResetOnPause: below 100, a pause may reset the player.
     */
    int bufferPercent;

    /**
     * Static entry points that let the nested listener classes call the private attachSurface and
     * setBuffering.
     */
    static void access$400(TextureViewImplementation implementation, SurfaceTexture surfaceTexture) {
        implementation.attachSurface(surfaceTexture);
    }

    static void access$500(TextureViewImplementation implementation, boolean buffering) {
        implementation.setBuffering(buffering);
    }

    public TextureViewImplementation(Context context, TextureViewHolder viewHolder,
        ScheduledExecutorService executor,
        AndroidThreadUtil threadUtil,
        TypedEventBus eventBus,
        boolean resetOnPause) {
        this.context = context;
        this.viewHolder = viewHolder;
        this.executor = executor;
        this.threadUtil = threadUtil;
        this.eventBus = eventBus;
        this.resetOnPause = resetOnPause;

        // Starting at 0 rather than -1 makes getPosition report 0 before any player exists,
        // instead of reading a null player.
        savedPosition = 0;
        buffering = false;
        muted = false;
        advanceCheck = new TextureViewImplementation$AdvanceCheck(this);
    }

    @Override
    public void setSource(Uri source, VideoCore$Implementation$FinishedCallback finishedCallback) {
        if (source == null) {
            clearSource(finishedCallback);
        } else {
            prepareSource(source, finishedCallback);
        }
    }

    private void clearSource(VideoCore$Implementation$FinishedCallback finishedCallback) {
        videoUri = null;
        if (playingCallback != null) {
            advanceCheck.stop();
            playingCallback = null;
        }
        stopPlayer(finishedCallback);
    }

    private void stopPlayer(final VideoCore$Implementation$FinishedCallback finishedCallback) {
        // With no player, the callback fires at once on the calling thread.
        if (mediaPlayer == null) {
            finishedCallback.onFinished();
            return;
        }
        // Captured because the field is nulled right after the release is queued; the surface is
        // detached and the holder told before the player goes to the executor.
        final MediaPlayer mPlayer = mediaPlayer;
        detachSurface();
        viewHolder.onPlayerReleased();
        releaseAsync(mPlayer, finishedCallback);
        mediaPlayer = null;
    }

    // Releases the player on the background executor.
    private void releaseAsync(final MediaPlayer player, final VideoCore$Implementation$FinishedCallback callback) {
        executor.submit(new TextureViewImplementation$1(this, player, callback));
    }

    private void createPlayer() {
        if (mediaPlayer != null) {
          return;
        }
        eventBus.post(ImplementationEvents$AllocationBeginEvent.INSTANCE);
        mediaPlayer = new MediaPlayer();
        // Applies the stored mute flag, which setMuted may have set while no player existed.
        applyVolume();
        TextureView textureView = viewHolder.getTextureView();
        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        // TextureView returns null here until its surface texture is available, and then no
        // surface is attached now.
        if (surfaceTexture != null) {
            attachSurface(surfaceTexture);
        }
        textureView.setSurfaceTextureListener(
            new TextureViewImplementation$SurfaceListener(this, mediaPlayer));
        eventBus.post(ImplementationEvents$AllocationEndEvent.INSTANCE);
    }

    private void attachSurface(SurfaceTexture surfaceTexture) {
        BLog.debug("VIDEOVIEW", "Assigning surface texture to media player");
        surface = new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    final void detachSurface() {
        if (mediaPlayer != null && surface != null) {
            BLog.debug("VIDEOVIEW", "Removing surface texture from media player");
            surface.release();
            surface = null;
            mediaPlayer.setSurface(null);
        }
    }

    private void prepareSource(Uri source, final VideoCore$Implementation$FinishedCallback finishedCallback) {
        this.videoUri = source;
        this.needsPrepare = false;
        createPlayer();
        eventBus.post(ImplementationEvents$PreparationBeginEvent.INSTANCE);
        // One listener takes both prepare and error events, so whichever comes first can
        // unregister both.
        TextureViewImplementation$OnPrepareAndErrorListener listener =
             new TextureViewImplementation$OnPrepareAndErrorListener(this, finishedCallback);
        mediaPlayer.setOnErrorListener(listener);
        mediaPlayer.setOnPreparedListener(listener);
        try {
            mediaPlayer.setDataSource(context.getApplicationContext(), source);
            mediaPlayer.prepareAsync();
        } catch (IOException|NullPointerException e) {
            listener.detachListeners();
            finishedCallback.onError(e);
        }
    }

    final TextureViewImplementation$AdvanceCheck advanceCheck;
    private void setBuffering(boolean buffering) {
        // Reports only changes: two true calls in a row give one onBufferingStart, and changes
        // while nothing plays are stored without a report.
        if (this.buffering != buffering) {
            this.buffering = buffering;
            if (playingCallback != null) {
                if (this.buffering) {
                    BLog.debug("VIDEOVIEW", "BUFFERING starts (texture)");
                    playingCallback.onBufferingStart();
                } else {
                    BLog.debug("VIDEOVIEW", "BUFFERING ends (texture)");
                    playingCallback.onBufferingEnd();
                }
            }
        }
    }

    final void onPlaybackComplete() {
        if (playingCallback != null) {
            playingCallback.onCompletion();
            BLog.debug("VIDEOVIEW", "COMPLETE video (texture)");
            // The position is pinned to the duration, so getPosition reports the end after the
            // player is gone.
            savedPosition = duration;
            // Kept aside because the field is nulled before release; TextureViewImplementation$5
            // then turns the release result into onStopped or onError for this callback.
            final VideoCore$Implementation$PlayingCallback complete = playingCallback;
            advanceCheck.stop();
            playingCallback = null;
            stopPlayer(new TextureViewImplementation$5(this, complete));
          }
    }

    final MediaPlayer.OnInfoListener infoListener = new TextureViewImplementation$2(this);
    final MediaPlayer.OnCompletionListener completionListener = new TextureViewImplementation$3(this);
    final MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new TextureViewImplementation$4(this);

    @Override
    public void start(int positionMsec, final VideoCore$Implementation$PlayingCallback playingCallback) {
        final VideoCore$Implementation$FinishedCallback apiCallback;
        int startPosition = positionMsec;
        // After a reset the player no longer knows its position, so a -1 resume uses the saved
        // one: stopped at 42000 ms with a reset, start(-1) prepares and then seeks to 42000.
        if (needsPrepare && startPosition == -1) {
            startPosition = savedPosition;
        }
        // With no player or a reset one, prepare first; the prepare callback repeats this start
        // with the resolved position once prepared.
        if (mediaPlayer == null || needsPrepare) {
            startPending = true;
            apiCallback = new TextureViewImplementation$6(this, playingCallback, startPosition);
            prepareSource(videoUri, apiCallback);
            return;
        }
        viewHolder.onPlaybackStarting();
        this.playingCallback = playingCallback;
        // Marked as buffering without a report, so the first setBuffering(false) from the player
        // gives onBufferingEnd.
        buffering = true;
        if (startPosition != -1) {
            mediaPlayer.seekTo(startPosition);
        }
        mediaPlayer.start();
        advanceCheck.start();
    }

    @Override
    public void stop(VideoCore$Implementation$FinishedCallback finishedCallback) {
        if (startPending) {
          // Not yet prepared, wait for prepare to complete so, if
          // startPending later becomes false, we can stop.
          pendingStopCallback = finishedCallback;
          return;
        }
        if (playingCallback != null) {
            advanceCheck.stop();
            playingCallback = null;
            mediaPlayer.pause();
            savedPosition = mediaPlayer.getCurrentPosition();
            if (shouldResetOnPause()) {
                // needsPrepare makes the next start prepare the reset player again.
                needsPrepare = true;
                mediaPlayer.reset();
            }
        }
        // Also reached when nothing was playing, so the callback always fires synchronously on
        // this path.
        finishedCallback.onFinished();
    }

    private boolean shouldResetOnPause() {
      // Example: with resetOnPause on, 60 percent buffered resets on pause, while 100 percent
      // keeps the prepared player.
      return resetOnPause && bufferPercent < 100;
    }

    @Override
    public int getPosition() {
        return savedPosition == -1 ?
            mediaPlayer.getCurrentPosition() : savedPosition;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer == null) {
            return;
        }
        // Mute sets both channels to 0; otherwise both get full volume 1.
        final float volume = muted ? 0.0f : 1.0f;
        mediaPlayer.setVolume(volume, volume);
    }
}
