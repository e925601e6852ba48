/*
 * Warms feed images for list rows as a ListViewPreloader. For each row position it resolves the
 * row's feed unit through the adapter, runs the preloader's warm walk on it and records the unit.
 * isItemPreloaded answers from that record, keyed by feed unit rather than by position.
 */
package com.facebook.feed.ui.imageloader;

import android.widget.ListAdapter;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.collect.WeakHashSets;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.feed.ui.imageloader.qe.ImagePrefetchingController;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ListViewPreloader;

import java.util.Set;

public class FeedImageWarmerViewPreloader extends ListViewPreloader {
    private final FeedImagePreloader feedImagePreloader;
    private final ListAdapter listAdapter;
    private final Set<FeedUnit> warmedFeedUnits;

    public FeedImageWarmerViewPreloader(BetterListView betterListView, ListAdapter listAdapter, FeedImagePreloaderProvider feedImagePreloaderProvider, ImagePrefetchingController imagePrefetchingController, UserInteractionController userInteractionController, PipelineChooser pipelineChooser) {
        // Rows load furthest first and cover both on-screen and off-screen items; the buffer size
        // comes from a calculator built on the prefetching controller.
        super(betterListView, new ImageWarmerBufferSizeCalculator(imagePrefetchingController), PreloadDirection.FURTHEST_FIRST, PreloadType.ALL_ONSCREEN_AND_OFFSCREEN, userInteractionController, false);
        this.feedImagePreloader = feedImagePreloaderProvider.create(new AnalyticsTagContext(AnalyticsTag.MODULE_NATIVE_NEWSFEED, new CallerContext(getClass())), pipelineChooser);
        this.listAdapter = listAdapter;
        // A weak set, so recorded units do not stay in memory once nothing else references them.
        this.warmedFeedUnits = WeakHashSets.newWeakHashSet();
    }

    public void preloadItem(int i) {
        FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(this.listAdapter.getItem(i));
        // Rows with no feed unit are neither warmed nor recorded.
        if (feedUnit != null) {
            this.feedImagePreloader.warm(feedUnit);
            this.warmedFeedUnits.add(feedUnit);
        }
    }

    public boolean isItemPreloaded(int i) {
        return this.warmedFeedUnits.contains(FeedUnitHelper.getFeedUnit(this.listAdapter.getItem(i)));
    }

    public void cancelItemPreload(int i) {
    }
}
