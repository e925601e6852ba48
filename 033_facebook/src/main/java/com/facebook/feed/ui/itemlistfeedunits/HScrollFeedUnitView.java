/*
 * A vertical feed row that shows a title, a horizontally paged list of items and a footer for one
 * scrollable item-list unit. bindFeedUnit picks the controller registered for the unit's class and
 * lets it fill the header and footer. It then shows either a single directly bound item view or
 * the pager, whose adapter and page listener read the controller from this view's fields.
 * Rebinding the same unit is skipped unless its fetch time, the display rotation or a global
 * rebind option changed, and the visible page is carried over when that unit is rebound.
 */
package com.facebook.feed.ui.itemlistfeedunits;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.util.TriState;
import com.facebook.feed.logging.FeedLoggingViewportEventListener;
import com.facebook.feed.module.TriState_IsHscrollReliableSwipingEnabledGatekeeperAutoProvider;
import com.facebook.feed.prefs.FeedRendererOptions;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.ui.BindableFeedUnitView;
import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.feed.ui.api.IFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.ItemListFeedUnitItemViewModel;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.inject.FbInjector;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.CustomViewPager;
import com.facebook.widget.ListViewFriendlyViewPager;
import com.facebook.widget.RecyclableView;
import com.google.common.base.Objects;
import com.google.common.base.Optional;

import java.util.List;

public class HScrollFeedUnitView extends CustomLinearLayout implements BindableFeedUnitView<ScrollableItemListFeedUnit<ItemListFeedUnitItemViewModel>>, IFeedUnitView, FeedListItemUserActionListener, RecyclableView {
    /**
     * Package-visible so the page-change listener can report the visible item index.
     */
    FeedLoggingViewportEventListener viewportEventListener;
    private HScrollFeedUnitControllerManager controllerManager;
    private FbErrorReporter errorReporter;
    private WindowManager windowManager;
    /**
     * This field and the controller below are read directly by the pager adapter and the page
     * listener; both are set in bindFeedUnit.
     */
    ScrollableItemListFeedUnit currentFeedUnit;
    HScrollFeedUnitController currentController;
    /**
     * View type the cached single item view was obtained for; it is compared with the controller's
     * type to decide whether that view can be reused.
     */
    private ViewType singleItemViewType;
    private RecyclableViewPoolManager viewPoolManager;
    private CustomViewPager itemPager;
    private TextView titleView;
    private TextView footerView;
    private View menuButton;
    private View horizontalDivider;
    private View footerDivider;
    private View footerPadding;
    private HScrollFeedUnitView$ItemListRecyclablePagerAdapter pagerAdapter;
    /**
     * Item view shown instead of the pager when a unit has one item; absent until it is first
     * needed.
     */
    private Optional<View> singleItemView = Optional.absent();
    private boolean attached;
    /**
     * -1 never matches a real display rotation, so the first bind always proceeds.
     */
    private int lastRotation = -1;

    public HScrollFeedUnitView(Context context) {
        super(context);
        init();
    }

    private void init() {
        FbInjector injector = getInjector();
        this.viewportEventListener = FeedLoggingViewportEventListener.getInstance(injector);
        this.controllerManager = HScrollFeedUnitControllerManager.get(injector);
        this.errorReporter = FbErrorReporterImpl.getInstance(injector);
        this.windowManager = WindowManagerMethodAutoProvider.getWindowManager(injector);
        this.viewPoolManager = RecyclableViewPoolManager.get(injector);
        // Gatekeeper value that defaults to false when unknown; it is applied only if the pager is
        // a ListViewFriendlyViewPager.
        boolean asBoolean = TriState_IsHscrollReliableSwipingEnabledGatekeeperAutoProvider.getInstance(injector).asBoolean(false);
        setContentView(R.layout.horizontal_scroll_feed_unit);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.feed_story_item_generic_background);
        this.itemPager = (CustomViewPager) getView(R.id.item_pager);
        this.titleView = (TextView) getView(R.id.unit_title);
        this.footerView = (TextView) getView(R.id.unit_footer);
        this.menuButton = getView(R.id.feed_story_menu_button);
        this.horizontalDivider = getView(R.id.unit_horizontal_divider);
        this.footerDivider = getView(R.id.unit_footer_horizontal_divider);
        this.footerPadding = getView(R.id.unit_footer_padding);
        this.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        // The view passes itself as the user action listener for every pager item.
        this.pagerAdapter = new HScrollFeedUnitView$ItemListRecyclablePagerAdapter(this, this.viewPoolManager, this);
        this.itemPager.setAdapter(this.pagerAdapter);
        this.itemPager.setOnPageChangeListener(new HScrollFeedUnitView$1(this));
        if (asBoolean && (this.itemPager instanceof ListViewFriendlyViewPager)) {
            ((ListViewFriendlyViewPager) this.itemPager).enableReliableSwiping();
        }
    }

    public int getNumItems() {
        return this.pagerAdapter.getCount();
    }

    public HScrollFeedUnitController getCurrentController() {
        return this.currentController;
    }

    @Override
    public View getMenuButton(FeedUnit feedUnit) {
        return this.menuButton;
    }

    @Override
    public boolean bindFeedUnit(ScrollableItemListFeedUnit<ItemListFeedUnitItemViewModel> feedUnit, FeedUnitViewStyle feedUnitViewStyle, boolean showMenuButton, boolean prepareForDraw, StoryRenderContext storyRenderContext) {
        List items = feedUnit.getItemViewModels();
        // Missing or empty items hide the whole row, and the method reports that nothing was
        // bound.
        if (items == null || items.isEmpty()) {
            setVisibility(View.GONE);
            return false;
        }
        if (showMenuButton) {
            this.menuButton.setVisibility(View.VISIBLE);
        } else {
            this.menuButton.setVisibility(View.GONE);
        }
        // Rotation is stored and compared so that turning the device forces a rebind of the same
        // unit.
        int rotation = this.windowManager.getDefaultDisplay().getRotation();
        // If the same unit id is already shown, the work is skipped when nothing changed;
        // otherwise the page the user had scrolled to is kept. Example: unit A is shown at page 3
        // and then refetched with a new fetch time, so the new A object starts at page 3.
        if (this.currentFeedUnit != null && Objects.equal(feedUnit.getUnitId(), this.currentFeedUnit.getUnitId())) {
            if (feedUnit.getFetchTimeMs() == this.currentFeedUnit.getFetchTimeMs() && this.lastRotation == rotation && !FeedRendererOptions.alwaysRebind) {
                return false;
            }
            feedUnit.setVisibleItemPosition(this.currentFeedUnit.getVisibleItemPosition());
        }
        this.currentFeedUnit = feedUnit;
        this.lastRotation = rotation;
        // The lookup uses the exact runtime class of the unit.
        this.currentController = this.controllerManager.getController(feedUnit.getClass());
        // A missing controller is reported as a soft error; the row is hidden and the bind returns
        // false.
        if (this.currentController == null) {
            setVisibility(View.GONE);
            this.errorReporter.softReport("HScrollFeedUnitView", "No controller for HScrollFeedUnitView for class " + feedUnit.getClass());
            return false;
        }
        setVisibility(View.VISIBLE);
        // Header and footer are bound before choosing between the single-item and pager layouts.
        this.currentController.bindHeader(feedUnit, this.titleView, this.horizontalDivider);
        this.currentController.applyDefaultVisibility(feedUnit, this.footerView, this.footerDivider, this.footerPadding);
        // Example: one item with a controller that supports single items gets a plain view, while
        // one item with a controller returning false goes through the pager with swiping turned
        // off.
        if (items.size() == 1 && this.currentController.supportsSingleItem()) {
            bindSingleItem((ItemListFeedUnitItemViewModel) items.get(0));
        } else {
            bindPager(feedUnit, items);
        }
        return true;
    }

    private void bindPager(ScrollableItemListFeedUnit<ItemListFeedUnitItemViewModel> scrollableItemListFeedUnit, List<ItemListFeedUnitItemViewModel> items) {
        this.itemPager.setVisibility(View.VISIBLE);
        if (items.size() == 1) {
            this.itemPager.setIsSwipingEnabled(false);
        } else {
            this.itemPager.setIsSwipingEnabled(true);
        }
        // Any single item view left from an earlier bind is hidden but stays a child, so it can be
        // reused later.
        if (this.singleItemView.isPresent()) {
            this.singleItemView.get().setVisibility(View.GONE);
        }
        // The controller hooks run before the adapter receives the new items.
        this.currentController.onItemsChanged(scrollableItemListFeedUnit.getItemViewModels(), this.itemPager);
        this.currentController.configurePager(this.itemPager, getResources());
        this.pagerAdapter.setItems(items);
        // bindSingleItem detaches the adapter, so it is reattached here when switching back to the
        // pager.
        if (this.itemPager.getAdapter() != this.pagerAdapter) {
            this.itemPager.setAdapter(this.pagerAdapter);
        }
        // The pager keeps as many offscreen pages as the controller fits on one screen.
        this.itemPager.setOffscreenPageLimit(this.currentController.getPagesPerScreen());
        // The saved page is restored without animation; with a carried-over position this returns
        // the user to the page they left.
        this.itemPager.setCurrentItem(scrollableItemListFeedUnit.getVisibleItemPosition(), false);
    }

    private void bindSingleItem(ItemListFeedUnitItemViewModel item) {
        this.itemPager.setVisibility(View.GONE);
        if (this.itemPager.getAdapter() == this.pagerAdapter) {
            this.itemPager.setAdapter(null);
        }
        // The cached single item view no longer matches the controller's view type; return it to the pool.
        if (this.currentController.getViewType() != this.singleItemViewType && this.singleItemView.isPresent()) {
            this.viewPoolManager.recycleView(this.singleItemViewType.getViewClass(), this.singleItemView.get(), this);
            this.singleItemView = Optional.absent();
            this.singleItemViewType = null;
        }
        if (!this.singleItemView.isPresent()) {
            // The view comes from the adapter's pool for the current controller's view type and is
            // inserted at the pager's index, just before the pager among the children.
            this.singleItemView = Optional.of(this.pagerAdapter.obtainView(this, 0));
            this.singleItemViewType = this.currentController.getViewType();
            addView(this.singleItemView.get(), indexOfChild(this.itemPager), generateDefaultLayoutParams());
        }
        View view = this.singleItemView.get();
        view.setVisibility(View.VISIBLE);
        // A lone item is always bound as the first position, with loading not deferred.
        this.currentController.bindItem(view, item, HScrollFeedItem$Position.FIRST, false, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attachment flag is set here and cleared on detach, so hasBeenAttached reflects
        // whether the view is currently in a window.
        setHasBeenAttached(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setHasBeenAttached(false);
    }

    public void setHasBeenAttached(boolean hasBeenAttached) {
        this.attached = hasBeenAttached;
    }

    public boolean hasBeenAttached() {
        return this.attached;
    }
}
