/*
 * What a notifications screen needs from its view: the list, the refresh container, and control
 * over the empty state's visibility, loading look and clicks.
 */
package com.facebook.notifications.widget;

import android.view.View;

import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

public interface NotificationsView {
    BetterListView getListView();

    void setEmptyViewOnClickListener(View.OnClickListener onClickListener);

    void setEmptyLoading(boolean loading);

    void setEmptyViewVisible(boolean visible);

    RefreshableViewContainerLike getRefreshableContainerLike();
}
