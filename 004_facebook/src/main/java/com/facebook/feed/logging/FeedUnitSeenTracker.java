/*
 * Tracks how much of each feed unit a list has shown, row by row, and passes the result to the
 * impression logger. trackItem and trackVisibleItem turn a list child into its unit's row count
 * and row index through the adapter. They then update the per-row edge state and seen height kept
 * in the shared store. trackVisibleItem also records which units are on screen in the current
 * pass. logSeenUnits logs every tracked unit except fully seen ones still visible, and drops fully
 * seen units from the store once they are logged.
 */
package com.facebook.feed.logging;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.facebook.feed.ui.MultiRowAdapter;
import com.facebook.feed.util.AdapterUtils;
import com.facebook.feed.util.unit.FeedUnitHelper;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.Assisted;
import com.facebook.widget.listview.MultiAdapterListAdapter;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class FeedUnitSeenTracker {
    private final MultiRowAdapter adapter;
    private final FeedUnitSeenTrackerStore store;
    private final FeedUnitImpressionLoggerController impressionLoggerController;
    /**
     * Used as a set of the units on screen in the current pass; every value put in is true. Only
     * trackVisibleItem fills it and only logSeenUnits reads it.
     */
    private final Map<FeedUnit, Boolean> visibleUnits = Maps.newHashMap();
    /**
     * Starts at Integer.MAX_VALUE, so the first trackVisibleItem call always counts as moving up
     * and clears the still empty map.
     */
    private int lastPosition = Integer.MAX_VALUE;

    @Inject
    public FeedUnitSeenTracker(@Assisted MultiRowAdapter multiRowAdapter, FeedUnitSeenTrackerStore feedUnitSeenTrackerStore, FeedUnitImpressionLoggerController feedUnitImpressionLoggerController) {
        this.adapter = multiRowAdapter;
        this.store = feedUnitSeenTrackerStore;
        this.impressionLoggerController = feedUnitImpressionLoggerController;
    }

    /**
     * Units with no feed unit, or that the store already counts as fully seen, are skipped before
     * any adapter lookup. Unlike trackVisibleItem, this never marks the unit as visible.
     */
    public final void trackItem(AbsListView absListView, Object item, int childIndex) {
        FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
        if (feedUnit != null && !this.store.isFullySeen(feedUnit)) {
            int rowCount = getUnitRowCount(absListView, childIndex);
            int rowIndex = getRowIndex(absListView, childIndex);
            View childView = absListView.getChildAt(childIndex);
            setRowCount(feedUnit, rowCount);
            updateEdgeSeenState(feedUnit, childView, absListView.getHeight(), rowIndex);
        }
    }

    public final void trackVisibleItem(AbsListView absListView, Object item, int childIndex) {
        FeedUnit feedUnit = FeedUnitHelper.getFeedUnit(item);
        // Absolute list position of the child, compared with lastPosition to detect scrolling back
        // up.
        int position = childIndex + absListView.getFirstVisiblePosition();
        if (feedUnit != null) {
            // Moving back up the list starts a new set of visible units.
            if (this.lastPosition > position) {
                this.visibleUnits.clear();
            }
            this.lastPosition = position;
            int rowCount = getUnitRowCount(absListView, childIndex);
            int rowIndex = getRowIndex(absListView, childIndex);
            setRowCount(feedUnit, rowCount);
            View childView = absListView.getChildAt(childIndex);
            // The unit is marked visible before the fully seen check returns, so logSeenUnits can
            // hold back fully seen units that are still on screen.
            this.visibleUnits.put(feedUnit, true);
            if (this.store.isFullySeen(feedUnit)) {
                return;
            }
            FeedUnitSeenTrackerStore.EdgeSeenState edgeSeenState = this.store.getEdgeSeenState(feedUnit, rowIndex);
            // A row whose both edges were already seen needs no more geometry work.
            if (edgeSeenState != FeedUnitSeenTrackerStore.EdgeSeenState.SEEN_BOTH) {
                updateEdgeSeenState(feedUnit, childView, absListView.getHeight(), rowIndex);
            }
        }
    }

    public final void clear() {
        this.store.clear();
    }

    // Maps a child index through a wrapping MultiAdapterListAdapter, if there is one.
    private static int toAdapterPosition(@Nullable AbsListView absListView, int childIndex) {
        if (absListView != null && absListView.getAdapter() != null) {
            ListAdapter listAdapter = AdapterUtils.unwrapAdapter(absListView.getAdapter());
            if (listAdapter instanceof MultiAdapterListAdapter) {
                return ((MultiAdapterListAdapter) listAdapter).toInnerPosition(childIndex);
            }
        }
        return childIndex;
    }

    /**
     * Asks the row's current edge state for its successor given the view's top and bottom against
     * the list height, then stores that state with a height for the row.
     */
    private void updateEdgeSeenState(@Nullable FeedUnit feedUnit, View view, int listHeight, int rowIndex) {
        if (feedUnit != null) {
            int top = view.getTop();
            int bottom = view.getBottom();
            int height = view.getHeight();
            FeedUnitSeenTrackerStore.EdgeSeenState newState = this.store.getEdgeSeenState(feedUnit, rowIndex).computeNewState(top, bottom, listHeight);
            switch (newState) {
                // Both edges on screen: the full view height stands.
                case SEEN_BOTH:
                    break;
                // Only the top edge is on screen, so the visible part runs from top to the list
                // bottom; a list height of 1000 and a top of 700 give 300.
                case SEEN_TOP:
                    height = listHeight - top;
                    break;
                // Only the bottom edge is on screen, so the visible part runs from the list top
                // down to bottom; a bottom of 250 gives 250.
                case SEEN_BOTTOM:
                    height = bottom;
                    break;
                // Neither edge seen: the height already stored for this row is kept.
                default:
                    height = this.store.getRowHeight(feedUnit, rowIndex);
                    break;
            }
            this.store.setEdgeSeenState(feedUnit, rowIndex, newState, height);
        }
    }

    private void setRowCount(@Nullable FeedUnit feedUnit, int rowCount) {
        if (feedUnit != null) {
            this.store.setRowCount(feedUnit, rowCount);
        }
    }

    private int getUnitRowCount(AbsListView absListView, int childIndex) {
        // The adapter mapping is applied after the first visible position is added to the child
        // index.
        return this.adapter.getUnitRowCount(toAdapterPosition(absListView, childIndex + absListView.getFirstVisiblePosition()));
    }

    /**
     * Index of the child's row within its unit, found through the same position mapping as
     * getUnitRowCount.
     */
    private int getRowIndex(AbsListView absListView, int childIndex) {
        return this.adapter.getUnitRowIndex(toAdapterPosition(absListView, childIndex + absListView.getFirstVisiblePosition()));
    }

    public final void logSeenUnits() {
        Set trackedUnits = this.store.getTrackedUnits();
        // Units to remove are gathered here and removed after the loop, so the store is not
        // changed while its tracked set is being iterated.
        List unitsToRemove = Lists.newArrayList();
        Iterator trackedIterator = trackedUnits.iterator();
        while (trackedIterator.hasNext()) {
            FeedUnit feedUnit = (FeedUnit) trackedIterator.next();
            boolean fullySeen = this.store.isFullySeen(feedUnit);
            boolean isVisible = this.visibleUnits.containsKey(feedUnit);
            int seenHeight = this.store.getSeenHeight(feedUnit);
            // Fully seen units that are still visible are logged later.
            if (isVisible && fullySeen) {
                continue;
            }
            // Partially seen units are logged with their seen height but stay tracked, so a later
            // call logs them again with whatever height they have reached.
            this.impressionLoggerController.logFeedUnitSeen(feedUnit, seenHeight, fullySeen);
            if (fullySeen) {
                unitsToRemove.add(feedUnit);
            }
        }
        Iterator it = unitsToRemove.iterator();
        while (it.hasNext()) {
            this.store.remove((FeedUnit) it.next());
        }
    }
}
