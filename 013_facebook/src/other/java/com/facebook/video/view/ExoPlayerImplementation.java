/*
 * Plays one URI at a time with ExoPlayer, drawing video into a TextureView borrowed from a
 * TextureViewHolder. prepare creates a player, picks a DASH or progressive-download renderer
 * builder from the URI's last path segment, and lets the builder callback install the renderers.
 * attachSurface, called from the prepare event handler, then borrows the view, applies the volume
 * and sends the player a surface. A null URI instead releases the player, the surface and the
 * view. play and pause each swap in an event handler for their own callback, and scaleVideo fits
 * the video inside the view by shrinking one axis.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.ExoPlayer$Factory;
import com.google.android.exoplayer.ExoPlayer$Listener;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;

/**
 * Player implementation that uses ExoPlayer and StreamRendererBuilders to create
 * the correct implementation for each type of media.
 */
@TargetApi(VERSION_CODES.JELLY_BEAN)
public class ExoPlayerImplementation implements VideoCore$Implementation<Uri> {
    /**
     * Null before the first prepare and after releaseResources. play, pause, getDuration and
     * sendSurface expect a prepared player.
     */
    ExoPlayer player;
    /**
     * Set by the builder callback; surface and volume messages are addressed to these renderers.
     */
    MediaCodecVideoTrackRenderer videoRenderer;
    MediaCodecAudioTrackRenderer audioRenderer;
    /**
     * Both stay 0 until setVideoWidth and setVideoHeight are called; scaleVideo does nothing while
     * both are 0.
     */
    int videoWidth = 0;
    int videoHeight = 0;
    /**
     * Replaced at prepare, play and pause with a handler bound to that call's callback. It is a
     * separate object from playerListener, which is the listener registered with the player.
     */
    ExoPlayer$Listener eventHandler;
    private final Handler handler;
    private final TextureViewHolder textureViewHolder;
    private TextureView textureView;
    private boolean muted;
    private Context context;
    /**
     * Owned here: released when sendSurface replaces it, or by releaseResources.
     */
    private Surface videoSurface;

    private final ExoPlayer$Listener playerListener = new ExoPlayerImplementation$2(this);

    public ExoPlayerImplementation(Context context, TextureViewHolder textureViewHolder, Handler handler) {
        this.context = context;
        this.textureViewHolder = textureViewHolder;
        this.handler = handler;
    }

    @Override
    public void prepare(Uri contentUri, VideoCore$Implementation$FinishedCallback callback) {
        // A null URI means unprepare, not an error.
        if(contentUri == null) {
            this.unprepare(callback);
        } else {
            this.startPreparing(callback, contentUri);
        }
    }

    private void unprepare(VideoCore$Implementation$FinishedCallback callback) {
        BLog.debug("VIDEOVIEW", "Unpreparing ExoPlayer");
        // The player and the surface are released before the view goes back to the holder, and the
        // callback runs only after both steps.
        this.releaseResources();
        if (textureView != null) {
            textureViewHolder.releaseTextureView();
            textureView = null;
        }
        callback.onSourceFinished();
        BLog.debug("VIDEOVIEW", "ExoPlayer unprepared");
    }

    final void releaseResources() {
        BLog.debug("VIDEOVIEW", "Beginning to release resources");
        if (player != null) {
            // Nulling each field after release makes a repeated call harmless, because every
            // release is guarded by a null check.
            player.c();
            player = null;
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }

        BLog.debug("VIDEOVIEW", "Resources released");
    }

    private void startPreparing(VideoCore$Implementation$FinishedCallback callback, Uri contentUri) {
        BLog.debug("VIDEOVIEW", "Preparing ExoPlayer");
        // The prepare handler is installed before the player is created and before the builder
        // starts.
        this.eventHandler = new ExoPlayerImplementation$PrepareCallbackExoPlayerEventHandler(this, callback);
        this.player = ExoPlayer$Factory.a(2, 0, 5000);
        this.player.a(this.playerListener);
        ExoPlayerStreamRendererBuilder builder = createRendererBuilder(contentUri);
        // For DASH this returns before the renderers exist; for progressive download the callback
        // has already run.
        builder.buildRenderers(new ExoPlayerImplementation$1(this, callback));
    }

    private ExoPlayerStreamRendererBuilder createRendererBuilder(Uri contentUri) {
        // Picks DASH only when the last path segment ends with ".mpd", for example "clip.mpd".
        // Segments such as "clip.mp4" or "clip.MPD" go to progressive download, the only builder
        // given the Handler and this instance.
        return contentUri.getLastPathSegment().endsWith(".mpd")?new ExoPlayerDashStreamRendererBuilder(contentUri, context):new ExoPlayerProgressiveDownloadRendererBuilder(contentUri, this, context, handler);
    }

    final void attachSurface() {
        // Volume is applied here because the audio renderer exists by now, and setMuted may have
        // been called before it did.
        updateVolume();
        textureView = textureViewHolder.acquireTextureView();
        SurfaceTexture surface = textureView.getSurfaceTexture();
        // The listener is set before the surface is checked, so a surface that appears later is
        // still sent through onSurfaceTextureAvailable.
        textureView.setSurfaceTextureListener(new ExoPlayerImplementation$SurfaceListener(this));
        if(surface != null) {
            this.sendSurface(surface);
        }
    }

    void sendSurface(SurfaceTexture surface) {
        BLog.debug("VIDEOVIEW", "Sending surface to video renderer");
        Surface newSurface = new Surface(surface);
        // The new surface is sent before the old one is released, so the renderer is not left
        // pointing at a released surface.
        this.player.b(this.videoRenderer, 1, newSurface);
        if (videoSurface != null) {
            videoSurface.release();
        }
        videoSurface = newSurface;
        BLog.debug("VIDEOVIEW", "Surface successfully sent");
    }

    public void scaleToView(int mWidth, int mHeight) {
        // Requires a held texture view; the size event handler checks for one before calling.
        scaleVideo(mWidth, mHeight, textureView.getWidth(), textureView.getHeight());
    }

    public void scaleVideo(int mWidth, int mHeight, int width, int height) {
        // Scaling is skipped only when both video dimensions are 0.
        if (mWidth != 0 || mHeight != 0) {
            // Compares aspect ratios by cross-multiplying. For a 1280x720 video in a 1080x1080
            // view, 1080*1280 = 1382400 >= 1080*720 = 777600, so Y becomes 720*1080 / (1280*1080)
            // = 0.5625 and X stays 1. The scaled axis comes out at most 1 whenever both view
            // dimensions are positive.
            if (height * mWidth >= width * mHeight) {
                float newScaleY = ((float) mHeight * width) / (mWidth * height);
                BLog.debug("VIDEOVIEW", "New scale Y: %f", newScaleY);
                textureView.setScaleX(1.0F);
                textureView.setScaleY(newScaleY);
            } else {
                // For a 720x1280 video in a 1080x1080 view, the test above fails, so X becomes
                // 720*1080 / (1280*1080) = 0.5625.
                float newScaleX = ((float) mWidth * height) / (mHeight * width);
                BLog.debug("VIDEOVIEW", "New scale X: %f", newScaleX);
                textureView.setScaleX(newScaleX);
                textureView.setScaleY(1.0F);
            }

        }
    }

    @Override
    public void play(int seekTo, VideoCore$Implementation$PlayingCallback callback) {
        this.eventHandler = new ExoPlayerImplementation$PlayingCallbackExoPlayerEventHandler(this, callback, true);
        // -1 means keep the current position. Any other value is raised to at least 100, so 0 and
        // -5 become 100 while 2500 stays 2500.
        int safeSeekTo = seekTo;
        if(seekTo != -1) {
            safeSeekTo = Math.max(safeSeekTo, 100);
            this.player.a(safeSeekTo);
        }

        BLog.debug("VIDEOVIEW", "Attempting to play at position %d, Current position: %d", safeSeekTo, this.getCurrentPosition());
        // player.a(true) is called whether or not a seek was made.
        this.player.a(true);
    }

    @Override
    public void pause(VideoCore$Implementation$FinishedCallback callback) {
        this.eventHandler = new ExoPlayerImplementation$PauseCallbackExoPlayerEventHandler(this, callback);
        // When player.b() is false the callback completes at once. Otherwise player.a(false) is
        // called, and this method does not invoke the callback.
        if(!this.player.b()) {
            callback.onSourceFinished();
        } else {
            this.player.a(false);
        }

    }

    @Override
    public int getCurrentPosition() {
        int position;
        if(null == this.player) {
            position = 0;
        } else if(5 == this.player.a()) {
            position = this.player.d();
        } else {
            position = this.player.e();
        }

        return position;
    }

    public int getDuration() {
        return this.player.d();
    }

    @Override
    public void setMuted(boolean muted) {
        // The flag is kept even without a player and is applied later, because attachSurface calls
        // updateVolume again.
        this.muted = muted;
        this.updateVolume();
    }

    public int getBufferedPercentage() {
        int percentBuffered = 0;
        if(this.player != null) {
            // Reported as 0 when there is no player.
            percentBuffered = this.player.f();
        }

        return percentBuffered;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void setVideoHeight(int height) {
        videoHeight = height;
    }

    public void setVideoWidth(int width) {
        videoWidth = width;
    }

    private void updateVolume() {
        if(this.player != null) {
            float playerVolume = this.muted?0.0F:1.0F;
            // Sends 0.0 when muted and 1.0 otherwise, as a Float, to the audio renderer through
            // player.a(audioRenderer, 1, ...). Without a player nothing is sent or queued.
            this.player.a(this.audioRenderer, 1, Float.valueOf(playerVolume));
        }

    }
}
