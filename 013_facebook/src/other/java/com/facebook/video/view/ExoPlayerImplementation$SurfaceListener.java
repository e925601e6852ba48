/*
 * Keeps ExoPlayerImplementation's player in step with the texture view's surface. A surface that
 * becomes available is sent to the video renderer. A size change rescales the view using the
 * stored video dimensions. Destruction clears the renderer's surface, and per-frame updates are
 * ignored.
 */
package com.facebook.video.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.facebook.debug.log.BLog;

class ExoPlayerImplementation$SurfaceListener implements TextureView.SurfaceTextureListener {
    final ExoPlayerImplementation implementation;

    ExoPlayerImplementation$SurfaceListener(ExoPlayerImplementation implementation) {
        this.implementation = implementation;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Covers the case where attachSurface found no surface yet; the surface is sent once it
        // becomes available.
        this.implementation.sendSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height){
        BLog.debug("VIDEOVIEW", "Surface texture size changed: %d, %d", width, height);
        // Uses the video dimensions last stored on the implementation; while both are still 0,
        // scaleVideo does nothing.
        implementation.scaleVideo(implementation.videoWidth, implementation.videoHeight, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if(implementation.player != null) {
            // Sends null through the same player.b(videoRenderer, 1, ...) call that sendSurface
            // uses for a new surface. This is skipped once the player has been released.
            implementation.player.b(implementation.videoRenderer, 1, null);
        }

        // Returning true tells TextureView that the listener is done with the SurfaceTexture, so
        // the view may release it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
