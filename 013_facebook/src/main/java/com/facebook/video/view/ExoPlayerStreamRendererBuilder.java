package com.facebook.video.view;

/**
 * Interface to build ExoPlayer stream renderers.
 */
public interface ExoPlayerStreamRendererBuilder {
    /**
     * Implementations report through the callback, either immediately or after an asynchronous
     * fetch.
     */
    void buildRenderers(ExoPlayerStreamRendererBuilder$BuilderCallback callback);
}
