/*
 * Drives one ExoPlayer through the prepare, start, pause and release steps of the video core
 * interface, showing video on a TextureView taken from a shared holder. Each operation installs
 * its own handler as eventListener. The single playerListener registered with the player forwards
 * every event to whichever handler is current, so only the latest operation's callback hears
 * events. prepare must run first, because it creates the player that start, pause and getDuration
 * use without a null check. Renderer builders and the surface listener call back in to record
 * formats and video size, push surfaces and rescale the view.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.util.MimeTypes;

@TargetApi(16)
public class ExoPlayerImplementation implements VideoCore$Implementation<Uri> {
    private Context context;
    private final Handler handler;
    private boolean muted;
    final TextureViewHolder textureViewHolder;
    /**
     * Both renderers are set only from the builder callback, and releaseResources does not clear
     * them.
     */
    MediaCodecVideoTrackRenderer videoRenderer = null;
    MediaCodecAudioTrackRenderer audioRenderer = null;
    TextureView textureView = null;
    ExoPlayer player = null;
    String videoMimeType = null;
    String audioMimeType = null;
    /**
     * Video size from setWidth and setHeight. Both stay 0 until set, and while both are 0
     * scaleVideo skips scaling.
     */
    int width = 0;
    int height = 0;
    /**
     * Owned here: each sendSurface releases the surface it replaces, and releaseResources releases
     * the last one.
     */
    private Surface videoSurface;
    // Forwards player events to the handler of the current operation.
    private final ExoPlayer.Listener playerListener = new ExoPlayer.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            eventListener.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The player is released before the current handler hears the error, so handlers see
            // player as null from then on.
            releaseResources();
            eventListener.onPlayerError(error);
        }

        @Override
        public void onPlayWhenReadyCommitted() {
            eventListener.onPlayWhenReadyCommitted();
        }
    };
    /**
     * Replaced by prepare, start and pause and never reset to null, so after release the last
     * handler stays installed.
     */
    ExoPlayer.Listener eventListener = null;

    public ExoPlayerImplementation(Context context, TextureViewHolder textureViewHolder, Handler handler) {
        this.context = context;
        this.textureViewHolder = textureViewHolder;
        this.handler = handler;
    }

    @Override
    public void release(VideoCore$Implementation$FinishedCallback callback) {
        BLog.debug("VIDEOVIEW", "Unpreparing ExoPlayer");
        this.audioMimeType = null;
        this.videoMimeType = null;
        releaseResources();
        // The view goes back to the holder only if prepare's builder callback acquired one.
        if (this.textureView != null) {
            this.textureViewHolder.release();
            this.textureView = null;
        }
        // Runs synchronously, after the player and surface are released.
        callback.onFinished();
        BLog.debug("VIDEOVIEW", "ExoPlayer unprepared");
    }

    final void releaseResources() {
        BLog.debug("VIDEOVIEW", "Beginning to release resources");
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.videoSurface != null) {
            this.videoSurface.release();
            this.videoSurface = null;
        }
        BLog.debug("VIDEOVIEW", "Resources released");
    }

    @Override
    public void prepare(Uri data, final VideoCore$Implementation$PrepareCallback callback) {
        BLog.debug("VIDEOVIEW", "Preparing ExoPlayer");
        // Installed before the player exists, so the very first player event reaches the prepare
        // handler.
        this.eventListener = new ExoPlayerImplementation$PrepareCallbackExoPlayerEventHandler(this, callback);
        // The renderer count of 2 matches the video and audio renderers passed to player.prepare
        // below.
        this.player = ExoPlayer.Factory.newInstance(2, 0, 5000);
        this.player.addListener(this.playerListener);
        // The DASH builder calls back only after its manifest has loaded. The progressive builder
        // calls back before buildRenderers returns.
        buildRendererBuilder(data).buildRenderers(new ExoPlayerStreamRendererBuilder$BuilderCallback() {
            @Override
            public void onError(Exception e) {
                BLog.debug("VIDEOVIEW", "Builder builder threw exception: ", e);
                callback.onError(e);
            }

            @Override
            public void onRenderersBuilt(MediaCodecVideoTrackRenderer videoRenderer, MediaCodecAudioTrackRenderer audioRenderer) {
                // release may have run while the manifest was loading. With the player gone, the
                // renderers are dropped and no texture view is acquired.
                if (ExoPlayerImplementation.this.player == null) {
                    return;
                }
                ExoPlayerImplementation.this.videoRenderer = videoRenderer;
                ExoPlayerImplementation.this.audioRenderer = audioRenderer;
                // The player is prepared before it has a surface. The surface arrives either just
                // below or later through SurfaceListener.
                ExoPlayerImplementation.this.player.prepare(ExoPlayerImplementation.this.videoRenderer, ExoPlayerImplementation.this.audioRenderer);
                ExoPlayerImplementation.this.textureView = ExoPlayerImplementation.this.textureViewHolder.acquire();
                SurfaceTexture texture = ExoPlayerImplementation.this.textureView.getSurfaceTexture();
                ExoPlayerImplementation.this.textureView.setSurfaceTextureListener(new ExoPlayerImplementation$SurfaceListener(ExoPlayerImplementation.this));
                // A texture that was already available before the listener was attached is sent
                // directly; otherwise the listener sends it when it appears.
                if (texture != null) {
                    ExoPlayerImplementation.this.sendSurface(texture);
                }
            }
        });
    }

    private ExoPlayerStreamRendererBuilder buildRendererBuilder(Uri uri) {
        // A last path segment such as clip.mpd picks DASH; a query string is not part of the
        // segment. Anything else, for example clip.mp4, takes the progressive path. A URI with no
        // path segments makes getLastPathSegment return null, and endsWith then throws
        // NullPointerException.
        return uri.getLastPathSegment().endsWith(".mpd") ? new ExoPlayerDashStreamRendererBuilder(uri, this, this.context, this.handler) : new ExoPlayerProgressiveDownloadRendererBuilder(uri, this, this.context, this.handler);
    }

    final void updateVolume() {
        applyVolume();
    }

    void sendSurface(SurfaceTexture texture) {
        BLog.debug("VIDEOVIEW", "Sending surface to video renderer");
        Surface newSurface = new Surface(texture);
        this.player.sendMessage(this.videoRenderer, 1, newSurface);
        if (this.videoSurface != null) {
            this.videoSurface.release();
        }
        this.videoSurface = newSurface;
        BLog.debug("VIDEOVIEW", "Surface successfully sent");
    }

    public void scaleToView(int videoWidth, int videoHeight) {
        // Needs the texture view, which exists only after prepare's builder callback has run.
        scaleVideo(videoWidth, videoHeight, this.textureView.getWidth(), this.textureView.getHeight());
    }

    // Keeps the video's aspect ratio inside the view by shrinking one axis.
    public void scaleVideo(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
        if (videoWidth == 0 && videoHeight == 0) {
            return;
        }
        // Compares aspect ratios by cross-multiplying. For a 1280x720 video in a 1080x1080 view,
        // 1080*1280 >= 1080*720, so Y becomes 720*1080/(1280*1080) = 0.5625 and X stays 1.
        if (viewHeight * videoWidth >= viewWidth * videoHeight) {
            float newScaleY = (float) videoHeight * viewWidth / (videoWidth * viewHeight);
            BLog.debug("VIDEOVIEW", "New scale Y: %f", Float.valueOf(newScaleY));
            this.textureView.setScaleX(1.0f);
            this.textureView.setScaleY(newScaleY);
            return;
        }
        // Here the view is relatively wider than the video, so X shrinks instead. For a 720x1280
        // video in a 1080x1080 view, X becomes 720*1080/(1280*1080) = 0.5625.
        float newScaleX = (float) videoWidth * viewHeight / (videoHeight * viewWidth);
        BLog.debug("VIDEOVIEW", "New scale X: %f", Float.valueOf(newScaleX));
        this.textureView.setScaleX(newScaleX);
        this.textureView.setScaleY(1.0f);
    }

    @Override
    public void start(int position, VideoCore$Implementation$PlayingCallback callback) {
        this.textureViewHolder.attachTextureView();
        this.eventListener = new ExoPlayerImplementation$PlayingCallbackExoPlayerEventHandler(this, callback, true);
        // -1 means play from the current position. Any other value is raised to at least 100
        // before seeking, so 0 or 40 seek to 100 and 2500 seeks to 2500.
        if (position != -1) {
            position = Math.max(position, 100);
            this.player.seekTo(position);
        }
        BLog.debug("VIDEOVIEW", "Attempting to play at position %d, Current position: %d", Integer.valueOf(position), Integer.valueOf(getCurrentPosition()));
        this.player.setPlayWhenReady(true);
    }

    /**
     * If player.getPlayWhenReady() is already false, the callback finishes at once. Otherwise the
     * pause handler finishes it once getPlayWhenReady() turns false.
     */
    @Override
    public void pause(VideoCore$Implementation$FinishedCallback callback) {
        // Installed before the check, so the pause handler is current even when the callback
        // finishes at once.
        this.eventListener = new ExoPlayerImplementation$PauseCallbackExoPlayerEventHandler(this, callback);
        if (!this.player.getPlayWhenReady()) {
            callback.onFinished();
        } else {
            this.player.setPlayWhenReady(false);
        }
    }

    /**
     * Returns 0 without a player. In state 5, which the playing handler treats as complete, it
     * returns the same value as getDuration instead of the playing position.
     */
    @Override
    public int getCurrentPosition() {
        return this.player == null ? 0 : this.player.getPlaybackState() == 5 ? (int) this.player.getDuration() : (int) this.player.getCurrentPosition();
    }

    public int getDuration() {
        // Needs a prepared player. The long duration is narrowed to int.
        return (int) this.player.getDuration();
    }

    @Override
    public void setMuted(boolean muted) {
        // Stored even without a player, so the setting still applies when preparation finishes and
        // calls updateVolume.
        this.muted = muted;
        applyVolume();
    }

    public int getBufferedPercentage() {
        if (this.player != null) {
            // Returns 0 without a player, matching getCurrentPosition.
            return this.player.getBufferedPercentage();
        }
        return 0;
    }

    public TextureView getTextureView() {
        return this.textureView;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * A null format or a null format.mimeType is ignored. A later detected type overwrites an earlier
     * one, and unprepare clears both.
     */
    public void onFormatDetected(MediaFormat format) {
        if (format == null || format.mimeType == null) {
            return;
        }
        if (MimeTypes.isVideo(format.mimeType)) {
            this.videoMimeType = format.mimeType;
        }
        if (MimeTypes.isAudio(format.mimeType)) {
            this.audioMimeType = format.mimeType;
        }
    }

    private void applyVolume() {
        if (this.player != null) {
            // Volume is all or nothing: 0 when muted and 1.0 otherwise, sent as a Float to the
            // audio renderer.
            float volume = this.muted ? 0.0f : 1.0f;
            this.player.sendMessage(this.audioRenderer, 1, Float.valueOf(volume));
        }
    }
}
