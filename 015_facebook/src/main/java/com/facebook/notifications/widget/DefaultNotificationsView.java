/*
 * A frame layout that inflates the notifications layout in its constructor. It exposes the list,
 * the refresh container and the empty-state views through the NotificationsView interface. The
 * fields are set in init, so every getter relies on the constructor having run it. The empty state
 * can look two ways: a clickable message, or a progress indicator. setEmptyLoading switches
 * between them, and setEmptyViewVisible shows or hides the whole empty area.
 */
package com.facebook.notifications.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

public class DefaultNotificationsView extends CustomFrameLayout implements NotificationsView {
    private RefreshableViewContainerLike refreshableContainer;
    private BetterListView listView;
    private View emptyView;
    private TextView emptyTextView;

    public DefaultNotificationsView(Context context) {
        super(context);
        init();
    }

    /**
     * Looks up each child by id and casts it, so a layout child of another type fails the cast
     * during construction. The list is initialized before use, and the empty area gets its
     * background and default message here.
     */
    private void init() {
        setContentView(R.layout.notifications_view);
        this.refreshableContainer = (RefreshableViewContainerLike) getView(R.id.notificationlist_container);
        this.listView = (BetterListView) getView(android.R.id.list);
        this.emptyView = getView(android.R.id.empty);
        this.emptyTextView = (TextView) getView(R.id.list_empty_text);
        this.listView.initialize();
        this.emptyView.setBackgroundResource(R.color.notification_background_color);
        this.emptyTextView.setText(R.string.notifications_no_content);
    }

    @Override
    public RefreshableViewContainerLike getRefreshableContainerLike() {
        return this.refreshableContainer;
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
        this.emptyView.setVisibility(visible ? 0 : 8);
    }

    @Override
    public void setEmptyLoading(boolean loading) {
        // swap the empty text for the progress indicator while loading
        if (loading) {
            // These ids are looked up again on each call; list_empty_text is the same view held in
            // emptyTextView.
            getView(R.id.list_empty_text).setVisibility(View.GONE);
            getView(R.id.list_empty_progress).setVisibility(View.VISIBLE);
            return;
        }
        getView(R.id.list_empty_text).setVisibility(View.VISIBLE);
        getView(R.id.list_empty_progress).setVisibility(View.GONE);
    }

    @Override
    public BetterListView getListView() {
        return this.listView;
    }

    @Override
    public void setEmptyViewOnClickListener(View.OnClickListener listener) {
        // Only the message text takes clicks, not the progress indicator or the rest of the empty
        // area.
        this.emptyTextView.setOnClickListener(listener);
    }
}
