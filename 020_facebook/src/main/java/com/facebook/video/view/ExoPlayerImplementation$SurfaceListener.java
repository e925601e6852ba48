/*
 * Keeps the video renderer's output surface in step with the TextureView's surface texture. A new
 * texture is wrapped and sent to the renderer, a size change rescales the view to the stored video
 * size, and destruction clears the renderer's surface. prepare installs this listener only after
 * the renderers are built.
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
        this.implementation.sendSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        BLog.debug("VIDEOVIEW", "Surface texture size changed: %d, %d", Integer.valueOf(width), Integer.valueOf(height));
        // Combines the stored video size with the new view size. When both stored dimensions are
        // 0, scaleVideo returns without scaling.
        this.implementation.scaleVideo(this.implementation.width, this.implementation.height, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (this.implementation.player != null && this.implementation.videoRenderer != null) {
            // blockingSendMessage waits until the renderer has taken the null surface, so it stops
            // drawing before the texture goes away.
            this.implementation.player.blockingSendMessage(this.implementation.videoRenderer, 1, null);
            return true;
        }
        // True on both paths, which tells the TextureView to release the texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
