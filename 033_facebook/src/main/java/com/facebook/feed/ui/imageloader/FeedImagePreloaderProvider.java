/*
 * Builds a FeedImagePreloader for one analytics tag context, resolving every other dependency
 * through this provider, which acts as the injector. FeedImageLoaderFactory passes the provider to
 * both list preloaders; the warmer calls createPreloader once, in its constructor.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.ui.attachments.PhotoGridProperties;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Provides FeedImagePreloaders.
 */
public class FeedImagePreloaderProvider
    extends AbstractAssistedProvider<FeedImagePreloader> {
  public FeedImagePreloader createPreloader(AnalyticsTagContext context) {
    return new FeedImagePreloader(
        FeedImageLoader.getInstance(this),
        PhotoGridProperties.getInstance(this),
        FeedStoryUtil.getInstance(this),
        AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(this),
        context,
        NewPipelineWarmer.getInstance(this),
        NewPipelinePrefetcher.getInstance(this),
        PerfTestConfig.getInstance(this));
  }
}
