/*
 * Attachment hook that the attach manager drives to flip the holder's attached flag. On detach it
 * also pulls the texture view out of the container and then calls the holder's onReleased hook.
 */
package com.facebook.video.view;

class TextureViewHolder$1 implements TextureViewHolder$ManagedAttachment {
    final TextureViewHolder holder;

    TextureViewHolder$1(TextureViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void attach() {
        this.holder.attached = true;
    }

    @Override
    public void detach() {
        this.holder.attached = false;
        if (this.holder.textureView != null) {
            this.holder.container.removeView(this.holder.textureView);
        }
        this.holder.onReleased();
    }
}
