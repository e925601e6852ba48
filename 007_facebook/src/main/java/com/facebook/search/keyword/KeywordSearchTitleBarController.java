/*
 * Drives the title-bar filter button that opens a popover listing every keyword search tab.
 * showFilterButton installs the button and its click listener. Each click builds a fresh
 * PopoverWindow and menu whose item ids are tab indexes, and the chosen item is reported to the
 * menu callback set by the host. setSelectedTab only records which entry to show as checked the
 * next time the popover opens.
 */
package com.facebook.search.keyword;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverListView;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuItem;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.inject.Assisted;
import com.facebook.search.keyword.fragmentspec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import javax.inject.Inject;

public class KeywordSearchTitleBarController {
    private final HasTitleBar hasTitleBar;
    private final GraphSearchResultFragmentSpecificationRegistry specificationRegistry;
    /**
     * Built once from the filter_button drawable and reused each time the button is shown.
     */
    private final TitleBarButtonSpec filterButtonSpec;
    private final FbTitleBar.OnToolbarButtonListener toolbarButtonListener = new FbTitleBar.OnToolbarButtonListener() {
        public final void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
            showPopover(view);
        }
    };
    /**
     * Null until the host calls setSelectedTab; while it is null no menu entry is checked.
     */
    private KeywordSearchTabType selectedTabType;
    /**
     * Receives item clicks; if it is unset when the popover opens, the menu is given a null
     * callback.
     */
    private PopoverMenu.Callback menuCallback;

    @Inject
    public KeywordSearchTitleBarController(Resources resources, GraphSearchResultFragmentSpecificationRegistry graphSearchResultFragmentSpecificationRegistry, @Assisted HasTitleBar hasTitleBar) {
        this.hasTitleBar = hasTitleBar;
        this.specificationRegistry = graphSearchResultFragmentSpecificationRegistry;
        this.filterButtonSpec = TitleBarButtonSpec.newBuilder().setDrawable(resources.getDrawable(R.drawable.filter_button)).build();
    }

    public final void setMenuCallback(PopoverMenu.Callback callback) {
        this.menuCallback = callback;
    }

    public final void setSelectedTab(KeywordSearchTabType keywordSearchTabType) {
        this.selectedTabType = keywordSearchTabType;
    }

    public final void showFilterButton() {
        this.hasTitleBar.setPrimaryButton(this.filterButtonSpec);
        this.hasTitleBar.setOnToolbarButtonListener(this.toolbarButtonListener);
    }

    public final void hideFilterButton() {
        this.hasTitleBar.setPrimaryButton(TitleBarButtonSpec.NONE);
        // Clearing the listener together with the button means no popover opens while the button
        // is hidden.
        this.hasTitleBar.setOnToolbarButtonListener(null);
    }

    private void showPopover(View view) {
        Context context = view.getContext();
        PopoverWindow popoverWindow = new PopoverWindow(context);
        // The presenter lets the menu dismiss this window when it closes.
        popoverWindow.setContentView(createPopoverListView(context, createMenuPresenter(popoverWindow)));
        popoverWindow.show(view);
    }

    // Lists one checkable entry per tab, with the current tab checked.
    private PopoverListView createPopoverListView(Context context, PopoverMenu.MenuPresenter menuPresenter) {
        PopoverListView popoverListView = new PopoverListView(context);
        PopoverMenu popoverMenu = new PopoverMenu(context);
        popoverMenu.setCallback(this.menuCallback);
        popoverMenu.setMenuPresenter(menuPresenter);
        for (int i = 0; i < KeywordSearchTabType.values().length; i++) {
            KeywordSearchTabType keywordSearchTabType = KeywordSearchTabType.values()[i];
            // The item id is the loop index i, which the host's onMenuItemClick passes straight to
            // the pager, so ids must stay equal to pager positions.
            PopoverMenuItem popoverMenuItem = new PopoverMenuItem(popoverMenu, i, 0, this.specificationRegistry.getSpec(keywordSearchTabType).getTitle());
            popoverMenu.addItem(popoverMenuItem);
            // Only the selected entry is made checkable, so the other entries show no check state
            // at all.
            if (this.selectedTabType == keywordSearchTabType) {
                popoverMenuItem.setCheckable(true);
                popoverMenuItem.setChecked(true);
            }
        }
        popoverListView.setAdapter(popoverMenu);
        popoverListView.setOnItemClickListener(popoverMenu);
        // Caps the list height at ten rows; the eight tab types fit within it.
        popoverListView.setMaxRows(10.0f);
        return popoverListView;
    }

    private PopoverMenu.MenuPresenter createMenuPresenter(final PopoverWindow popoverWindow) {
        return new PopoverMenu.MenuPresenter() {
            // Does nothing; the window is dismissed through close.
            public final void onCloseMenu(PopoverMenu popoverMenu, boolean closeAll) {
            }

            public final void close() {
                popoverWindow.dismiss();
            }
        };
    }
}
