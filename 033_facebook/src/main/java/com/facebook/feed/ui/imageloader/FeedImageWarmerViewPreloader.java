/*
 * Warms the images of a list view's feed units by calling FeedImagePreloader.warmUnit for each
 * adapter position the base ListViewPreloader asks it to preload. Positions are taken furthest
 * first, across on-screen and off-screen rows, with a buffer size from
 * ImageWarmerBufferSizeCalculator. warmedUnits records each unit handed to the preloader, so
 * isItemPreloaded reports that unit as done.
 */
package com.facebook.feed.ui.imageloader;

import android.widget.ListAdapter;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.collect.WeakHashSets;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.feed.ui.imageloader.qe.ImagePrefetchingController;
import com.facebook.feed.util.unit.FeedUnitHelper;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ListViewPreloader;

import java.util.Set;

/**
 * This calculates images that should be warmed and adds them to the image pipeline.
 */
public class FeedImageWarmerViewPreloader extends ListViewPreloader {
  private final ListAdapter adapter;
  private final Set<FeedUnit> warmedUnits;
  private final FeedImagePreloader preloader;

  public FeedImageWarmerViewPreloader(
      BetterListView listView,
      ListAdapter adapter,
      FeedImagePreloaderProvider provider,
      ImagePrefetchingController imagePrefetchingController,
      UserInteractionController userInteractionController) {
    super(
        listView,
        new ImageWarmerBufferSizeCalculator(imagePrefetchingController),
        PreloadDirection.FURTHEST_FIRST,
        PreloadType.ALL_ONSCREEN_AND_OFFSCREEN,
        userInteractionController,
        false);

    AnalyticsTagContext analyticsTagContext = new AnalyticsTagContext(
        AnalyticsTag.MODULE_NATIVE_NEWSFEED,
        new CallerContext(this.getClass()));
    // The tag context names the native newsfeed module, with this class as the caller.
    this.preloader = provider.createPreloader(analyticsTagContext);
    this.adapter = adapter;
    this.warmedUnits = WeakHashSets.newWeakHashSet();
  }

  @Override
  // Nothing to release here.
  public void cancelPreload(int position) {
  }

  @Override
  public void preloadItem(int position) {
    Object item = adapter.getItem(position);
    FeedUnit feedUnit =
        FeedUnitHelper.getFeedUnit(item);
    // Items that do not resolve to a feed unit are skipped and never marked as warmed.
    if (feedUnit != null) {
      preloader.warmUnit(feedUnit);
      warmedUnits.add(feedUnit);
    }
  }

  @Override
  public boolean isItemPreloaded(int position) {
    Object item = adapter.getItem(position);
    FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
    // Membership is checked for the unit currently at this position, so a different unit moved
    // into the same position reads as not preloaded.
    return warmedUnits.contains(feedUnit);
  }
}
