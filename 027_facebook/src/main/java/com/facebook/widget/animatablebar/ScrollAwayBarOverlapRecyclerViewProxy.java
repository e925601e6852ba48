/*
 * Adapts a ScrollAwayBarOverlapRecyclerView to OverlaidScrollingViewProxy; registration goes to
 * the view's delegate, while the bar offset and reveal methods do nothing and the bar is always
 * reported as shown.
 */
package com.facebook.widget.animatablebar;

import com.facebook.widget.recyclerview.BetterRecyclerView;
import com.facebook.widget.recyclerview.RecyclerViewProxy;

public class ScrollAwayBarOverlapRecyclerViewProxy extends RecyclerViewProxy implements OverlaidScrollingViewProxy {
    private boolean overlapEnabled;

    public ScrollAwayBarOverlapRecyclerViewProxy(BetterRecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * The cast requires the wrapped view to be a ScrollAwayBarOverlapRecyclerView, even though the
     * constructor accepts any BetterRecyclerView; any other type throws ClassCastException here.
     */
    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void registerController(ScrollAwayBarOverListViewController controller) {
        ((ScrollAwayBarOverlapRecyclerView) getRecyclerView()).addController(controller);
    }

    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void enableOverlap() {
        this.overlapEnabled = true;
    }

    /**
     * For recycler views the offset is ignored.
     */
    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void setBarOffset(int scroll) {
    }

    /**
     * Does nothing for recycler views.
     */
    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final void revealBar() {
    }

    @Override // com.facebook.widget.animatablebar.OverlaidScrollingViewProxy
    public final boolean isBarHidden() {
        // Always false, so callers treat the bar as showing.
        return false;
    }
}
