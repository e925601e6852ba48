/*
 * Puts a filter button in the host's title bar and, when it is tapped, opens a popover listing
 * every search results tab, with the selected one checked. attach installs the button and its
 * click listener, and detach swaps them for an empty spec and null. The menu and window are
 * rebuilt on each tap, so tab and listener changes take effect at the next tap.
 */
package com.facebook.search.results.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuItem;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.inject.Assisted;
import com.facebook.search.results.fragment.spec.GraphSearchResultFragmentSpecification;
import com.facebook.search.results.fragment.spec.GraphSearchResultFragmentSpecificationRegistry;
import com.facebook.search.results.fragment.tabs.SearchResultsTab;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.HasTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import javax.inject.Inject;

public class SearchResultsTitleBarController {
    private final HasTitleBar titleBar;
    private final GraphSearchResultFragmentSpecificationRegistry specificationRegistry;
    private final TitleBarButtonSpec filterButtonSpec;
    /**
     * Read each time a menu is shown and passed to the window as is, null included.
     */
    private PopoverMenuWindow.OnMenuItemClickListener menuItemClickListener;
    private final FbTitleBar.OnToolbarButtonListener toolbarListener;
    /**
     * Stays null until setSelectedTab is called; while null, no menu item is checked.
     */
    private SearchResultsTab selectedTab;

    @Inject
    public SearchResultsTitleBarController(Resources resources,
            GraphSearchResultFragmentSpecificationRegistry specificationRegistry,
            @Assisted HasTitleBar titleBar) {
        this.titleBar = titleBar;
        this.specificationRegistry = specificationRegistry;
        // Built once here; every attach reuses this same spec.
        this.filterButtonSpec = TitleBarButtonSpec.newBuilder().setDrawable(resources.getDrawable(R.drawable.needle_filter_bar_icon))
                .setText(resources.getString(R.string.post_search_filter)).build();

        this.toolbarListener = new FbTitleBar.OnToolbarButtonListener() {
            @Override
            public final void onToolbarButtonClicked(View view, TitleBarButtonSpec buttonSpec) {
                showPopoverMenu(view);
            }
        };
    }

    public final void setMenuItemClickListener(PopoverMenuWindow.OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public final void setSelectedTab(SearchResultsTab newTab) {
        this.selectedTab = newTab;
    }

    public final void attach() {
        this.titleBar.setButtonSpec(this.filterButtonSpec);
        this.titleBar.setOnToolbarButtonListener(this.toolbarListener);
    }

    public final void detach() {
        this.titleBar.setButtonSpec(TitleBarButtonSpec.EMPTY);
        this.titleBar.setOnToolbarButtonListener((FbTitleBar.OnToolbarButtonListener) null);
    }

    private void showPopoverMenu(View anchorView) {
        // Both the window and the menu take the context of the tapped view.
        Context context = anchorView.getContext();
        PopoverMenuWindow menuWindow = new SearchResultsTitleBarController$SearchResultsPopoverMenuWindow(context);
        PopoverMenu menu = createPopoverMenu(context);
        menuWindow.setMenu(menu);
        menuWindow.setOnMenuItemClickListener(this.menuItemClickListener);
        menuWindow.show(anchorView);
    }

    private PopoverMenu createPopoverMenu(Context context) {
        PopoverMenu menu = new PopoverMenu(context);
        // One item is made per SearchResultsTab in enum order. The loop index i, equal to the
        // tab's ordinal, is passed to each item.
        for (int i = 0; i < SearchResultsTab.values().length; i++) {
            SearchResultsTab tab = SearchResultsTab.values()[i];
            // The title and icon come from the registry's specification for that tab.
            GraphSearchResultFragmentSpecification specification = this.specificationRegistry.getSpecification(tab);
            PopoverMenuItem menuItem = new PopoverMenuItem(menu, i, 0, specification.getTitle());
            menuItem.setIcon(specification.getIconResId());
            menu.addItem(menuItem);
            // Only the matching tab is made checkable, so the other items carry no check state at
            // all.
            if (this.selectedTab == tab) {
                menuItem.setCheckable(true);
                menuItem.setChecked(true);
            }
        }

        return menu;
    }
}
