/*
 * Page-change listener for the item pager that reports each newly selected page index to the
 * viewport logger and then forwards it to the view's current controller.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import android.support.v4.view.ViewPager;

class HScrollFeedUnitView$1 extends ViewPager.SimpleOnPageChangeListener {
    final HScrollFeedUnitView feedUnitView;

    HScrollFeedUnitView$1(HScrollFeedUnitView hScrollFeedUnitView) {
        this.feedUnitView = hScrollFeedUnitView;
    }

    @Override
    public void onPageSelected(int position) {
        // Both calls are skipped until bindFeedUnit has set a unit and a controller.
        if (this.feedUnitView.currentFeedUnit != null && this.feedUnitView.currentController != null) {
            this.feedUnitView.viewportEventListener.updateVisibleItemIndex(this.feedUnitView.currentFeedUnit, position);
            this.feedUnitView.currentController.onPageSelected(this.feedUnitView.currentFeedUnit, position);
        }
    }
}
