/*
 * Texture listener that initPlayer sets on the acquired view. When a surface texture becomes
 * available, it is passed to the owner to build the player's Surface. When the surface texture is
 * destroyed, the owner detaches and releases that Surface. Returning true lets the view release
 * the texture. Size changes and frame updates are ignored.
 */
package com.facebook.video.view;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;

class TextureViewImplementation$SurfaceListener implements TextureView.SurfaceTextureListener {
    final TextureViewImplementation owner;
    private final MediaPlayer player;

    TextureViewImplementation$SurfaceListener(TextureViewImplementation owner, MediaPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        TextureViewImplementation.access$400(owner, surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        owner.releaseSurface();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
