/*
 * Pager adapter for the horizontal feed unit that delegates page width, view type and item binding
 * to whichever controller the owning view currently holds. It relies on bindFeedUnit having set
 * that controller before any page is measured or bound.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import android.view.View;

import com.facebook.feed.ui.FeedRecyclablePagerAdapter;
import com.facebook.graphql.model.ItemListFeedUnitItemViewModel;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;

public class HScrollFeedUnitView$ItemListRecyclablePagerAdapter extends FeedRecyclablePagerAdapter<ItemListFeedUnitItemViewModel> {
    final HScrollFeedUnitView feedUnitView;
    private FeedListItemUserActionListener userActionListener;

    public HScrollFeedUnitView$ItemListRecyclablePagerAdapter(HScrollFeedUnitView hScrollFeedUnitView, RecyclableViewPoolManager viewPoolManager, FeedListItemUserActionListener userActionListener) {
        super(viewPoolManager);
        this.feedUnitView = hScrollFeedUnitView;
        this.userActionListener = userActionListener;
    }

    /**
     * The page width is a fraction of the pager's width. The controller chooses it from the
     * position category that getItemPosition derives from the page index and the total item count.
     */
    public float getPageWidth(int position) {
        return this.feedUnitView.currentController.getPageWidthRatio(getItemPosition(position, getItems().size()));
    }

    @Override
    protected ViewType getViewType() {
        return this.feedUnitView.currentController.getViewType();
    }

    @Override
    protected void bindView(View view, ItemListFeedUnitItemViewModel data, int position) {
        // The adapter's deferred-loading flag and the listener given at construction are passed
        // straight through to the controller.
        this.feedUnitView.currentController.bindItem(view, data, getItemPosition(position, getItems().size()), shouldDeferLoading(), this.userActionListener);
    }
}
