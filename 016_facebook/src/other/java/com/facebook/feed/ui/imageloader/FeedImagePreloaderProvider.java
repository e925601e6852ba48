/*
 * Builds a FeedImagePreloader for a caller-supplied analytics tag context and pipeline chooser,
 * pulling every other constructor argument from this provider's injector.
 */
package com.facebook.feed.ui.imageloader;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.ui.attachments.PhotoGridProperties;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.inject.AbstractAssistedProvider;

public class FeedImagePreloaderProvider extends AbstractAssistedProvider<FeedImagePreloader> {
    public FeedImagePreloader create(AnalyticsTagContext analyticsTagContext, PipelineChooser pipelineChooser) {
        // The pipeline chooser is passed to both the warmer and the prefetcher chooser providers
        // inside the preloader's constructor, so warm and prefetch follow the same switches.
        return new FeedImagePreloader((FeedImageLoader) FeedImageLoader.getInstance(this), PhotoGridProperties.getInstance(this), FeedStoryUtil.getInstance(this), (AttachmentStyleUtil) AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(this), analyticsTagContext, pipelineChooser, getInstance(WarmerChooserProvider.class), getInstance(PrefetcherChooserProvider.class), (Context) getInstance(Context.class), PerfTestConfig.getInstance(this));
    }
}
