/*
 * Message list listener that ties list events to the fragment's analytics, scroll tracking and
 * update handling. Draws record content-shown and pending-thread metrics, data changes feed the
 * list's current scroll position to the scroll tracker, and scroll callbacks are forwarded to the
 * fragment unchanged.
 */
package com.facebook.orca.threadview;

import android.view.ViewGroup;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.orca.threadview.messagelist.MessageListHelper$Listener;

class ThreadViewMessagesFragment$6
    implements MessageListHelper$Listener
{
    final ThreadViewMessagesFragment fragment;

    ThreadViewMessagesFragment$6(ThreadViewMessagesFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final boolean onDraw()
    {
        // Content is marked as shown only when the list view has at least one child, so drawing an
        // empty list logs nothing.
        if (this.fragment.messageListHelper.getListView().getChildCount() > 0)
        {
            this.fragment.tagLogger.markContentShown(AnalyticsTag.NEUE_TAB_THREAD);
            this.fragment.messageListAnalytics.onContentDrawn(AnalyticsTag.NEUE_TAB_THREAD);
        }
        // Both a non-null pendingThread and a true hasPendingThread() are required before the
        // pending-thread draw is logged and the fragment is told it rendered.
        if ((this.fragment.pendingThread != null) && ((this.fragment.hasPendingThread())))
        {
            this.fragment.messageListAnalytics.onPendingThreadDrawn();
            ThreadViewMessagesFragment.onPendingThreadRendered(this.fragment);
        }
        return false;
    }

    @Override
    public final void onDataChanged()
    {
        // The scroll position is read after the data change, so the tracker holds the position of
        // the updated list.
        this.fragment.scrollTracker.update(this.fragment.messageListHelper.getScrollPosition());
    }

    @Override
    public final void onScroll(ViewGroup listView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState)
    {
        this.fragment.onMessageListScrolled(listView, firstVisibleItem, visibleItemCount, totalItemCount, scrollState);
    }

    @Override
    public final void onScrollStateChanged()
    {
        this.fragment.onListUpdated();
    }
}
