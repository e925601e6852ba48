/*
 * Base class for controllers that each render one kind of horizontally scrolling feed unit. Each
 * subclass names the unit class it handles and registers itself under that class with the manager.
 * The view then asks it to bind the header, set the footer's visibility and bind every item view
 * the pager or single-item layout shows.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import android.view.View;
import android.widget.TextView;

import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.feed.ui.controllers.HScrollFeedItemController;
import com.facebook.graphql.model.ItemListFeedUnitItemViewModel;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;

public abstract class HScrollFeedUnitController extends HScrollFeedItemController<ItemListFeedUnitItemViewModel> {
    /**
     * The controller is keyed by getUnitClass(), so if two controllers return the same class, only
     * the one registered last stays in the manager's map.
     */
    public final void register(HScrollFeedUnitControllerManager manager) {
        manager.registerController(getUnitClass(), this);
    }

    /**
     * Default footer state hides the divider and text and shows the padding; subclasses override
     * this to show a footer for their units.
     */
    public void applyDefaultVisibility(ScrollableItemListFeedUnit unit, TextView footerTextView, View footerDivider, View footerPadding) {
        footerDivider.setVisibility(View.GONE);
        footerTextView.setVisibility(View.GONE);
        footerPadding.setVisibility(View.VISIBLE);
    }

    /**
     * When this returns true and a unit has exactly one item, the view binds that item directly
     * instead of going through the pager.
     */
    public boolean supportsSingleItem() {
        return true;
    }

    public void onPageSelected(ScrollableItemListFeedUnit unit, int pageIndex) {
    }

    /**
     * The exact runtime class of the units this controller renders; lookups do not match
     * subclasses of it.
     */
    protected abstract Class<? extends ScrollableItemListFeedUnit> getUnitClass();

    public abstract void bindItem(View view, ItemListFeedUnitItemViewModel itemListFeedUnitItemViewModel, HScrollFeedItem$Position position, boolean shouldDeferLoading, FeedListItemUserActionListener feedListItemUserActionListener);

    public abstract void bindHeader(ScrollableItemListFeedUnit scrollableItemListFeedUnit, TextView textView, View headerDivider);
}
