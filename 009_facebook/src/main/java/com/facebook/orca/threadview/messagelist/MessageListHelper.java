/*
 * Contract for the thread view's message list: a caller sets up the list view from a stub, feeds
 * it rows and an optional top header row, turns listening on or off, and reads or restores the
 * scroll position. The ListView implementation needs setupListView to run before the row, scroll
 * and listening calls, because those use the adapter and list it creates. The animation and detail
 * managers it returns come from the shared MessageListAdapter.
 */
package com.facebook.orca.threadview.messagelist;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.facebook.messaging.customthreads.ThreadViewCustomization;
import com.facebook.orca.threadview.MessageDetailViewManager;
import com.facebook.orca.threadview.MessageListAdapter$Listener;
import com.facebook.orca.threadview.MessageStateAnimationManager;
import com.facebook.orca.threadview.PaymentsAnimationManager;
import com.facebook.orca.threadview.RowItem;
import com.facebook.orca.threadview.hotlikes.HotLikesAnimationManager;
import com.facebook.orca.threadview.seenheads.SeenHeadsDecoration;
import com.facebook.widget.listview.ScrollState;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public interface MessageListHelper {
    @Nullable
    ViewGroup getListView();

    void setFragmentManager(FragmentManager fragmentManager);

    void setupListView(FrameLayout frameLayout, ViewStub viewStub);

    void setCustomization(ThreadViewCustomization threadViewCustomization);

    void setAdapterListener(MessageListAdapter$Listener listener);

    /**
     * Replaces the current top header row; null removes an existing header and adds none.
     */
    void updateHeaderRow(@Nullable RowItem rowItem);

    void setListener(MessageListHelper$Listener listener);

    void addSeenHeadsDecoration(SeenHeadsDecoration seenHeadsDecoration);

    void restoreScrollState(ScrollState scrollState);

    void updateRows(List<RowItem> list);

    /**
     * In the ListView implementation this also registers or unregisters the data observer, so
     * onDataChanged reaches the listener only while listening.
     */
    void setListening(boolean listening);

    RowItem getFirstRow();

    void removeSeenHeadsDecoration(SeenHeadsDecoration seenHeadsDecoration);

    void resetView();

    boolean isEmpty();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();

    void scrollToLatest();

    boolean isBusy();

    void cancelPendingUpdates();

    ImmutableList<RowItem> getRows();

    /**
     * In the ListView implementation's direct-adapter mode this returns the same rows as getRows.
     */
    ImmutableList<RowItem> getPendingRows();

    @Nullable
    ScrollState getScrollState();

    void flushAnimations();

    MessageStateAnimationManager getMessageStateAnimationManager();

    MessageDetailViewManager getMessageDetailViewManager();

    HotLikesAnimationManager getHotLikesAnimationManager();

    PaymentsAnimationManager getPaymentsAnimationManager();
}
