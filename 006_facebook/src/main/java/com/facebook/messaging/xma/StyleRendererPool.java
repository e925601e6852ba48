/*
 * Recycles StyleRenderer objects. acquire hands out a pooled renderer, or asks the provider for a
 * new one when the list is empty, and release puts a renderer back for a later acquire.
 */
package com.facebook.messaging.xma;

import java.util.List;

import javax.inject.Provider;

public abstract class StyleRendererPool {
    private String mName;
    private Provider<StyleRenderer> mRendererProvider;
    private List<StyleRenderer> mRendererPool;

    public final String getName() {
        return this.mName;
    }

    public final StyleRenderer acquire() {
        // Takes from the front of the list, so renderers are handed out again in the order they
        // were released.
        return this.mRendererPool.isEmpty() ? this.mRendererProvider.get() : this.mRendererPool.remove(0);
    }

    public final void release(StyleRenderer renderer) {
        this.mRendererPool.add(renderer);
    }
}
