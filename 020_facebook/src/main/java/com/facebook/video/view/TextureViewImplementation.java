/*
 * Plays one Uri through an Android MediaPlayer that draws onto the texture view held by the shared
 * holder. prepare, or start when no usable player exists, builds the player on demand, wires a
 * Surface, sets the data source, prepares it asynchronously and registers a playback session.
 * start then seeks, plays and starts the advance check. seekPosition holds the position to report
 * while the live player position is not used. resetPending marks a player that pause reset, so the
 * next start prepares it again. Teardown clears the callbacks first, then the Surface, then the
 * holder reference, and passes the player to an executor task.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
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
import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoEvents$BufferingUpdatedEvent;
import com.facebook.video.api.playersession.MediaPlayerSession;
import com.facebook.video.api.playersession.VideoPlayerSessionManager;
import com.facebook.video.server.VideoServerBase;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

@TargetApi(14)
public class TextureViewImplementation implements VideoCore$Implementation<Uri> {
    Uri uri;
    int duration;
    MediaPlayer player;
    private Surface surface;
    final MediaPlayer.OnInfoListener infoListener;
    final MediaPlayer.OnCompletionListener completionListener;
    final MediaPlayer.OnBufferingUpdateListener bufferingListener;
    /**
     * Set when pause resets the player. start then prepares again from uri and seeks to the saved
     * position instead of resuming; startPrepare clears it.
     */
    private boolean resetPending;
    /**
     * True while start waits for a new preparation. A pause arriving in that window is parked in
     * pendingFinishCallback instead of running.
     */
    boolean preparing;
    /**
     * Set by start when playback begins and cleared by pause, release, completion and player
     * errors. The listeners report nothing while it is null.
     */
    VideoCore$Implementation$PlayingCallback playingCallback;
    VideoCore$Implementation$FinishedCallback pendingFinishCallback;
    /**
     * Last buffering percentage reported by the player. A value below 100 lets pause reset the
     * player when resumeOnBuffering is on.
     */
    private int bufferPercent;
    private final Context context;
    private final TextureViewHolder holder;
    /**
     * Runs the advance check polling and the task that receives a released player.
     */
    final ScheduledExecutorService executor;
    final AndroidThreadUtil threadUtil;
    final TypedEventBus eventBus;
    private final boolean resumeOnBuffering;
    // -1 means the player's own position is the current one.
    int seekPosition;
    private boolean buffering;
    private boolean muted;
    final TextureViewImplementation$AdvanceCheck advanceCheck;
    VideoPlayerSessionManager sessionManager;

    // Accessors for the listener classes declared in their own files.
    static void access$400(TextureViewImplementation implementation, SurfaceTexture texture) {
        implementation.attachSurface(texture);
    }

    static void access$500(TextureViewImplementation implementation, boolean buffering) {
        implementation.setBuffering(buffering);
    }

    static void access$700(TextureViewImplementation implementation, int percent) {
        implementation.onBufferingUpdate(percent);
    }

    public TextureViewImplementation(Context context,
                                     TextureViewHolder textureViewHolder,
                                     ScheduledExecutorService scheduledExecutorService,
                                     AndroidThreadUtil androidThreadUtil,
                                     TypedEventBus typedEventBus,
                                     boolean resumeOnBuffering,
                                     VideoPlayerSessionManager sessionManager) {

        this.infoListener = new TextureViewImplementation$2(this);
        this.completionListener = new TextureViewImplementation$3(this);
        this.bufferingListener = new TextureViewImplementation$4(this);
        this.context = context;
        this.holder = textureViewHolder;
        this.executor = scheduledExecutorService;
        this.threadUtil = androidThreadUtil;
        this.eventBus = typedEventBus;
        this.resumeOnBuffering = resumeOnBuffering;
        // Starting at 0 makes getCurrentPosition return 0 before any playback without reading a
        // player that does not exist yet.
        this.seekPosition = 0;
        this.buffering = false;
        this.muted = false;
        this.advanceCheck = new TextureViewImplementation$AdvanceCheck(this);
        this.sessionManager = sessionManager;
    }

    @Override
    public void release(VideoCore$Implementation$FinishedCallback finishedCallback) {
        this.uri = null;
        this.seekPosition = 0;
        // The advance check only matters while playing, so it is cancelled together with clearing
        // the playing callback.
        if (this.playingCallback != null) {
            this.advanceCheck.cancel();
            this.playingCallback = null;
        }
        stopPlayer(finishedCallback);
    }

    /**
     * With no player, the callback runs at once. Otherwise the Surface is released first, then the
     * holder reference is dropped and the player is handed off. The field is then cleared so the
     * next initPlayer builds a fresh player.
     */
    private void stopPlayer(VideoCore$Implementation$FinishedCallback finishedCallback) {
        if (this.player == null)
            finishedCallback.onFinished();
        else {
            releaseSurface();
            this.holder.release();
            releasePlayer(this.player, finishedCallback);
            this.player = null;
        }
    }

    private void releasePlayer(MediaPlayer player, VideoCore$Implementation$FinishedCallback callback) {
        // The player and callback go to a task on the executor, and this.player is already cleared
        // by the caller's next step.
        this.executor.submit(new TextureViewImplementation$1(this, player, callback));
    }

    private void initPlayer() {
        if (this.player == null) {
            // The allocation events bracket player creation and the texture view binding.
            this.eventBus.post(ImplementationEvents$AllocationBeginEvent.INSTANCE);
            this.player = new MediaPlayer();
            // Applies the stored mute state, so a setMuted call made before any player existed
            // still takes effect.
            applyVolume();

            TextureView textureView = this.holder.acquire();
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            // If the view already has a surface texture it is wired now. Otherwise the listener
            // set next does it when the texture becomes available.
            if (surfaceTexture != null)
                attachSurface(surfaceTexture);
            textureView.setSurfaceTextureListener(new TextureViewImplementation$SurfaceListener(this, this.player));
            this.eventBus.post(ImplementationEvents$AllocationEndEvent.INSTANCE);
        }
    }

    private void attachSurface(SurfaceTexture surfaceTexture) {
        BLog.debug("VIDEOVIEW", "Assigning surface texture to media player");
        this.surface = new Surface(surfaceTexture);
        this.player.setSurface(this.surface);
        this.player.setAudioStreamType(3);
    }

    final void releaseSurface() {
        // The null checks make repeat calls harmless. For example, the destroyed-texture listener
        // and a later stopPlayer release the Surface only once.
        if (this.player != null && this.surface != null) {
            BLog.debug("VIDEOVIEW", "Removing surface texture from media player");
            this.surface.release();
            this.surface = null;
            this.player.setSurface(null);
        }
    }

    @Override
    public void prepare(Uri uri, VideoCore$Implementation$PrepareCallback callback) {
        // A fresh prepare starts from 0. The new preparation inside start keeps the saved
        // seekPosition instead.
        this.seekPosition = 0;
        startPrepare(uri, callback);
    }

    private void startPrepare(Uri uri, VideoCore$Implementation$PrepareCallback callback) {
        this.uri = uri;
        // Cleared so that the start which follows this preparation plays the player instead of
        // preparing again.
        this.resetPending = false;

        initPlayer();

        this.eventBus.post(ImplementationEvents$PreparationBeginEvent.INSTANCE);

        // One listener object handles both outcomes and unhooks itself from the player on either,
        // so the callback receives one result per preparation.
        TextureViewImplementation$OnPrepareAndErrorListener onPrepareAndErrorListener = new TextureViewImplementation$OnPrepareAndErrorListener(this, callback);
        this.player.setOnErrorListener(onPrepareAndErrorListener);
        this.player.setOnPreparedListener(onPrepareAndErrorListener);
        try {
            this.player.setDataSource(this.context.getApplicationContext(), uri);
            this.player.prepareAsync();
            // The session is keyed by an id derived from the uri. pause unregisters it when it
            // resets the player.
            sessionManager.registerSession(VideoServerBase.getSessionId(uri), new MediaPlayerSession(player));
        } catch (IOException e) {
            // A synchronous failure clears the listeners before reporting, so the callback hears
            // of this preparation only through this path.
            onPrepareAndErrorListener.clearListeners();
            callback.onError(e);
        } catch (NullPointerException e2) {
            onPrepareAndErrorListener.clearListeners();
            callback.onError(e2);
        }
    }

    private void setBuffering(boolean buffering) {
        // Repeated notices of the same state are ignored, so callbacks alternate between buffering
        // start and buffering end.
        if(this.buffering == buffering) return;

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

    /**
     * Acts only while playing. It reports completion, then pins the reported position to the
     * duration so getCurrentPosition returns the end after the player is gone. Finally it stops
     * the player, and the captured callback's onFinished runs once teardown finishes.
     */
    final void onPlaybackComplete() {
        if (this.playingCallback != null) {
            this.playingCallback.onComplete();
            BLog.debug("VIDEOVIEW", "COMPLETE video (texture)");
            this.seekPosition = this.duration;
            // Captured before the field is cleared, because the finish callback runs later and
            // still needs it.
            final VideoCore$Implementation$PlayingCallback callback = this.playingCallback;
            this.advanceCheck.cancel();
            this.playingCallback = null;
            stopPlayer(new TextureViewImplementation$5(this, callback));
        }
    }

    private void onBufferingUpdate(int percent) {
        this.bufferPercent = percent;
        this.eventBus.post(new VideoEvents$BufferingUpdatedEvent(percent));
    }

    @Override
    public void start(int seekMsec, final VideoCore$Implementation$PlayingCallback playingCallback) {
        // A seekMsec of -1 means resume from the current point. Any other value is remembered as
        // seekPosition so position reads return it until playback moves.
        if (seekMsec != -1)
            this.seekPosition = seekMsec;
        // After a reset the player has lost its position. Example: paused at 12000 ms with a
        // reset, start(-1) sets seekMsec to 12000, prepares again, and the prepare callback calls
        // start(12000), which seeks there and plays.
        if (this.resetPending && seekMsec == -1)
            seekMsec = this.seekPosition;

        if (this.player == null || this.resetPending) {
            this.preparing = true;
            // Once prepared, the callback calls start again with the resolved seek, or replays a
            // pause that arrived in the meantime.
            startPrepare(this.uri, new TextureViewImplementation$6(this, playingCallback, seekMsec));
        } else {
            this.holder.attachTextureView();
            this.playingCallback = playingCallback;
            // The field is set directly, so no buffering-start callback fires. A later
            // buffering-end info event still reports the end, because the state differs.
            this.buffering = true;
            if (seekMsec != -1)
                this.player.seekTo(seekMsec);
            this.player.start();
            // Samples the position only after seek and start, so any later increase means playback
            // is moving.
            this.advanceCheck.start();
        }
    }

    @Override
    public void pause(VideoCore$Implementation$FinishedCallback callback) {
        // During a new preparation the callback is parked. The prepare callback later runs pause
        // with it, and nothing is called back here.
        if (this.preparing)
            this.pendingFinishCallback = callback;
        else {
            if (playingCallback != null) {
                this.advanceCheck.cancel();
                this.playingCallback = null;
                this.player.pause();
                // Freezes the reported position at the pause point if it was reading the live
                // player.
                if (this.seekPosition == -1)
                    this.seekPosition = this.player.getCurrentPosition();
                // With resumeOnBuffering on and less than 100 percent buffered, the player is
                // reset and its session dropped. The next start then prepares again from the saved
                // position.
                if (shouldResumeOnBuffering()) {
                    this.resetPending = true;
                    this.player.reset();
                    sessionManager.unregisterSession(VideoServerBase.getSessionId(uri));
                }
            }
            // The callback runs even when nothing was playing.
            callback.onFinished();
        }
    }

    private boolean shouldResumeOnBuffering() {
        return this.resumeOnBuffering && this.bufferPercent < 100;
    }

    @Override
    public int getCurrentPosition() {
        // -1 reads the live player. Any other value is a saved seek, pause or completion position.
        if (this.seekPosition == -1)
            return this.player.getCurrentPosition();
        else
            return this.seekPosition;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    private void applyVolume() {
        if (this.player != null) {
            float f;
            // Both channels get the same volume: 0 when muted, full otherwise.
            if (this.muted) {
                f = 0.0f;
            } else {
                f = 1.0f;
            }
            this.player.setVolume(f, f);
        }
    }
}
