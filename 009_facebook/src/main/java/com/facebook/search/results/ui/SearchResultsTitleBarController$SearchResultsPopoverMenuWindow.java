/*
 * Popover menu window for the search results title bar whose list is capped at ten rows, a limit
 * set each time its list view is created.
 */
package com.facebook.search.results.ui;

import android.content.Context;

import com.facebook.fbui.popover.PopoverListView;
import com.facebook.fbui.popover.PopoverMenuWindow;

class SearchResultsTitleBarController$SearchResultsPopoverMenuWindow extends PopoverMenuWindow {
    public SearchResultsTitleBarController$SearchResultsPopoverMenuWindow(Context context) {
        super(context);
    }

    @Override
    protected final PopoverListView createListView() {
        PopoverListView popoverListView = super.createListView();
        popoverListView.setMaxRows(10.0f);
        return popoverListView;
    }
}
