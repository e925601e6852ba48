/*
 * Callback set on the list helper, told when list data changes, the list draws, it scrolls or its
 * scroll state changes.
 */
package com.facebook.orca.threadview.messagelist;

import android.view.ViewGroup;

public interface MessageListHelper$Listener {
    void onDataChanged();

    boolean onDraw();

    void onScroll(ViewGroup viewGroup, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollDelta);

    void onScrollStateChanged();
}
