/*
 * Base class for controllers of vertical item-list feed units. Each controller names the unit
 * class it handles, registers under it with its manager, creates and binds item views of one
 * class, and logs unit events. bindItemViews walks the unit's items in order and fills the given
 * layout child by child. It reuses matching children, recycles mismatched ones, and takes new
 * views from the pool or creates them.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import android.content.Context;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.graphql.model.ItemListFeedUnit;
import com.facebook.graphql.model.ItemListFeedUnitItem;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.CustomLinearLayout;

public abstract class ItemListFeedUnitController {
    protected abstract Class<? extends ItemListFeedUnit> getUnitClass();

    public abstract ItemListFeedUnitItemView createItemView(Context context);

    public abstract void bindItemView(ItemListFeedUnitItemView itemListFeedUnitItemView, ItemListFeedUnitItem itemListFeedUnitItem);

    public abstract void logUnitEvent(NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, AnalyticsLogger analyticsLogger, ItemListFeedUnit itemListFeedUnit);

    public abstract Class<? extends ItemListFeedUnitItemView> getItemViewClass();

    public void register(ItemListFeedUnitControllerManager itemListFeedUnitControllerManager) {
        itemListFeedUnitControllerManager.registerController(getUnitClass(), this);
    }

    public void bindItemViews(CustomLinearLayout fbCustomViewGroup, ItemListFeedUnit itemListFeedUnit, boolean hasFollowingContent, RecyclableViewPoolManager recyclableViewPoolManager) {
        int size = itemListFeedUnit.getItems().size();
        for (int i = 0; i < size; i++) {
            ItemListFeedUnitItemView itemListFeedUnitItemView;
            // Child i is reused only if its class is exactly the controller's item view class;
            // otherwise it is handed back to the pool.
            ItemListFeedUnitItemView existingChild = (ItemListFeedUnitItemView) fbCustomViewGroup.getChildAt(i);
            if (existingChild != null) {
                if (!getItemViewClass().equals(existingChild.getClass())) {
                    recyclableViewPoolManager.recycleView(existingChild.getClass(), existingChild, fbCustomViewGroup);
                    itemListFeedUnitItemView = null;
                } else {
                    itemListFeedUnitItemView = existingChild;
                }
            } else {
                itemListFeedUnitItemView = null;
            }
            if (itemListFeedUnitItemView == null) {
                // A view is taken from the pool first and created fresh only if the pool has none;
                // it is inserted at index i so it lines up with item i.
                itemListFeedUnitItemView = (ItemListFeedUnitItemView) recyclableViewPoolManager.obtainView(getItemViewClass());
                if (itemListFeedUnitItemView == null) {
                    itemListFeedUnitItemView = createItemView(fbCustomViewGroup.getContext());
                }
                fbCustomViewGroup.addView(itemListFeedUnitItemView, i);
            }
            bindItemView(itemListFeedUnitItemView, (ItemListFeedUnitItem) itemListFeedUnit.getItems().get(i));
            // Every item gets the inner style except the last one, which also gets it when more
            // content follows. Example: three items with no following content give inner, inner,
            // last.
            if (hasFollowingContent || i != size - 1) {
                itemListFeedUnitItemView.setAsInnerItem();
            } else {
                itemListFeedUnitItemView.setAsLastItem();
            }
        }
    }

    /**
     * Returns the unit's own see-all model; subclasses can override this to supply a different
     * one.
     */
    public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel(ItemListFeedUnit itemListFeedUnit) {
        return itemListFeedUnit.getSeeAllModel();
    }
}
