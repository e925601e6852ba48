/*
 * Builds a PrefetcherChooser for a given pipeline chooser, taking both prefetchers from this
 * provider's injector.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.inject.AbstractAssistedProvider;

public class PrefetcherChooserProvider extends AbstractAssistedProvider<PrefetcherChooser> {
    public PrefetcherChooser create(PipelineChooser pipelineChooser) {
        return new PrefetcherChooser(pipelineChooser, NewPipelinePrefetcher.getInstance(this), DefaultPrefetcher.getInstance(this));
    }
}
