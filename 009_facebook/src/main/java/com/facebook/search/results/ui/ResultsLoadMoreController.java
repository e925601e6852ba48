/*
 * Drives the footer at the bottom of a search results list through four states, and asks a
 * listener for more results when the user scrolls near the end. The controller registers itself as
 * scroll listener on the list given to setListView, and addFooter must come after that. The
 * placeholder calls put it in Placeholder, the only state in which scrolling can trigger a load;
 * triggering moves it to Loading and calls the listener. Each setState is mirrored on the footer
 * view when one exists, while resetState only changes the field.
 */
package com.facebook.search.results.ui;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.BetterListView;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ResultsLoadMoreController implements AbsListView.OnScrollListener {
    /**
     * Starts as None, so scrolling triggers nothing until a placeholder is shown.
     */
    private ResultsLoadMoreController$State state = ResultsLoadMoreController$State.None;
    private final Context context;
    private BetterListView listView;
    private ResultsLoadMoreItemView footerView;
    /**
     * Remembers the last placeholder request so that refreshState can pick LoadMore or None.
     */
    private boolean placeholderShown;
    private ResultsLoadMoreController$OnLoadMoreRequestedListener loadMoreListener;

    public static ResultsLoadMoreController getInstance(InjectorLike injector) {
        return new ResultsLoadMoreController(injector.getInstance(Context.class));
    }

    @Inject
    ResultsLoadMoreController(Context context) {
        this.context = context;
    }

    public final void addFooter(@Nullable ResultsLoadMoreItemView$ColorScheme scheme) {
        // Throws IllegalStateException when setListView has not been called yet, or after detach.
        Preconditions.checkState(this.listView != null);
        this.footerView = new ResultsLoadMoreItemView(this.context, scheme);
        this.listView.addFooterView(this.footerView);
    }

    public final void setListView(BetterListView listView) {
        // Unhooking the previous list keeps it from still driving loads after the switch.
        if (this.listView != null) this.listView.removeOnScrollListener(this);
        this.listView = listView;
        this.listView.addOnScrollListener(this);
    }

    public final void detach() {
        if (this.listView != null) this.listView.removeOnScrollListener(this);
        this.listView = null;
        this.footerView = null;
    }

    public final void setOnLoadMoreRequestedListener(ResultsLoadMoreController$OnLoadMoreRequestedListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean withinTriggerRange = false;
        if (this.state == ResultsLoadMoreController$State.Placeholder) {
            // Nothing is loaded while the list still rests at its very top.
            if (view.getFirstVisiblePosition() == 0) {
                View firstVisibleView = view.getChildAt(0);
                if (!(firstVisibleView == null || firstVisibleView.getTop() == 0)) {
                    withinTriggerRange = true;
                }
            } else {
                withinTriggerRange = true;
            }
            // Load more once the end is within three screens.
            if (withinTriggerRange && (visibleItemCount * 3) + firstVisibleItem >= totalItemCount) {
                triggerLoadMore();
            }
        }
    }

    public final void setPlaceholder(boolean isVisible) {
        updatePlaceholder(isVisible);
    }

    public final void setPlaceholderVisible(boolean isVisible) {
        updatePlaceholder(isVisible);
    }

    private void updatePlaceholder(boolean isVisible) {
        this.placeholderShown = isVisible;
        setState(this.placeholderShown ? ResultsLoadMoreController$State.Placeholder : ResultsLoadMoreController$State.None);
    }

    public final void showLoadMore() {
        setState(ResultsLoadMoreController$State.LoadMore);
    }

    public final void refreshState() {
        setState(this.placeholderShown ? ResultsLoadMoreController$State.LoadMore : ResultsLoadMoreController$State.None);
    }

    public final void resetState() {
        // Unlike setState, this leaves the footer view showing what it showed before.
        this.state = ResultsLoadMoreController$State.None;
    }

    private void triggerLoadMore() {
        // Moving to Loading first takes the controller out of Placeholder, so further scroll
        // callbacks cannot call the listener again until a placeholder is set anew.
        setState(ResultsLoadMoreController$State.Loading);
        if (this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMoreRequested();
        }
    }

    private void setState(ResultsLoadMoreController$State newState) {
        this.state = newState;
        // Without a footer only the state is stored; a footer added later is not updated to match
        // until the next setState.
        if (this.footerView != null) {
            switch (this.state) {
                case Loading:
                    this.footerView.showLoading();
                    return;
                case LoadMore:
                    this.footerView.showLoadMore();
                    return;
                case None:
                    this.footerView.hide();
                    return;
                case Placeholder:
                    this.footerView.showPlaceholder();
                    return;
                default:
                    return;
            }
        }
    }
}
