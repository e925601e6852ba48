/*
 * Supplies prefetchers to the base chooser: the new-pipeline prefetcher when the flag passed in is
 * true, otherwise the default one.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class PrefetcherChooser extends AbstractImagePreprocessorChooser {
    private final NewPipelinePrefetcher newPipelinePrefetcher;
    private final DefaultPrefetcher defaultPrefetcher;

    @Inject
    public PrefetcherChooser(@Assisted PipelineChooser pipelineChooser, NewPipelinePrefetcher newPipelinePrefetcher, DefaultPrefetcher defaultPrefetcher) {
        super(pipelineChooser);
        this.newPipelinePrefetcher = newPipelinePrefetcher;
        this.defaultPrefetcher = defaultPrefetcher;
    }

    @Override
    ImagePreprocessor createPreprocessor(boolean useNewPipeline) {
        // Both candidates are set once in the constructor, so every call returns one of the same
        // two objects.
        return useNewPipeline ? this.newPipelinePrefetcher : this.defaultPrefetcher;
    }
}
