/*
 * Reference-counted owner of one lazily created TextureView held inside a FrameLayout container.
 * acquire creates the view if needed, adds it to the container when attached, and counts the
 * caller. release removes the view and drops it once the count falls to zero. The attached flag,
 * flipped by the managed attachment, decides whether attachTextureView may put the view back.
 */
package com.facebook.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

@TargetApi(14)
public class TextureViewHolder {
    TextureViewHolder$ManagedAttachment managedAttachment;
    final FrameLayout container;
    final TextureViewHolder$AttachManager attachManager;
    private int refCount;
    TextureView textureView = null;
    /**
     * Starts true so the first acquire can add the view before any attach callback has run.
     */
    boolean attached = true;

    public TextureViewHolder(Context context, TextureViewHolder$AttachManager attachManager) {
        this.managedAttachment = new TextureViewHolder$1(this);
        this.container = new TextureViewHolder$Container(this, context);
        this.attachManager = attachManager;
        this.attached = true;
        this.refCount = 0;
    }

    public synchronized TextureView acquire() {
        ensureTextureView();
        this.refCount++;
        return this.textureView;
    }

    public synchronized void release() {
        this.refCount--;
        // With two acquires, the first release leaves the count at 1 and keeps the view. The
        // second brings it to 0, clears the listener and removes the view, so the next acquire
        // builds a new one.
        if (this.refCount <= 0) {
            this.textureView.setSurfaceTextureListener(null);
            this.container.removeView(this.textureView);
            this.textureView = null;
        }
    }

    private void ensureTextureView() {
        if (this.textureView == null) {
            this.textureView = new TextureView(this.container.getContext());
        }
        attachTextureView();
    }

    public View getView() {
        return this.container;
    }

    public boolean isAttached() {
        return this.attached;
    }

    public void attachTextureView() {
        // The getParent check stops a second addView, which Android rejects for a child that
        // already has a parent.
        if (this.attached && this.textureView != null && this.textureView.getParent() == null) {
            this.container.addView(this.textureView);
        }
    }

    protected void onReleased() {
    }
}
