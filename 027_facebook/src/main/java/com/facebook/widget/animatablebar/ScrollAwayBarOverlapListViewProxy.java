/*
 * Adapts a ScrollAwayBarOverlapListView to OverlaidScrollingViewProxy, sending controller
 * registration to the list view and bar queries and offsets to helpers inherited from
 * ListViewProxy.
 */
package com.facebook.widget.animatablebar;

import com.facebook.widget.listview.ListViewProxy;

public class ScrollAwayBarOverlapListViewProxy extends ListViewProxy implements OverlaidScrollingViewProxy {
    private boolean overlapEnabled;

    public ScrollAwayBarOverlapListViewProxy(ScrollAwayBarOverlapListView listView) {
        super(listView);
    }

    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void registerController(ScrollAwayBarOverListViewController controller) {
        ((ScrollAwayBarOverlapListView) getListView()).addController(controller);
    }

    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void enableOverlap() {
        this.overlapEnabled = true;
    }

    /**
     * The offset is recorded first, then the list is smoothly scrolled to position 0, and the
     * stored offset is applied after that.
     */
    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void setBarOffset(int scroll) {
        setOverlapOffset(scroll);
        super.smoothScrollToPosition(0);
        applyOverlapOffset();
    }

    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void revealBar() {
        revealOverlappingBar();
    }

    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final boolean isBarHidden() {
        return isOverlappingBarHidden();
    }
}
