/*
 * GridView that sends every scroll listener through one BetterViewOnScrollListener, whose
 * dispatcher is set as the grid's real listener at construction. Both listener setters hand
 * listeners to it instead of replacing the dispatcher. getLeftOffset adds half the gap between the
 * first child's width and a given item width to the grid's left margin.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.facebook.widget.listeners.BetterViewOnScrollListener;
import com.google.common.base.Preconditions;

public class BetterGridView extends GridView implements ScrollableView {
    private BetterViewOnScrollListener scrollListener;

    public BetterGridView(Context context) {
        super(context);
        init(context);
    }

    public BetterGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BetterGridView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.scrollListener = new BetterViewOnScrollListener();
        // Calls the superclass directly, because the overridden setOnScrollListener would hand the
        // dispatcher to itself.
        super.setOnScrollListener(this.scrollListener.getDispatcher());
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.scrollListener.setOnScrollListener(onScrollListener);
    }

    @Override
    public void addOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.scrollListener.addOnScrollListener(onScrollListener);
    }

    public int getLeftOffset(int itemWidth) {
        // Throws IllegalArgumentException when there are no children; the grid's layout params
        // must also be MarginLayoutParams or the cast fails.
        Preconditions.checkArgument(getChildCount() > 0);
        int leftMargin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).leftMargin;
        int measuredWidth = getChildAt(0).getMeasuredWidth();
        // Example: leftMargin 8, first child 120 wide and itemWidth 100 gives 18; equal widths
        // give only the margin.
        return measuredWidth >= 0 && itemWidth != measuredWidth ? leftMargin + (measuredWidth - itemWidth) / 2 : leftMargin;
    }
}
